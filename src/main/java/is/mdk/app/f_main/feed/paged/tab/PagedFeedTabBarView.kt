/*
 * Extends a tab layout so that, once bound to a ViewPager, it passes page scroll, selection and
 * scroll-state events to optional lambdas and pauses or resumes playback in the pager's fragments.
 * A selection, from a swipe or from selectPage, resumes the selected page's fragment and pauses
 * the one recorded in currentPage, then records the new position. setupWithViewPager must run
 * first, since it sets the lateinit adapter that selection reads.
 */
package `is`.mdk.app.f_main.feed.paged.tab

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.feed.pager.HomeFeedPagerAdapter as PagedFeedPagerAdapter
import app.playback.PlaybackListener

class PagedFeedTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * fireEnd is always true for swipes that arrive through onPageSelected; through selectPage the
     * caller chooses it.
     */
    var onPageSelectedAction: ((position: Int, fireEnd: Boolean) -> Unit)? = null
    var onPageScrollStateChangedAction: ((state: Int) -> Unit)? = null
    var onPageScrolledAction: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? =
        null
    private lateinit var pagerAdapter: PagedFeedPagerAdapter
    private var currentPage = 0

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        viewPager?.let {
            // The adapter must be a PagedFeedPagerAdapter, or this cast throws.
            pagerAdapter = it.adapter as PagedFeedPagerAdapter
            // Keeps every page alive off screen; with 4 pages the limit is 3, so all 4 stay
            // attached while paging.
            it.offscreenPageLimit = pagerAdapter.count - 1
            it.addOnPageChangeListener(this)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        onPageScrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        updatePageSelection(position, true)
    }

    /**
     * Runs the same callbacks and playback switch as a swipe but does not move the ViewPager
     * itself.
     */
    fun selectPage(position: Int, fireEnd: Boolean) {
        updatePageSelection(position, fireEnd)
    }

    /**
     * Every fragment the adapter returns must implement PlaybackListener, or the casts below
     * throw.
     */
    private fun updatePageSelection(position: Int, fireEnd: Boolean) {
        onPageSelectedAction?.invoke(position, fireEnd)
        // Resume the newly selected page, then pause the previously selected one
        val currentFragment = pagerAdapter.getItem(position)
        (currentFragment as PlaybackListener).onPlaybackResumed()
        // If position equals currentPage, the page is only resumed, so reselecting the
        // current page leaves it playing.
        if (position != currentPage) {
            val prevFragment = pagerAdapter.getItem(currentPage)
            (prevFragment as PlaybackListener).onPlaybackPaused()
        }
        // Updated last so the pause above targets the old page; for example, going from page 0 to
        // page 2 resumes 2, pauses 0, then stores 2.
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        onPageScrollStateChangedAction?.invoke(state)
    }
}

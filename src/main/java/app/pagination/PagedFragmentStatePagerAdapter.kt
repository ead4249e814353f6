/*
 * Base pager adapter that asks for more content as the user pages through it. Its init registers a
 * listener on the given ViewPager that forwards each page selection to onPageSelected. That method
 * calls onLoadMoreCallback when the subclass's shouldLoadMore approves the position. The page
 * count is the size of the public positions list, so adding to positions changes getCount.
 */
package app.pagination

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import paging.ObservableTagList

abstract class PagedFragmentStatePagerAdapter<T> constructor(
    fm: FragmentManager,
    viewPager: ViewPager,
    private val onLoadMoreCallback: () -> Unit,
) : FragmentStatePagerAdapter(fm) {

    /**
     * Subclasses may override this to do extra work on selection, but they must call super to keep
     * the load-more check.
     */
    protected open fun onPageSelected(position: Int) {
        if (shouldLoadMore(position)) onLoadMoreCallback()
    }

    protected abstract fun shouldLoadMore(position: Int): Boolean

    init {
        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // no need to implement
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // no need to implement
                }

                override fun onPageSelected(position: Int) {
                    // The qualified this is needed because the anonymous listener has its own
                    // onPageSelected, which an unqualified call would resolve to.
                    this@PagedFragmentStatePagerAdapter.onPageSelected(position)
                }
            }
        )
    }

    override fun getCount(): Int = positions.size

    private var items: ObservableTagList<T> = ObservableTagList.empty()

    val positions: MutableList<Int> = mutableListOf()
}

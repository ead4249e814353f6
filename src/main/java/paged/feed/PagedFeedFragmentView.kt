/*
 * Hosts a two-page ViewPager with a tab bar inside a swipe-to-refresh container, and draws
 * PagedFeedViewState supplied by the presenter. Once the view is ready it styles the refresh
 * spinner, stops the app bar from being dragged and passes the presenter a stream of pager heights
 * taken from coordinator layout passes. Rendering does nothing until the presenter has stored a
 * nonzero height. After that it builds the pager adapter once from the state's content choices and
 * keeps the pager and tab bar on the state's page. Tab selections and pull-to-refresh are sent
 * back to the presenter.
 */
package paged.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.globalLayouts

import app.binding5.TabbedFeedBinding
import app.feed.model.FeedQuery
import app.feed.pager.HomeFeedPagerAdapter
import app.main.R
import app.main.ResourceColors
import app.mvp.BaseScreenFragment
import app.view.setColors
import app.view.setRefreshingState
import app.viewext.actionIfChanged

class PagedFeedFragmentView : BaseScreenFragment<PagedFeedViewState>() {

    private lateinit var pagerAdapter: HomeFeedPagerAdapter
    private var pageScrolling = false
    override val layoutResId = R.layout.paged_feed_fragment

    lateinit var presenter: PagedFeedPresenter

    private var binding: TabbedFeedBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView assigns binding.
     */
    private val requireBinding: TabbedFeedBinding
        get() = binding!!

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return requireBinding.pagedFeedContainerSwr
    }

    /**
     * Returns the injected lateinit field, so it must be assigned before this runs or the read
     * throws UninitializedPropertyAccessException.
     */
    override fun createScreenPresenter(): PagedFeedPresenter {
        return presenter
    }

    fun selectPageType(pageType: FeedPageType) {
        // The enum id is also the pager position: HOME is page 0 and POPULAR is page 1.
        requireBinding.viewPager.currentItem = pageType.id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabbedFeedBinding.inflateAndAttach(inflater, container, false)
        return requireBinding.root
    }

    override fun renderInternal(sm: PagedFeedViewState) {
        // Without a measured pager height the render is skipped entirely, so neither the adapter
        // nor the page is set.
        if (!sm.hasFeedSize) return
        // The adapter is built only on the first render that has a size; later renders keep it
        // even if homeContent or popularContent change.
        if (requireBinding.viewPager.adapter == null) {
            setupPager(sm)
        }

        val currentItem = sm.pageType.id
        // ViewPagerSyncAction moves both the pager and the tab bar to the state's page.
        requireBinding.viewPager.actionIfChanged(currentItem, ViewPagerSyncAction(currentItem, this))
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupRefresh()
        setupAppBarBehavior()
        bindFeedSizeRefresh()
    }

    private fun bindFeedSizeRefresh() {
        // Reports the pager height to the presenter once it has been laid out
        val feedHeightChanges = requireBinding.pagedFeedCoordinator
            .globalLayouts()
            .map { requireBinding.viewPager.height }
            .filter(::isHeightMeasured)

        presenter.observeFeedSize(feedHeightChanges)
        // Pull-to-refresh is routed to presenter.refresh.
        requireBinding.pagedFeedContainerSwr.setOnRefreshListener(::refreshFeed)
    }

    private fun setupRefresh() {
        requireBinding.pagedFeedContainerSwr.setColors(
            ResourceColors.swipeColorPrimary,
            ResourceColors.swipeColorAccent
        )
        // The spinner is shown as refreshing as soon as the view is ready.
        requireBinding.pagedFeedContainerSwr.setRefreshingState(true)
    }

    private fun setupTabs() {
        requireBinding.tabBarView.apply {
            setupWithViewPager(requireBinding.viewPager)

            onPageSelectedAction = { position, _ -> presenter.onPageSelected(position) }
            onPageScrolledAction = { position, positionOffset, positionOffsetPixels -> pageScrolling }
            // Pull-to-refresh is enabled only while the pager is idle, so a refresh cannot start
            // during a page swipe or while the page settles.
            onPageScrollStateChangedAction = { state -> requireBinding.pagedFeedContainerSwr.isEnabled = (state == ViewPager.SCROLL_STATE_IDLE) }

        }
    }

    private fun setupAppBarBehavior() {
        // The cast throws if the app bar is not a direct CoordinatorLayout child; if no behavior
        // is attached yet, no drag callback is installed.
        val params = requireBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(NonDraggableAppBarCallback())
    }

    private fun setupPager(viewModel: PagedFeedViewState) {
        // Each content pair holds a FeedType and an optional TimePeriod, for example the state's
        // default HOT to null.
        val homePeriod = viewModel.homeContent.second
        val popularPeriod = viewModel.popularContent.second
        val popularContentType = viewModel.popularContent.first
        val homeContentType = viewModel.homeContent.first

        pagerAdapter =
            HomeFeedPagerAdapter(
                childFragmentManager,
                requireContext(),
                FeedQuery.FeedSource.forHome(homeContentType),
                homePeriod,
                FeedQuery.FeedSource.forPopular(popularContentType),
                popularPeriod
            )
        requireBinding.viewPager.adapter = pagerAdapter
        // Tabs are linked only after the adapter is set, so they are built from the pager's pages.
        setupTabs()
    }

    private fun refreshFeed() {
        presenter.refresh()
    }

    private fun isHeightMeasured(height: Int): Boolean {
        // A height of 0 means the pager has not been measured yet, so those layout passes are
        // dropped.
        return height != 0
    }

    override fun getScreenName(): String {
        return "PagedFeedFragmentView"
    }

    // Moves both the pager and the tab bar to the given page
    private inner class ViewPagerSyncAction(
        private val currentItem: Int,
        private val fragment: PagedFeedFragmentView
    ) : (ViewPager, Int?) -> Unit {
        /**
         * The Int? argument is ignored; only the page captured at construction is applied.
         */
        override fun invoke(viewPager: ViewPager, t: Int?) {
            viewPager.currentItem = currentItem
            fragment.requireBinding.tabBarView.selectPage(currentItem, false)
        }
    }

    // Keeps the app bar from being dragged by touch
    private class NonDraggableAppBarCallback : AppBarLayout.Behavior.DragCallback() {
        /**
         * Returning false for every drag keeps the app bar from following touch drags.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }
}

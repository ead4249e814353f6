/*
 * Shows the start page of search as one refreshable list. Once the view is ready, pull-to-refresh,
 * the toolbar and the placeholder button are wired to the presenter. Each new ExploreState is
 * turned into a flat list of section headers and rows and handed to a pagination adapter. The
 * presenter and message controller are lateinit and must be assigned from outside before use, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package app.injection.fields

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.AdapterItemList
import app.base.BaseScreenFragment
import app.binding5.RefreshListBinding
import values.AppDependencies
import app.main.ResourceColors
import app.main.StringIds
import app.pagination.PaginationAdapter
import app.snackbar.SnackbarShower
import app.tags.BoardTagAdapter
import app.tags.CommunityTagAdapter
import app.tags.CounterMode
import app.ui.placeholder.PlaceholderScreenAdapter
import app.ui.topusers.TopBannerController
import app.user.list.SearchHeaderController
import app.view.scrollToTopIfNeeded
import app.view.setColors
import banner.EventBannerAdapter
import banner.TopBannerAdapter
import presenter.BaseFragmentPresenter

class SearchStartFragment: BaseScreenFragment<ExploreState>() {

    private companion object

    /**
     * This is set in setupViews, so getLoadStateRenderer throws if it is called before onViewReady
     * has run.
     */
    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter
    private var binding: RefreshListBinding? = null

    lateinit var presenter: ExplorePresenter

    lateinit var messageController: SnackbarShower

    /**
     * This throws if it is used after onDestroyView has cleared the binding or before onCreateView has run,
     * so it is only safe while the view exists.
     */
    private val requireBinding: RefreshListBinding
        get() = requireNotNull(binding)

    /**
     * The lambda reads presenter only when the retry fires, so this can be built before presenter
     * is assigned.
     */
    private val adapter = PaginationAdapter { presenter.refresh() }

    private val dividerDecoration = SearchHeaderController()
    /**
     * These are lazy because a bound reference such as presenter::openTopUsers reads presenter
     * when it is created, and creating it eagerly during construction would hit the unassigned
     * lateinit and throw.
     */
    private val popularAdapter by lazy { TopBannerController(presenter::openTopUsers) }
    private val favoritesAdapter by lazy { EventBannerAdapter(presenter::openUrl) }
    private val trendsAdapter by lazy { BoardTagAdapter(presenter::openTagDetails) }
    private val boardsAdapter by lazy { TopBannerAdapter(presenter::onAddTagClick) }
    private val tagsAdapter by lazy {
        CommunityTagAdapter(
            presenter::openTagDetails,
            presenter::followTag,
            presenter::unfollowTag, CounterMode.FOLLOWERS)
    }

    private fun bindListeners() {
        requireBinding.refreshLayout.setOnRefreshListener { presenter.reloadExplore() }
        requireBinding.toolbar.setOnClickListener { presenter.openSearch() }
        requireBinding.placeholderView.setButtonLambda { presenter.reloadExplore() }
    }

    private fun setupRecycler() {
        requireBinding.recyclerView.itemAnimator = null
        requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setEnabled(true)
        requireBinding.recyclerView.adapter = adapter
    }

    private fun createLoadStateRenderer() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(
            requireBinding.placeholderView
        )
    }

    private fun tintNavigationIcon() {
        val navigationIcon = requireBinding.toolbar.navigationIcon
        // A toolbar without a navigation icon is left as it is; the cast below requires the host
        // activity to be an AppCompatActivity.
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(
                ContextCompat.getColor(activity as AppCompatActivity, ResourceColors.PRIMARY),
                PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun setupViews() {
        val refreshLayout = requireBinding.refreshLayout
        refreshLayout.setColors(ResourceColors.PRIMARY, ResourceColors.SECONDARY)
        // The load-state renderer is created first, so it exists before anything asks
        // getLoadStateRenderer for it.
        createLoadStateRenderer()
        setupRecycler()
        tintNavigationIcon()
        bindListeners()
    }

    override fun getLoadStateRenderer(): PlaceholderScreenAdapter {
        return defaultLoadStateRenderer
    }

    override fun getPresenters(): Array<ExplorePresenter> {
        return arrayOf(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun renderInternal(screenModel: ExploreState) {
        val popularTitle = getString(StringIds.search_popular_title_text)
        val favoriteTitle = getString(StringIds.search_favorite_title_text)
        val trendsTitle = getString(StringIds.search_trends_title_text)
        val topBoardsTitle = getString(StringIds.top_boards)

        // Sections are added in a fixed order. Each header row from dividerDecoration is added
        // only when its section's list is non-empty, so an empty section leaves no stray title.
        // Header strings pair with sections as written here; for example, favoriteTitle heads
        // popularTags.
        var list = AdapterItemList.create()
            .addIf(screenModel.hasTopUsers, screenModel.topUsers, popularAdapter)
            .addControllerIf(screenModel.shouldRefresh, boardsAdapter)
            .addIf(screenModel.isPagingExhausted, screenModel.pagingInfo, favoritesAdapter)
            .addIf(screenModel.popularTags.isNotEmpty(), favoriteTitle, dividerDecoration)
            .addAllIf(screenModel.popularTags.isNotEmpty(), screenModel.popularTags, tagsAdapter)
            .addIf(screenModel.searchTags.isNotEmpty(), trendsTitle, dividerDecoration)
            .addAllIf(screenModel.searchTags.isNotEmpty(), screenModel.searchTags, tagsAdapter)

        // When appending, tags are listed under popularTitle with tagsAdapter; otherwise
        // sortedTagsWithCoins are listed under topBoardsTitle with trendsAdapter.
        if (screenModel.isAppending) {
            list = list
                .addIf(screenModel.tags.isNotEmpty(), popularTitle, dividerDecoration)
                .addAll(screenModel.tags, tagsAdapter)
        } else {
            list = list
                .addIf(screenModel.sortedTagsWithCoins.isNotEmpty(), topBoardsTitle, dividerDecoration)
                .addAll(screenModel.sortedTagsWithCoins, trendsAdapter)
        }

        adapter.setItems(list, screenModel.paginationState)
        // After the items are set, the row at index 1, which is the second row of the new list, is
        // told explicitly to rebind.
        adapter.notifyItemChanged(1)
    }

    fun scrollToTop() {
        requireBinding.recyclerView.scrollToTopIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be collected; requireBinding throws from here until
        // the next onCreateView.
        binding = null
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setupViews()
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return requireBinding.refreshLayout
    }

    override fun createConfigurator(): BaseFragmentPresenter<*, *> {
        // Missing arguments are replaced by an empty bundle, and the factory result is cast, so it
        // must be a BaseFragmentPresenter.
        return (AppDependencies.presenterFactory()(arguments ?: bundleOf(),
                SearchStartFragment::class) as BaseFragmentPresenter<*, *>)
    }

    override fun getScreenName(): String {
        // This is the same name string that SearchStartScreenConfig reports.
        return "StartSearchFragmentView"
    }

    fun showMessage(message: String) {
        // messageController must be assigned before this is called.
        messageController.show(message)
    }
}

/*
 * Runs a board screen: a collapsing header with a tag's details, a tabbed pager of feeds, a bottom
 * navigation bar and pull-to-refresh. onViewCreated runs setupViews before the base class and
 * wires every click to the injected presenter. The presenter then drives the view through
 * onRender, showFeed and the show* methods. The binding exists only between onCreateView and
 * onDestroyView, and the fragment also listens to its own pager, passing page changes to the
 * presenter and using scroll state to enable or disable refresh.
 */
package app.board.wiring

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import screen.BaseFragment
import board.R
import app.board.BoardPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import presenter.BaseFragmentPresenter as FragmentConfigurator
import app.board.layout.BoardActivityBinding
import values.AppDependencies
import app.feed.model.FeedQuery
import format.NumberFormatter
import format.formatShortCount
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuDialogFragment
import `is`.mdk.app.base_ui.dialog.bottom.BottomMenuItem
import `is`.mdk.app.base_ui.widget.AppBarSwipeRefreshLayout
import `is`.mdk.app.domain.tag.Tag
import listutils.append
import listutils.appendIf
import listutils.appendLazy
import app.ui.placeholder.PlaceholderScreenAdapter
import app.snackbar.SnackbarShower
import app.nav2.MainTab
import app.post.PostType
import app.ui.posttype.PostTypeBottomSheet
import app.ui.posttype.PostTypeCallback
import com.jakewharton.rxbinding2.view.RxView as ClickDebouncer
import extensions.showToast
import app.view.LinkifyHelper
import app.view.Linkifier
import app.view.setColors
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BoardFragment : BaseFragment<BoardState>(), ViewPager.OnPageChangeListener {

    /**
     * Built on the first showFeed call and kept for later calls; onDestroyView leaves it in place
     * and clears only the binding.
     */
    private var pagerAdapter: BoardPagerAdapter? = null

    @Inject
    lateinit var presenter: BoardPresenter

    @Inject
    lateinit var messageController: SnackbarShower

    /**
     * Assigned only in setupLoadStateRenderer, so provideLoadStateRenderer throws
     * UninitializedPropertyAccessException if called before setupViews has run.
     */
    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter
    private var binding: BoardActivityBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException when binding is null, so view methods called
     * before onCreateView or after onDestroyView fail at once.
     */
    private val requireBinding: BoardActivityBinding
        get() = requireNotNull(binding)

    private fun setupBottomNavTabs() {
        with(requireBinding.bottomNav) {
            setPostIcon(R.drawable.ic_post)
            // Picking the new-post tab opens the posting options and does not go through
            // selectTab.
            onTabSelectedAction = { tab ->
                if (tab == MainTab.NEW_POST) {
                    presenter.showPostingOptions()
                } else {
                    presenter.selectTab(tab)
                }
            }
        }
    }

    private fun setupLoadStateRenderer() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(
            requireBinding.placeholderView,
        )
    }

    private fun setupRefresh() {
        requireBinding.boardSrl.setStrictEnabled(true)
        requireBinding.boardSrl.setColors(R.color.accent, R.color.accent_secondary)
        requireBinding.boardSrl.setOnRefreshListener { presenter.onRefresh() }
    }

    @SuppressLint("CheckResult")
    private fun setupClickListeners() {
        with(requireBinding) {
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            // throttleFirst lets only the first tap in each one-second window through: taps at 0,
            // 400 and 1100 ms refresh the header at 0 and 1100 ms.
            ClickDebouncer.clicks(backButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { presenter.updateHeader() }
            btnBoardManagement.setOnClickListener { presenter.openBoardInfo() }

            // The cast throws if the app bar's parent is not a CoordinatorLayout; a missing
            // behavior gives null, and no drag callback is installed.
            val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
            val appBarLayoutBehavior = params.behavior as AppBarLayout.Behavior?
            // The app bar can't be dragged by touching it directly
            appBarLayoutBehavior?.setDragCallback(
                object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
                },
            )
        }
    }

    private fun setupViews() {
        // The renderer is created first so provideLoadStateRenderer can return it once the base
        // class setup runs.
        setupLoadStateRenderer()
        setupRefresh()
        setupClickListeners()
        setupBottomNavTabs()
    }

    private fun renderTag(tag: Tag) {
        with(requireBinding) {
            titleText.text = getString(R.string.community_url_placeholder, tag.url)
            btnBoardManagement.isVisible = tag.isModerator
            with(layoutBoardDetails) {
                avatarImage.setAvatarUrl(tag.avatarUrl)
                messageButton.setOnClickListener { presenter.onSubscribeClick() }
                boardBellBtn.setOnClickListener { presenter.toggleFollow() }

                // The subscribed and unsubscribed branches swap the filled and outline styles
                // between messageButton and followButton. The bell appears only for subscribers,
                // and its icon follows isFollowPosts.
                if (tag.isSubscribed) {
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_subscribed)
                    messageButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_outline)
                    messageButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    messageButton.text = getString(R.string.board_subscribed)
                    messageButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
                    followButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_filled)
                    followButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_inverse))
                    boardBellBtn.isVisible = true
                    if (!tag.isFollowPosts) {
                        boardBellBtn.setImageResource(R.drawable.ic_bell_off)
                    } else {
                        boardBellBtn.setImageResource(R.drawable.ic_bell_on)
                    }
                } else {
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_subscribe)
                    messageButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    messageButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_filled)
                    messageButton.text = getString(R.string.board_subscribe)
                    messageButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_inverse))
                    followButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_outline)
                    followButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
                    boardBellBtn.isVisible = false
                }
                followButton.setOnClickListener { presenter.openInBrowserLink() }
                followersText.text = tag.title
                // The lock shows only when posting costs coins; the closed or open icon comes from
                // isClosed.
                closedImageView.isVisible = tag.minCoinsToPost > 0
                closedImageView.setImageResource(if (tag.isClosed()) R.drawable.ic_lock_closed else R.drawable.ic_lock_open)
                boardDescription.text = tag.description
                // An empty description collapses the view with GONE, so it takes no space in the
                // header.
                boardDescription.visibility = if (tag.description.isEmpty()) View.GONE else View.VISIBLE
                // Each render builds a new Linkifier that sends link taps to
                // presenter.onLinkClicked.
                val linkifier = Linkifier()
                linkifier.onLinkClick = presenter::onLinkClicked
                linkifier.addLinks(boardDescription, 1)
                LinkifyHelper.linkify(linkifier, boardDescription, requireContext())
                countText.text = tag.followersCount.formatShortCount(requireContext())
                statsContainer.setOnClickListener { presenter.openFollowers() }
                nameText.text = NumberFormatter.formatThousands(tag.coin.amount.toInt())
                infoContainer.setOnClickListener { presenter.openCoinDetailsLink() }
            }
            // The placeholder's button retries through the same refresh path as pull-to-refresh.
            placeholderView.setButtonLambda { presenter.onRefresh() }
        }
    }

    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
        return defaultLoadStateRenderer
    }

    override fun createPresenter(): FragmentConfigurator<*, *> {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments; the factory gets them together with this class.
        return AppDependencies.presenterFactory()(requireArguments(), BoardFragment::class) as FragmentConfigurator<*, *>
    }

    override fun providePresenters(): Array<BoardPresenter> = arrayOf(presenter)

    fun getSwipeRefreshLayout(): AppBarSwipeRefreshLayout {
        return requireBinding.boardSrl
    }

    fun collapseAppBar() {
        requireBinding.appBar.setExpanded(false, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BoardActivityBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRender(screenModel: BoardState) {
        // Every render stops the refresh spinner. An empty board skips renderTag, so the header
        // keeps what it showed last.
        getSwipeRefreshLayout().isRefreshing = false
        if (!screenModel.board.isEmpty()) {
            renderTag(screenModel.board)
        }
    }

    fun updateSelectedTab(tab: MainTab) {
        requireBinding.bottomNav.selectedTabType = tab
    }

    fun showThrowableError(error: Throwable) {
        // The throwable is not inspected, so every error shows the same generic toast.
        messageController.showToast(R.string.error_generic)
    }

    fun showErrorMessage() {
        messageController.showToast(R.string.error_generic)
    }

    fun showPostError() {
        messageController.showToast(R.string.error_post)
    }

    fun showFeed(
        screenModel: BoardState,
        feedContentType: FeedQuery.FeedSource,
        timePeriod: FeedQuery.TimePeriod?,
        followPosts: Boolean,
    ) {
        // Only the first call's board, source, time period and followPosts reach the adapter;
        // later calls reuse it and change only the current page.
        if (pagerAdapter == null) {
            pagerAdapter =
                BoardPagerAdapter(
                    childFragmentManager,
                    requireContext(),
                    screenModel.board,
                    feedContentType,
                    timePeriod,
                    followPosts,
                )
        }
        with(requireBinding) {
            viewPager.adapter = pagerAdapter
            // Keeps every page alive: 3 tabs give a limit of 2. One tab or no adapter gives 0,
            // which ViewPager raises to its minimum of 1.
            viewPager.offscreenPageLimit = (pagerAdapter?.count ?: 1) - 1
            layoutBoardDetails.boardTabLayout.setupWithViewPager(viewPager)
            // The fragment is registered once as a page listener, even when showFeed is called
            // again on the same view.
            viewPager.removeOnPageChangeListener(this@BoardFragment)
            viewPager.addOnPageChangeListener(this@BoardFragment)
            // The listener is attached before the page is set, so a page change here also reaches
            // presenter.onTabSelected.
            viewPager.currentItem = screenModel.page
            layoutBoardDetails.boardTabLayout.isVisible = true
        }
    }

    fun showFavoriteToggleMessage(favorite: Boolean) {
        messageController.showToast(if (favorite) R.string.board_added_to_favorites else R.string.board_removed_from_favorites)
    }

    fun showNoBoardMessage() {
        messageController.showToast(R.string.board_not_found)
    }

    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are wired before the base class's onViewCreated, so the base setup finds the
        // renderer and listeners in place.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    fun showGenericError() {
        messageController.showToast(R.string.error_generic)
    }

    fun showPostTypeSelector(
        canPost: Boolean,
        availablePostTypes: List<PostType>,
    ) {
        // The sheet goes on the parent fragment manager, and the chosen type is passed to the
        // presenter to create a post on this board.
        val sheet = PostTypeBottomSheet.Factory.newInstance(canPost, availablePostTypes)
        sheet.setCallback(
            object : PostTypeCallback {
                override fun onPostTypeSelected(type: PostType) {
                    presenter.createPostFromBoard(type)
                }
            },
        )
        sheet.show(parentFragmentManager, "PostTypeSelector")
    }

    override fun getScreenName(): String = "BoardFragmentView"

    override fun onPageSelected(position: Int) {
        // Fires for taps on the tab layout and for swipes, because setupWithViewPager links the
        // tabs to the pager.
        presenter.onTabSelected(position)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        with(requireBinding) {
            // Pull-to-refresh only works while the pager is idle
            boardSrl.isEnabled = (state == ViewPager.SCROLL_STATE_IDLE && boardSrl.isAtTop)
        }
    }

    fun showBottomSheetMenu(
        favorite: Boolean,
        showCoinAddress: Boolean,
    ) {
        // Order is share, the favorites toggle, mute, support, fund, then the coin address if
        // showCoinAddress is set. For example, favorite=true with showCoinAddress=false gives five
        // items, the second being remove-from-favorites.
        val list = mutableListOf(BottomMenuItem.SHARE)
            .appendLazy {
                if (favorite) BottomMenuItem.BOARD_REMOVE_FAVORITES else BottomMenuItem.BOARD_ADD_FAVORITES
            }
            .append(BottomMenuItem.MUTE)
            .append(BottomMenuItem.SUPPORT)
            .append(BottomMenuItem.BOARD_FUND)
            .appendIf(showCoinAddress, BottomMenuItem.BOARD_COIN_ADDRESS)
        val bottomMenu = BottomMenuDialogFragment.create(list)
        bottomMenu.show(parentFragmentManager, "SimpleBottomSheetDialog")
        // The handler is set after show is called. Each tap is passed to the presenter and then
        // closes the menu.
        bottomMenu.doOnClick = {
            presenter.onBottomSheetAction(it)
            bottomMenu.dismiss()
        }
    }
}

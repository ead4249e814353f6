/*
 * Shows a profile as a collapsing header above a swipe-to-refresh area and a tabbed feed pager.
 * User actions go to the injected presenter, and each ProfileState it produces is drawn in
 * onRender. The binding lives from onCreateView to onDestroyView. The pager callback is registered
 * in onViewReady and the app bar listener in onResume, and each is removed by the matching
 * teardown callback. Refresh is enabled only when the header is fully expanded and the pager is
 * not being swiped. The pager adapter is built once, on the first render that has a user.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import animation.fadeOut as hideAnimated
import animation.fadeIn as showAnimated
import screen.BaseFragment
import presenter.BaseFragmentPresenter
import values.AppDependencies
import app.feed.model.FeedQuery
import app.feed.model.FeedType
import app.profile.R
import app.cyvivan.ProfileState as ProfileHeaderState
import app.snackbar.SnackbarShower
import app.tokens.LoadStates
import app.ui.binding4.ProfileTabsBinding
import app.ui.extensions.showToast
import app.ui.placeholder.PlaceholderScreenAdapter
import app.view.setProgressScale as initRefreshing
import app.view.setColors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import `is`.mdk.app.domain.user.User
import ui.feed.FeedPagerAdapter

class ProfileFragment : BaseFragment<ProfileState>() {


    /**
     * Non-null only between onCreateView and onDestroyView; it is read through binding.
     */
    private var _binding: ProfileTabsBinding? = null
    private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter
    private lateinit var pagerAdapter: FeedPagerAdapter

    /**
     * Used in onRender to shorten the followed count for the header.
     */
    lateinit var mapper: CountFormatter

    lateinit var messageController: SnackbarShower

    lateinit var presenter: ProfilePresenter2


    /**
     * Throws if used outside the view's lifetime, for example after onDestroyView has cleared
     * _binding.
     */
    private val binding
        get() = requireNotNull(_binding)

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before _binding is cleared, because binding throws once _binding
        // is null.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so header offset changes toggle refresh only while
        // the screen is resumed.
        binding.profileHeader.addOnOffsetChangedListener(appBarListener)
    }


    override fun onPause() {
        super.onPause()
        binding.profileHeader.removeOnOffsetChangedListener(appBarListener)
    }


    override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
        // The renderer must exist before any render call, and the pager callback is registered
        // here. onDestroyView unregisters it, so the two stay paired.
        setHasOptionsMenu(true)
        initLoadStateRenderer()
        setupSwipeRefresh()
        bindListeners()
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

    }


    fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    fun showNotificationPermissionRequest() {
        binding.permissionRequest.showAnimated(alpha = 1.0f)
    }

    /**
     * Only forwards clicks and header callbacks to the presenter; the fragment keeps no state of
     * its own for them.
     */
    private fun bindListeners() {
        binding.run {
            refreshLayout.setOnRefreshListener(::onRefreshRequested)
            placeHolder.setButtonLambda { presenter.loadProfile() }
            profileHeader.onFollowedCountClick = { presenter.openSubscriptions() }
            profileHeader.onFollowersCountClick = { presenter.openFans() }
            profileHeader.onFollowedTagsCountClick = { presenter.openRockets() }
            profileHeader.onStatsBalanceClick = { presenter.onRefreshActionClick() }
            profileHeader.onStatsUserActivityClick = { presenter.openUserActivityDetails() }
            profileHeader.onStatsTopPlaceClick = { presenter.openFeedback() }
            profileHeader.onBackButtonClick = { presenter.finish() }
            profileHeader.onSubscriptionButtonClick = { presenter.followUser() }
            profileHeader.onPostsSubscriptionButtonClick = { presenter.onFollowPostsClick() }
            profileHeader.onMenuButtonClick = { presenter.openFeedback() }
            profileHeader.onOffsetChanged = { offset, toolbarState, alpha ->
                presenter.loadMoreIfNeeded(offset, toolbarState, alpha)
            }
            profileHeader.onShareCodeClick = { presenter.shareProfile() }
            profileHeader.onReferralBannerClick = { presenter.logoutUser() }

            profileHeader.onCoinsBannerClick = { presenter.openCountryPosts() }
            profileHeader.onKonkursClick = { url -> presenter.openUrl(url) }
            // Both banner buttons notify the presenter first and then fade the banner out.
            permissionRequest.setOnEnableClickAction {
                presenter.openCreatePost()
                hideNotificationPermissionRequest()
            }

            permissionRequest.setOnSkipClickAction {
                presenter.notifyBell(false)
                hideNotificationPermissionRequest()
            }
        }
    }


    private fun initLoadStateRenderer() {
        defaultLoadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.initRefreshing(true)
        binding.refreshLayout.setColors(R.color.my_post, R.color.rocket)
    }


    /**
     * Builds the feed pager and its tab titles. An own profile gets the tab names from resources
     * and visible tabs; any other profile gets a single title and the tab row is hidden.
     */
    private fun setupTabs(user: User, postsPage: Pair<FeedType, FeedQuery.TimePeriod?>, tabIndex : Int) {
        val tabNames: Array<String> =
                if (user.isMe) {
                    resources.getStringArray(R.array.profile_tab_names)
                } else {
                    //dummy values
                    arrayOf("stub")
                }
        // The feed source depends on whose profile it is; postsPage supplies the feed type and an
        // optional time period.
        pagerAdapter = FeedPagerAdapter(
                fragment = this,
                isOwnProfile = user.isMe,
                ownerId = user.id,
                feedContentType = if (user.isMe) FeedQuery.FeedSource.forMyPosts(postsPage.first) else FeedQuery.FeedSource.forOtherProfile(postsPage.first),
                period = postsPage.second,
        )
        binding.tabLayout.visibility = if (user.isMe) View.VISIBLE else View.GONE

        // Keeps every tab but the current one alive off screen. With three names the limit is 2;
        // with one name it is 0, so the pager default is used.
        val offScreenPageLimit = tabNames.size - 1
        binding.viewPager.run {
            adapter = pagerAdapter
            offscreenPageLimit =
                    if (offScreenPageLimit > 0) offScreenPageLimit
                    else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            // The tab index from the state is restored before the mediator attaches.
            setCurrentItem(tabIndex)
            TabLayoutMediator(
                    binding.tabLayout, binding.viewPager
            ) { tab, position ->
                tab.text = tabNames[position]
            }.attach()
        }
    }

    /**
     * Hides the tabs and content and shows the info row instead.
     */
    private fun showDeletedProfile() {
        binding.tabLayout.visibility = View.GONE
        binding.contentView.visibility = View.GONE
        binding.infoRow.container.visibility = View.VISIBLE
    }

    private fun onRefreshRequested() {
        presenter.loadProfile()
    }

    /**
     * Created in onViewReady; calling this before then throws, because the lateinit field is not
     * set.
     */
    override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
        return defaultLoadStateRenderer
    }

    override fun providePresenters(): Array<ProfilePresenter2> {
        return arrayOf(presenter)
    }

    fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    fun startRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Expands the header back to the top of the profile.
     */
    fun scrollToTop() {
        binding.profileHeader.setExpanded(true, true)
    }

    fun showFollowError() {
        messageController.showToast(R.string.follow_error)
    }

    fun showBlockError() {
        messageController.showToast(R.string.block_error)
    }

    fun showMuteError() {
        messageController.showToast(R.string.mute_error)
    }

    private fun hideNotificationPermissionRequest() {
        binding.permissionRequest.hideAnimated(alpha = 0.0f)
    }

    fun showReportError() {
        messageController.showToast(R.string.report_error)
    }

    fun showUnfollowError() {
        messageController.showToast(R.string.unfollow_error)
    }

    fun showRequestError() {
        messageController.showToast(R.string.request_error)
    }

    fun showActionError() {
        messageController.showToast(R.string.action_error)
    }

    override fun onRender(sm: ProfileState) {
        // Nothing is drawn unless the load state equals LoadStates.none().
        if (sm.loadState == LoadStates.none()) {
            if (sm.isRefreshing()) {
                showDeletedProfile()
                binding.profileHeader.bindProfile(
                    ProfileHeaderState(
                        verified = sm.isRefreshing(),
                        visible = sm.isPrimary()
                    )
                )

            } else {
                // The full header is bound only once a user is set; with no user this render
                // leaves the views as they are.
                sm.getUser()?.let { user ->
                    binding.contentView.visibility =
                        if (user.isMe) View.VISIBLE else View.GONE
                    binding.profileHeader.bindProfile(
                        ProfileHeaderState(
                            user = user,
                            coins = sm.getPercentile(),
                            score = sm.getAverageRating(),
                            referralCode = sm.getCity(),
                            referralCount = mapper.formatCount(sm.getFollowedCount()),
                            verified = sm.isRefreshing(),
                            visible = sm.isPrimary(),
                            previousTopInfo = sm.getPostsFilter(),
                            profileBanner = sm.getUserSettings(),
                        )
                    )
                    // The tabs are set up on the first such render only, so later renders keep the
                    // pager's adapter and current page.
                    if (binding.viewPager.adapter == null) {
                        setupTabs(user, sm.getPostsPage(), sm.getTabIndex())
                    }

                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ProfileTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createPresenter(): BaseFragmentPresenter<*, *> {
        val factory = AppDependencies.presenterFactory()
        // Missing arguments fall back to an empty Bundle, and the factory picks the presenter by
        // this fragment's class.
        val bundle = arguments ?: bundleOf()
        return factory(bundle, ProfileFragment::class)
    }

    override fun getScreenName(): String {
        return "ProfileFragmentView"
    }

    companion object {
        /**
         * Kept in the companion object and given the fragment explicitly, so it reads that
         * fragment's binding.
         */
        private fun onAppBarOffsetChanged(
                target: ProfileFragment,
                appBarLayout: AppBarLayout,
                verticalOfsset: Int
        ) {
            // Pull-to-refresh works only when the app bar is fully expanded, which is when the
            // offset is 0.
            target.binding.refreshLayout.isEnabled = (verticalOfsset == 0)
        }
    }



    /**
     * Stored in a field so that onPause removes the same instance that onResume added.
     */
    private val appBarListener = AppBarLayout.OnOffsetChangedListener { abl, v ->
        onAppBarOffsetChanged(this, abl, v)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Tells the presenter the selected tab, which it can keep as the state's tab index.
            presenter.setProfileTab(position)
        }
        override fun onPageScrollStateChanged(state: Int) {
            // Refresh is turned off during horizontal swipes so the two gestures do not conflict.
            binding.refreshLayout.isEnabled = (state == ViewPager2.SCROLL_STATE_IDLE)
        }
    }
}

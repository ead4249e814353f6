/*
 * Shows the friends screen: a collapsing header with promo code, monthly earnings and invited
 * count above a list of friends. onCreate inflates ScreenBinding, reads the status bar height and
 * runs the setup steps, which wire the toolbar, recycler, swipe refresh and listeners to
 * FriendsPresenter. renderState turns a FriendsListModel into an ItemList for the EasyAdapter.
 * When the model sorts ascending, it adds period section headers. An AppBarLayout offset listener
 * fades the title, content background, image and header as the app bar collapses.
 */
package `is`.mdk.app.f_friend

import android.os.Bundle
import android.os.PersistableBundle
import android.text.format.DateFormat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import values.AppDependencies
import format.NumberFormatter
import friends.FriendsColors
import app.friends2.FriendsListModel
import app.friends2.FriendsPresenter
import friends.FriendsStrings
import app.friends2.Ids
import ui.binding.ScreenBinding
import app.friends.Friend
import app.friends.FriendsInfo
import app.friends.FriendsPeriod
import app.friends3.FriendsEmptyStateItemController
import app.friends3.FriendsInfoItemController
import app.friends3.FriendsIntervalStickyHeaderController
import app.friends3.FriendsStubItemController
import app.toolbar.ToolbarBuilder
import java.util.Date
import javax.inject.Inject
import tokens.ListHiddenToken as PlaceholderState
import ru.surfstudio.android.easyadapter.EasyAdapter
import app.ui.placeholder.PlaceholderScreenAdapter
import ru.surfstudio.android.easyadapter.ItemList
import ru.surfstudio.android.custom.view.placeholder.PlaceHolderViewExt
import app.view.InsetsHelper
import app.view.StatusBarUtils
import app.view.setColors
import app.view.setRefreshingState
import viewutil.ColorMath
import presenter.BaseActivityPresenter
import app.snackbar.SnackbarShower
import listdiff.diff

class FriendsActivityView : base.BaseScreenActivity<FriendsListModel>() {

    @Inject
    lateinit var presenter: FriendsPresenter

    @Inject
    lateinit var snackbarShower: SnackbarShower

    private lateinit var binding: ScreenBinding
    private lateinit var adapter: EasyAdapter

    /**
     * Read in onCreate before any offset callback runs. It is subtracted from the collapsible
     * range in the offset listener.
     */
    private var statusBarHeight = 0

    /**
     * Clicking a friend item hands that friend to presenter.openFriend.
     */
    private val friendsAdapter = FriendsInfoItemController(
        onClickAction = { presenter.openFriend(it) },
    )

    private val newFriendsAdapter = FriendsEmptyStateItemController()

    private val moreAdapter = FriendsStubItemController()

    private val sectionAdapter = FriendsIntervalStickyHeaderController()

    /**
     * Created on first use, so it must not be read before binding is assigned in onCreate(); the recycler
     * is registered with it together with SPAN_COUNT.
     */
    private val placeHolderLazy = lazy {
        PlaceholderScreenAdapter(binding.placeHolder).apply {
            register(PlaceholderState::class.java, binding.friendsRv, SPAN_COUNT)
        }
    }

    /**
     * mid is the distance the bar can collapse before reaching the toolbar and status bar. The
     * fade happens only within the last third of it. Example: bar 600, toolbar 150, status 60
     * gives mid 390 and finish 130. At offset -325, 65 px remain, so alpha is 0.5: the title and
     * image are half visible, and the background alpha is 255 minus ColorMath.toAlpha(0.5).
     */
    private fun createOffsetListener() = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val start = appBarLayout.height * 1F
        val mid = (start - binding.toolbar.height - statusBarHeight)
        val finish = mid * (1 / 3F)
        if ((mid + verticalOffset) < finish) {
            val alpha = (mid + verticalOffset) / finish
            val colorAlpha = ColorMath.toAlpha(alpha)
            binding.titleView.alpha = 1F - alpha
            binding.contentView.background?.alpha = 255 - colorAlpha
            binding.imageView.alpha = alpha
        } else {
            binding.titleView.alpha = 0F
            binding.contentView.background?.alpha = 0
            binding.imageView.alpha = 1F
        }
        // The image's y is set to the offset, which moves it with the collapsing bar.
        binding.imageView.y = verticalOffset * 1F
        // Header alpha falls linearly from 1 at offset 0 to 0 when the offset equals -mid.
        val headerAlpha = (mid + verticalOffset) / mid
        binding.headerBinding.root.alpha = headerAlpha
    }

    private val placeHolderPresenter get() = placeHolderLazy.value

    override fun getPresenters(): Array<FriendsPresenter> {
        return arrayOf(presenter)
    }

    override fun createPresenter(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()(intent, FriendsActivityView::class)
    }

    override fun getScreenName(): String {
        return "FriendsActivityView"
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        setupViews()
    }

    private fun setupNavigation() {
        ToolbarBuilder.create(this)
            .setToolbarId(Ids.toolbar)
            .setDisplayHomeAsUpEnabled(true)
            .setNavigationClickListener { presenter.openProfile() }
            .apply()
    }

    private fun setupListeners() {
        binding.friendsSwr.setOnRefreshListener {
            presenter.refreshFriends()
        }
        // This retry action is replaced further down in the same method by NoOpPlaceholderAction.
        binding.placeHolder.setButtonLambda {
            presenter.refreshFriends()
        }
        binding.appBar.addOnOffsetChangedListener(createOffsetListener())
        binding.placeHolder.setButtonLambda(NoOpPlaceholderAction)
    }

    /**
     * Order matters only in that every step reads binding, which onCreate assigns first.
     */
    private fun setupViews() {
        setupToolbar()
        setupNavigation()
        setupRecycler()
        setupSwipeRefresh()
        setupListeners()
    }

    private fun setupToolbar() {
        InsetsHelper.applyInsets(this)
        val background = binding.contentView.background
        // mutate() gives this view its own drawable state, so the offset listener's alpha changes
        // do not reach other users of the same drawable.
        binding.contentView.background = background?.mutate()
    }

    private fun bindHeader(friendsInfo: FriendsInfo) {
        val binding = binding.headerBinding
        binding.dateView.text = friendsInfo.promoCodeText
        binding.valueView.text = friendsInfo.promoCode

        bindBalance(friendsInfo.earnedMonth)
        bindCount(friendsInfo.invitedFriends.size)
        binding.menuButton.setOnClickListener { presenter.shareFriends() }
        binding.detailView.setOnClickListener { presenter.openCustomTab() }
    }

    private fun bindBalance(balance: Float) {
        binding.headerBinding.countView.text =
            getString(
                FriendsStrings.friends_earned_amount,
                "+",
                NumberFormatter.formatDecimal(balance, 1)
            )

        // "LLLL" yields the stand-alone full month name for the current locale. The label always
        // shows the month at bind time, not one taken from friendsInfo.
        val monthName = DateFormat.format("LLLL", Date())
        binding.headerBinding.labelView.text =
            resources.getString(FriendsStrings.friends_earned_in_month, monthName)
    }

    private fun bindCount(count: Int) {
        binding.headerBinding.titleView.text = count.toString()
    }

    private fun setupRecycler() {
        adapter = EasyAdapter()
        binding.friendsRv.adapter = adapter
        binding.friendsRv.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        adapter.setFirstInvisibleItemEnabled(true)
    }

    private fun setupSwipeRefresh() {
        // The list starts in the refreshing state before any model has been rendered.
        binding.friendsSwr.setRefreshingState(true)
        binding.friendsSwr.setColors(FriendsColors.refresh_primary, FriendsColors.refresh_secondary)
    }

    override fun getSwipeRefresh(): SwipeRefreshLayout = binding.friendsSwr

    override fun getLoadState(): PlaceholderScreenAdapter = placeHolderPresenter

    override fun renderState(sm: FriendsListModel) {
        // A model without a response renders nothing, leaving the header and list as they were.
        val friendsInfo = sm.response ?: return
        bindHeader(friendsInfo)
        var items = ItemList.create()
        // hasFriends and hasNoFriends are checked separately, so the empty-state item, the friend
        // rows and the stub are each added by their own flag.
        items.addIf(!sm.hasFriends, newFriendsAdapter)
            .addAllIf(!sm.hasNoFriends, sm.friends, friendsAdapter)
            .addIf(sm.hasNoFriends, moreAdapter)
        if (sm.isSortAscending) {
            // The lambda gets neighbouring values, and any non-Friend item is cast to null. The
            // category change from the model maps to a header string, and any other result yields
            // null. diff combines that text with sectionAdapter.
            items = items.diff({ previous: Any?, next: Any? ->
                val previousFriend = previous as? Friend
                val nextFriend = next as? Friend
                val resId = when (sm.getCategoryChange(previousFriend, nextFriend)) {
                    FriendsPeriod.NEW -> FriendsStrings.friends_header_new
                    FriendsPeriod.WEEK -> FriendsStrings.friends_header_week
                    FriendsPeriod.MONTH -> FriendsStrings.friends_header_month
                    FriendsPeriod.EARLIER -> FriendsStrings.friends_header_earlier
                    else -> null
                }
                resId?.let { getString(it) }
            }, sectionAdapter)
        }
        adapter.setItems(items)
    }

    companion object {

        /**
         * Passed with the recycler when the placeholder adapter registers it for PlaceholderState.
         */
        private const val SPAN_COUNT = 8
    }

    /**
     * Stub that disables the placeholder button action.
     */
    private object NoOpPlaceholderAction : Function1<PlaceHolderViewExt.State, Unit> {
        override fun invoke(p1: PlaceHolderViewExt.State) {
            // do nothing
        }
    }
}

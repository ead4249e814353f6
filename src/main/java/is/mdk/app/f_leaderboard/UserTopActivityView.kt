/*
 * Shows a leaderboard screen: a collapsing app bar with a banner, a list of ranked users and a
 * pinned entry for the current user. The presenter gets refresh, click and scroll events from here
 * and sends back UserTopState, which renderState draws in three steps: banner, list, own entry.
 * onCreate must inflate the binding before every init step, because each step reads it. While the
 * app bar moves, onOffsetChanged fades the title, the toolbar background, the avatar and the
 * banner.
 */
package `is`.mdk.app.f_leaderboard

import `is`.mdk.app.domain.user.TopUser
import android.os.Bundle
import android.os.PersistableBundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseScreenActivity
import com.google.android.material.appbar.AppBarLayout
import presenter.BaseActivityPresenter
import app.usertop2.UserTopHeaderItemController
import app.usertop2.UserTopItemController
import app.ui.binding5.UserTopBinding
import decoration.StickyHeaderDecoration
import values.AppDependencies
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import app.toolbar.ToolbarBuilder as NavigationBar
import app.ui.placeholder.PlaceholderScreenAdapter
import ru.surfstudio.android.easyadapter.EasyAdapter as ListItemsAdapter
import ru.surfstudio.android.easyadapter.ItemList as ListItemsModel
import app.scroll.CenterSmoothScroller
import app.usertop.DimenIds
import app.usertop.LayoutIds
import app.usertop.StyleIds
import usertop.UserTopNavigation
import app.usertop.UserTopPresenter
import app.usertop.UserTopState
import app.view.CountFormatter
import app.view.InsetsHelper
import app.view.setColors
import app.view.StatusBarUtils
import app.view.setRefreshingState
import app.viewext.actionIfChanged
import refresh.RefreshState

class UserTopActivityView : BaseScreenActivity<UserTopState>() {

  /**
   * Part of the collapsible range over which the title, background and avatar fade; with a 300 px
   * range the fade spans 100 px.
   */
  private val headerRatio = 0.33333334f
  private val adapter = ListItemsAdapter()
  private val mapper = UserTopHeaderItemController()
  lateinit var presenter: UserTopPresenter
  /**
   * Lazy because the bound reference reads the lateinit presenter; built at construction, it would
   * throw before the presenter was set.
   */
  private val adapterLazy = lazy {
    UserTopItemController(presenter::openUserDetail)
  }
  private var statusBarHeight: Int = 0
  /**
   * renderTopList runs on every state, so this flag adds the sticky header decoration only once
   * instead of stacking a copy per render.
   */
  private var topListAttached = false
  private lateinit var smoothScroller: CenterSmoothScroller
  private lateinit var defaultLoadStateRenderer: PlaceholderScreenAdapter
  private lateinit var binding: UserTopBinding

  /**
   * The presenter comes from an app-wide factory keyed by the launch intent and this class, and
   * the result is cast without a check.
   */
  override fun createPresenter(): BaseActivityPresenter<*, *, *> =
    AppDependencies.presenterFactory().invoke(intent, UserTopActivityView::class) as BaseActivityPresenter<*, *, *>

  override fun getPresenters() = arrayOf(presenter)

  override fun renderState(state: UserTopState) {
    renderTopBanner(state.isCompactMode, state.getNames())
    renderTopList(state)
    renderUserTop(state.getSelfEntry())
  }

  override fun isRefreshing(state: UserTopState) = state.refreshState == RefreshState.REFRESHING

  /**
   * isGlobal gets state.isCompactMode; the banner and its avatars show only when it is true, and
   * the text style is chosen from it.
   */
  private fun renderTopBanner(isGlobal: Boolean, avatarUrls: List<String>,) {
    val bannerStyle = if (isGlobal) StyleIds.styleBody else StyleIds.styleTitle
    binding.bannerBinding.bannerText.setText(bannerStyle)
    binding.bannerBinding.bannerView.isVisible = isGlobal
    binding.bannerBinding.bannerView.isGone = !isGlobal

    if (isGlobal) {
      binding.bannerBinding.bannerView.actionIfChanged(avatarUrls) {
        binding.bannerBinding.bannerView.setAvatarUrls(avatarUrls)
      }
    }
  }

  private fun renderUserTop(user: TopUser) {
    val formattedPlace = CountFormatter.format(this@UserTopActivityView, user.topPlace)
    binding.currentUserView.bindUser(user.name, user.periodEarnings, formattedPlace, user.topFrameType, user.avatarUrl)
  }

  fun renderTopList(state: UserTopState) {
    if (state.isCompactMode && !topListAttached) {
      binding.recyclerView.addItemDecoration(
        StickyHeaderDecoration(
          this@UserTopActivityView,
          layoutRes = LayoutIds.layoutMain,
          offset = 0,
          holderClass = UserTopItemController.UserTopViewHolder::class.java
        )
      )
      topListAttached = true
    }

    // The whole list is replaced on each render: a countdown header built from remainingMillis
    // comes first, only in compact mode, followed by the rows the state builds.
    adapter.setItems(
      ListItemsModel.create()
        .addIf(state.isCompactMode, state.remainingMillis, mapper)
        .addAll(state.buildItems(), adapterLazy.value)
    )

  }

  fun showLoading() {
    binding.currentUserView.slideIn()
  }

  fun hideLoading() {
    binding.currentUserView.slideOut()
  }

  override fun getLoadState() = defaultLoadStateRenderer

  /**
   * Collapses the app bar with animation, then smooth-scrolls the reused scroller to the position;
   * the cast relies on the LinearLayoutManager set in setupRecycler.
   */
  fun scrollToPosition(position: Int) {
    binding.appBar.setExpanded(false, true)
    (binding.recyclerView.layoutManager as LinearLayoutManager).apply {
      smoothScroller.targetPosition = position
      startSmoothScroll(smoothScroller)
    }
  }

  /**
   * The binding must exist before the placeholder, scroll helpers and views are set up; listeners
   * come last so every view and helper they touch is ready.
   */
  override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
    super.onCreate(savedInstanceState, persistentState, viewRecreated)
    binding = UserTopBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initPlaceholder()
    initScrollHelpers()
    initViews()
    setupListeners()
  }

  override fun getSwipeRefresh(): SwipeRefreshLayout = binding.swipeRefresh

  override fun getScreenName(): String = "UserTopActivityView"

  private fun initScrollHelpers() {
    statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
    smoothScroller = CenterSmoothScroller(this)
  }

  private fun initViews() {
    applySystemBars()
    mutateBackground()
    setupNavigationBar()
    setupRecycler()
    setupSwipeRefresh()
    postHeaderAdjustment()
  }

  private fun applySystemBars() {
    InsetsHelper.applyInsets(this)
  }

  private fun setupSwipeRefresh() {
    binding.swipeRefresh.setColors(DimenIds.marginSmall, DimenIds.marginLarge)
    // The spinner is on from the start and stays on until a rendered state turns it off.
    binding.swipeRefresh.setRefreshingState(true)
  }

  private fun setupNavigationBar() {
    NavigationBar.from(this).title(getString(UserTopNavigation.title)).backButtonEnabled(true).build()
  }

  private fun setupListeners() {
    binding.appBar.addOnOffsetChangedListener(createOffsetListener())
    binding.swipeRefresh.setOnRefreshListener { presenter.refresh() }
    binding.bannerBinding.bannerView.setOnClickListener { presenter.openUserProfile() }
    binding.currentUserView.setOnClickListener { presenter.scrollToMyPosition() }
    binding.placeHolder.setButtonLambda { presenter.refresh() }
    val observable = binding.recyclerView.scrollEvents()
    presenter.subscribeScroll(observable)
  }

  private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener {
    return AppBarLayout.OnOffsetChangedListener { appBarLayout, offset -> onOffsetChanged(appBarLayout, offset) }
  }

  // Fades in the title and toolbar background and fades out the avatar as the app bar collapses.
  private fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
    val offsetFloat = offset.toFloat()
    // offset is 0 when fully expanded and grows negative as the bar collapses, so scrolled goes
    // from totalScroll down to 0. With a 500 px bar, a 150 px toolbar and a 50 px status bar,
    // totalScroll is 300 and the fade threshold is 100.
    val totalScroll = (appBarLayout.height - binding.toolbar.height - statusBarHeight).toFloat()
    val bannerVisibleScroll = totalScroll * headerRatio
    val scrolled = totalScroll + offsetFloat

    // At offset -250, scrolled is 50 and alpha is 0.5: title 0.5, background 128, avatar 0.5.
    // Above the threshold all three take their fully expanded values.
    if (scrolled < bannerVisibleScroll) {
      val alpha = scrolled / bannerVisibleScroll
      val alphaPercent = (alpha * 255).toInt()
      binding.titleText.setAlpha(1.0f - alpha)
      binding.contentView.background?.setAlpha(255 - alphaPercent)
      binding.avatarImage.setAlpha(alpha)
    } else {
      binding.titleText.setAlpha(0f)
      binding.contentView.background?.setAlpha(0)
      binding.avatarImage.setAlpha(1f)
    }

    binding.avatarImage.y = offsetFloat
    // The banner fades linearly over the whole range: 1 when expanded, 0 when collapsed, about
    // 0.17 in the example above.
    binding.bannerBinding.root.setAlpha(scrolled / totalScroll)
  }

  private fun setupRecycler() {
    // Stable ids plus disabled change animations let updated rows rebind in place instead of
    // cross-fading.
    adapter.setHasStableIds(true)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
  }

  private fun initPlaceholder() {
    defaultLoadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
  }

  private fun mutateBackground() {
    // Mutating gives this view its own drawable state, so the alpha changes in onOffsetChanged do
    // not reach other drawables that share the same resource.
    binding.contentView.background = binding.contentView.background?.mutate()
  }

  private fun postHeaderAdjustment() {
    // Posted so it runs after layout, when the height is known; it moves the current-user view
    // down by its own full height.
    binding.currentUserView.post {
      binding.currentUserView.y = binding.currentUserView.y + binding.currentUserView.height
    }
  }
}

/*
 * Shows a feed of posts in one RecyclerView, switching between a one-column list and a two-column
 * staggered grid. The presenter drives it through onRender: renderScreen stores the screen model,
 * adjusts padding and the explore control, and reconfigures the recycler when the column mode
 * changes. It then builds an ItemList by pairing each mapped view state with its controller and
 * hands that list back to the presenter. submitDisplayItems is the entry that saves the scroll
 * state and puts a list into the adapter. onViewReady must create the controllers and layout
 * settings before the first render, and the bottom sheets send their choices back through
 * onActivityResult.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ColumnLayout
import values.AppDependencies
import app.feed.adapters.ActionBlockAdapter
import app.feed.adapters.AnimatedImageAdapter
import app.feed.adapters.AuthorBlockController
import app.feed.adapters.CarouselController
import app.feed.adapters.CollapseButtonController
import app.feed.adapters.DividerItemController
import app.feed.adapters.ExpandButtonController
import app.feed.adapters.LinkItemController
import app.feed.adapters.PhotoItemController
import app.feed.adapters.TextItemController
import app.feed.adapters.TitleBlockController
import app.feed.adapters.VideoItemController
import app.feed.grid.GridItemController
import app.feed.grid.GridItemsMapper
import app.feed.state.PostActionViewState as ActionItem
import app.feed.state.PostAnimatedImageItemViewState as AnimatedImageItem
import app.feed.state.PostAuthorViewState as AuthorItem
import app.feed.state.PostCarouselItemViewState as CarouselItem
import app.feed.state.ButtonCollapseViewState as CollapseButtonItem
import app.feed.state.DividerItem
import app.feed.state.ButtonExpandViewState as ExpandButtonItem
import app.feed.state.PostPhotoItemViewState as ImageItem
import app.feed.state.PostLinkItemViewState as LinkItem
import app.feed.state.PostTextItemViewState as TextItem
import app.feed.state.PostTitleViewState as TitleItem
import app.feed.state.PostVideoItemViewState as VideoItem
import app.feed.model.FeedQuery
import app.feed.model.FeedType
import app.feed.model.FeedTab as SortType
import app.feed.player.PlayerShowMoreAdapter
import app.feed.render.PostItemsMapper
import app.feed.selection.SelectableFeedType
import app.feed.selection.SelectablePeriod
import app.feed4.FeedRecyclerViewSettings
import app.priralin.PriraLinSheetFragment
import app.feedtype.FeedTypeSelectorSheet
import screen.BaseFragment
import app.feed.FeedPresenter2 as ScreenModel
import loadstate.EmptyLoadState
import app.ui.extensions.showToast as showMessage
import routing.IntentFactory
import app.playback.PlaybackListener
import ru.surfstudio.android.easyadapter.ItemList
import app.post.Post
import app.post.PostType
import app.posts.R
import app.content.ContentKind as ProfileStubType
import presenter.BaseFragmentPresenter
import app.snackbar.SnackbarShower
import app.ui.binding6.ExploreFragmentBinding
import app.ui.placeholder.PlaceholderScreenAdapter
import app.ui.posttype.PostTypeBottomSheet
import app.ui.posttype.PostTypeCallback
import app.user.list.EmptyPostsController
import app.user.list.EmptyStateBundle
import app.user.list.EmptySubscriptionsController
import app.user.list.ProfileCreatePostController
import app.user.list.ProfileEmptyStubController
import app.user.list.StaggeredGridInvisibleController
import app.view.alignViewToBottom
import app.view.doOnGlobalLayout
import app.view.dpToPx
import app.viewext.actionIfChanged
import app.visibleitems.PartialVisibleRange
import app.visibleitems.StaggeredVisibleRange
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.view.globalLayouts
import `is`.mdk.app.base_ui.recylcer.layout_manager.BlockableLayoutManagerAccurateOffset
import `is`.mdk.app.cf_posts.feed.view.FeedActionView
import rocket.RocketDialogFragment
import mvpview.PostMenuView
import mvpview.ScreenView

class PostsFragmentView : BaseFragment<ScreenModel>(), PlaybackListener, PostTypeCallback, ScreenView, PostMenuView<ScreenModel> {

  /**
   * Created once per fragment instance, so it outlives view recreation; its lambda calls
   * presenter.refreshFeedState, and the adapter decides when to invoke it.
   */
  private val adapter: PlayerShowMoreAdapter = PlayerShowMoreAdapter { presenter.refreshFeedState() }

  /**
   * Lazy because presenter is lateinit: a bound reference such as presenter::initPlayer reads
   * presenter as soon as it is evaluated, so building this at construction would throw. The click
   * lambda ignores its second argument and opens the post by id.
   */
  private val gridControllerLazy: GridItemController by lazy {
    GridItemController(
      presenter::initPlayer,
      presenter::stopPlayer,
      { post, _ -> presenter.openPost(post.id) },
    )
  }

  private val dividerController: DividerItemController = DividerItemController()
  /**
   * The click lambda registers this fragment as the sheet's callback, so the chosen type comes
   * back through onPostTypeSelected.
   */
  private val headerController: ProfileCreatePostController = ProfileCreatePostController(
    {
      val sheet: PostTypeBottomSheet = PostTypeBottomSheet()
      sheet.setCallback(this)
      sheet.show(parentFragmentManager, "PostTypeSelector")
    }
  )
  private val rocketedController: ProfileEmptyStubController = ProfileEmptyStubController()
  private val emptyStateController: EmptyPostsController = EmptyPostsController()
  private val placeholderController: StaggeredGridInvisibleController = StaggeredGridInvisibleController()
  /**
   * Becomes the only item in the list when buildDisplayItems decides to show the empty stub.
   */
  private val retryController: EmptySubscriptionsController = EmptySubscriptionsController (
    {
      presenter.openFeedNotice()
    }
  )

  /**
   * Assigned from outside the class and must be set before the first one-column render, because
   * buildDisplayItems reads it.
   */
  lateinit var feedMapper: PostItemsMapper

  /**
   * Read only in grid mode; it must likewise be set before the first grid render.
   */
  lateinit var gridMapper: GridItemsMapper

  private lateinit var placeHolderViewLoadStateRenderer: PlaceholderScreenAdapter

  /**
   * Both settings objects are rebuilt in initControllers each time a view is created.
   */
  private lateinit var oneColumnFeedSettings: FeedRecyclerViewSettings

  private lateinit var twoColumnsFeedSettings: FeedRecyclerViewSettings

  private lateinit var authorController: AuthorBlockController

  private lateinit var titleController: TitleBlockController

  private lateinit var actionController: ActionBlockAdapter

  private lateinit var textItemController: TextItemController

  private lateinit var btnExpandController: ExpandButtonController

  private lateinit var btnCollapseController: CollapseButtonController

  private lateinit var imageItemController: PhotoItemController

  private lateinit var videoItemController: VideoItemController

  private lateinit var linkItemController: LinkItemController

  private lateinit var animatedImageController: AnimatedImageAdapter

  private lateinit var carouselItemController: CarouselController

  /**
   * Null until the first render; buildDisplayItems returns an empty list while it is null, and
   * submitDisplayItems throws.
   */
  private var lastScreenModel: ScreenModel? = null

  lateinit var messageController: SnackbarShower

  private var _binding: ExploreFragmentBinding? = null

  /**
   * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
   * IllegalArgumentException.
   */
  val binding: ExploreFragmentBinding
    get() = requireNotNull(_binding)

  /**
   * Looked up in the activity's decor view rather than in this fragment's layout, so it stays null
   * when the activity has no such view.
   */
  private var floatingButton: FloatingActionButton? = null

  lateinit var presenter: FeedPresenter

  /**
   * Captured before every list submission so restoreLayoutState can return to the scroll position
   * from before the update.
   */
  private var savedLayoutState: Parcelable? = null

  private var userVisible: Boolean = false

  /**
   * Chooses the layout settings, applies their padding, reattaches the adapter and rebinds the
   * presenter to the recycler. The top padding is the large dimension when twoColumnsWithPadding
   * is true and the grid spacing otherwise; only the two-column settings receive it.
   */
  private fun configureRecycler(oneColumn: Boolean, twoColumnsWithPadding: Boolean) {
    val settings: FeedRecyclerViewSettings
    val paddingTop = if (twoColumnsWithPadding) {
      resources.getDimensionPixelSize(R.dimen.feed_top_padding_large)
    } else {
      resources.getDimensionPixelSize(R.dimen.feed_grid_spacing)
    }
    if (oneColumn) {
      settings = oneColumnFeedSettings
    } else {
      settings = twoColumnsFeedSettings
      // This writes into the shared settings object, so the value persists until the next grid
      // configuration replaces it.
      settings.paddingTop = paddingTop
    }

    applyFeedSettings(binding.feedRv, settings)
    binding.feedRv.invalidateItemDecorations()
    // Setting the animator to null turns off RecyclerView's default change animations.
    binding.feedRv.itemAnimator = null
    // In grid mode buildDisplayItems puts an invisible placeholder first, and this flag tells the
    // adapter whether the settings expect that item.
    adapter.setFirstInvisibleItemEnabled(settings.hasInvisibleItem)
    binding.feedRv.adapter = adapter

    presenter.bindRecyclerView(binding.feedRv)
    // Video autoplay is bound only for the linear one-column layout.
    if (oneColumn) presenter.bindVideoAutoplay(binding.feedRv)
  }

  /**
   * Runs once per view. renderScreen, configureRecycler and buildDisplayItems read the lateinit
   * settings and controllers created here, so it must run before the first render. Most
   * controllers receive the presenter as each of their listener parameters.
   */
  private fun initControllers() {

    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
    // A pixel offset that PartialVisibleRange uses with the linear layout manager.
    val visiblePercentageScrollLy: Float = resources.getDimensionPixelOffset(R.dimen.feed_visibility_offset).toFloat()
    oneColumnFeedSettings = FeedRecyclerViewSettings(
      linearLayoutManager,
      PartialVisibleRange(linearLayoutManager, visiblePercentageScrollLy)
    )
    // Two spans laid out vertically for the grid.
    val staggeredGridLayoutManager = `BlockableLayoutManagerAccurateOffset`(2, LinearLayout.VERTICAL)
    staggeredGridLayoutManager.reverseLayout = false
    val understaffedRowScenario = StaggeredVisibleRange(staggeredGridLayoutManager, true)

    val gridViewScreenPadding: Int = resources.getDimensionPixelSize(R.dimen.feed_grid_side_padding)
    val betweenGridPadding: Int = resources.getDimensionPixelSize(R.dimen.feed_grid_spacing)
    // The grid's top padding starts at the side-padding size, but configureRecycler always
    // overwrites paddingTop before applying these settings.
    val topGridPadding: Int = resources.getDimensionPixelSize(R.dimen.feed_grid_side_padding)

    twoColumnsFeedSettings = FeedRecyclerViewSettings(
      staggeredGridLayoutManager,
      understaffedRowScenario,
      false,
      gridViewScreenPadding,
      betweenGridPadding,
      topGridPadding,
      resources.getDimensionPixelSize(R.dimen.feed_grid_bottom_padding)
    )

    authorController = AuthorBlockController(presenter, presenter, presenter, parentFragmentManager)

    titleController = TitleBlockController(presenter, presenter)

    actionController = ActionBlockAdapter(presenter, presenter)

    textItemController = TextItemController(presenter, presenter)

    btnExpandController = ExpandButtonController(presenter)

    btnCollapseController = CollapseButtonController(presenter)

    imageItemController = PhotoItemController(presenter)

    videoItemController = VideoItemController(presenter)

    linkItemController = LinkItemController(presenter, presenter)

    // The lambdas forward player start and stop requests from animated images to the presenter.
    animatedImageController =
        AnimatedImageAdapter(presenter, { tag, media -> presenter.initPlayer(tag, media) }, { tag, stop -> presenter.stopPlayer(tag, stop) })

    // Carousel taps open the post by id with false as the second argument, unlike the grid
    // controller, which passes only the id.
    carouselItemController = CarouselController(
      { id -> presenter.openPost(id, false) },
      presenter::switchPostRate,
      presenter::onImageSelected
    )

    floatingButton = activity?.window?.decorView?.findViewById<FloatingActionButton>(R.id.feed_fab)
    // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore the layout manager's saved state
    // until the adapter has items, so an empty first list does not use up the restored scroll
    // position.
    adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
  }

  /**
   * Wires the placeholder and explore-control buttons to the presenter. Only after a rotation does
   * it give the presenter the RxBinding stream that emits on each global layout of the recycler.
   */
  private fun initListeners(restored: Boolean) {
    binding.placeHolder.setButtonLambda {
      presenter.loadFeedPage()
    }
    binding.feedExploreControl.onSortTypeClickedAction = {
      presenter.onSortTypeClicked()
    }
    binding.feedExploreControl.onLayoutTypeClickedAction = {
      presenter.onLayoutTypeClicked()
    }
    if (restored) {
      presenter.observeLayoutChanges(binding.feedRv.globalLayouts())
    }
  }

  private fun initPlaceHolderRenderer() {
    placeHolderViewLoadStateRenderer = PlaceholderScreenAdapter(binding.placeHolder)
  }

  private fun reloadFeed() {
    presenter.onTopFeedSelected()
  }

  /**
   * Must run on every new screen model; it stores the model first because buildDisplayItems reads
   * lastScreenModel rather than a parameter.
   */
  private fun renderScreen(screenModel: ScreenModel) {
    lastScreenModel = screenModel

    if (screenModel.feedContent.type == FeedQuery.FeedSource.SEARCH) {
      // If the block below runs, applyFeedSettings resets all four paddings from the settings and
      // replaces this value.
      binding.feedRv.updatePadding(top = resources.getDimensionPixelSize(R.dimen.feed_top_padding_large))
    }

    // The height is 0 before the first layout, so the available height passed on would then be
    // negative; with a height of 1800 and an offset of 120 it is 1680.
    val viewportHeight: Int = binding.feedRv.height

    screenModel.updateAvailableHeight(viewportHeight - resources.getDimensionPixelSize(R.dimen.feed_top_offset))

    val screenModelExplore: Boolean = screenModel.showExploreControl
    if (!screenModelExplore) {
      binding.feedExploreControl.isGone = true
    } else {
      // requireNotNull throws if SortType.resolve finds no tab for this source and period.
      binding.feedExploreControl.setSortType(requireNotNull(SortType.resolve(screenModel.feedContent.type, screenModel.feedContent.period)))
      binding.feedExploreControl.setLayoutType(ColumnLayout.fromSingleColumnFlag(screenModel.isOneColumn))
      binding.feedExploreControl.isVisible = true
    }

    // An authorized, finished load with no posts is always shown in one column
    val isEmptyAfterLoading: Boolean = screenModel.isAuthorized && !screenModel.isLoading && screenModel.buildDisplayList().isEmpty()

    // The key is the same expression the block resolves. A grid feed that finished loading empty
    // gives the key true, and the block picks one column. A populated one-column feed also gives
    // true, so moving between those two states does not reconfigure.
    binding.feedRv.actionIfChanged(screenModel.isOneColumn || isEmptyAfterLoading) {

      val oneColumn: Boolean = when {

        isEmptyAfterLoading -> true
        else -> screenModel.isOneColumn
      }

      // A header or tabs make the grid use the large top padding.
      configureRecycler(oneColumn, screenModel.feedContent.hasHeader || screenModel.feedContent.hasTabs)
    }

    // The list goes to the presenter together with updateMode rather than straight to the adapter;
    // submitDisplayItems is the method that places a list in the adapter.
    presenter.updateDisplayItems(buildDisplayItems(), screenModel.updateMode)

    updateEmptyState(screenModel)
  }

  /**
   * For an empty complaints feed the list is hidden and the complaints layout is shown in its
   * place, and in every other case the reverse. On the user's own profile the layout's bottom
   * margin is 198dp, converted by dpToPx, plus the extra margin; elsewhere it is the normal
   * margin.
   */
  private fun updateEmptyState(screenModel: ScreenModel) {

    val normalMargin: Int = resources.getDimensionPixelSize(R.dimen.complaints_empty_margin_bottom)
    val feedErrorBtnMargin: Int = resources.getDimensionPixelSize(R.dimen.complaints_empty_margin_bottom_extra)
    val extendedMargin: Int = binding.feedRv.dpToPx(198f) + feedErrorBtnMargin

    binding.feedRv.isGone = screenModel.isContentEmpty && screenModel.feedContent.isComplaints

    binding.layoutComplaintsEmpty.root.isVisible = screenModel.isContentEmpty && screenModel.feedContent.isComplaints

    binding.layoutComplaintsEmpty.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {

      bottomMargin = when (screenModel.isMyProfile) {
        true -> extendedMargin
        false -> normalMargin
      }
    }
  }

  /**
   * Builds the adapter list from lastScreenModel. The empty stub needs all four conditions:
   * loading finished, user authorized, nothing to display, and an EmptyLoadState.
   */
  private fun buildDisplayItems(): ItemList {
    val model: ScreenModel = lastScreenModel ?: return ItemList.create()

    val showEmptyStub: Boolean = !model.isLoading && model.isAuthorized && model.buildDisplayList().isEmpty() && model.loadState is EmptyLoadState
    val emptyStateMessageRes: Int = when (showEmptyStub) {
      true -> R.string.feed_empty_stub_message
      false -> R.string.feed_empty_state_message
    }

    // The first match wins, so a top feed uses the top offset even when it is also a home feed. A
    // home feed that is not the top feed gets the home offset, and every other feed gets the
    // default offset.
    val dimenRes: Int = when {

      model.feedContent.isTopFeed -> R.dimen.feed_top_offset
      !model.feedContent.isTopFeed && model.feedContent.isHomeFeed -> R.dimen.feed_home_empty_state_offset
      else -> R.dimen.feed_empty_state_offset
    }

    val items: ItemList = ItemList.create()

    // The stub branch hides the explore control and returns only the retry item, skipping the
    // create-post, rocketed and empty-state entries.
    if (showEmptyStub) {
      binding.feedExploreControl.isGone = true
      items.add(retryController)
    } else {
      if (model.isOneColumn) {
        // Each mapped view state is paired with its controller. Because this when is a statement
        // without else, any state type not listed is dropped. A divider carries no data, so only
        // its controller is added.
        for (item in feedMapper.map(model)) {
          when (item) {
            is AuthorItem -> items.add(item, authorController)
            is TitleItem -> items.add(item, titleController)
            is ActionItem -> items.add(item, actionController)
            is TextItem -> items.add(item, textItemController)
            is ImageItem -> items.add(item, imageItemController)
            is VideoItem -> items.add(item, videoItemController)
            is LinkItem -> items.add(item, linkItemController)
            is AnimatedImageItem -> items.add(item, animatedImageController)
            is DividerItem -> items.add(dividerController)
            is ExpandButtonItem -> items.add(item, btnExpandController)
            is CollapseButtonItem -> items.add(item, btnCollapseController)
            is CarouselItem -> items.add(item, carouselItemController)
          }
        }
      } else {
        // The invisible placeholder comes first in the grid, matching setFirstInvisibleItemEnabled
        // in configureRecycler.
        items.add(placeholderController)
        items.addAll(gridMapper.map(model), gridControllerLazy)
      }
      // Each addIf adds its item only when its flag is true, after the feed items, in this order:
      // create post, rocketed stub, empty state.
      items.addIf(model.showCreatePost, model.feedContent.profile, headerController)
      items.addIf(model.showRocketedStub, ProfileStubType.ROCKETED_POSTS, rocketedController)
      items.addIf(model.showEmptyState, EmptyStateBundle(getString(emptyStateMessageRes), model.feedContent.isHomeFeed, resources.getDimensionPixelSize(dimenRes)), emptyStateController)
    }

    return items
  }

  /**
   * Stores the visibility passed to the ViewPager-era hint so isVisibleToUser can report it later.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    userVisible = isVisibleToUser
  }

  override fun onRender(screenModel: ScreenModel) {
    renderScreen(screenModel)
  }

  override fun getScreenName(): String {
    return "PostsFragmentView"
  }

  override fun createPresenter(): BaseFragmentPresenter<*, *> {
    // When the fragment has no arguments, the factory receives an empty bundle.
    return AppDependencies.presenterFactory().invoke(arguments ?: bundleOf(), PostsFragmentView::class)
  }

  override fun onPostTypeSelected(type: PostType) {

    presenter.onPostTypeSelected(type)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = ExploreFragmentBinding.inflate(inflater, container, false)

    return binding.root
  }

  /**
   * Does nothing when the next item's view is already laid out. Otherwise it jumps without
   * animation, then after the next global layout aligns that view to the bottom. For position 4 it
   * targets item 5; if item 5 still has no view after layout, it stops.
   */
  fun smoothScrollToNext(position: Int) {
    val nextPosition: Int = position + 1
    val layoutManager: RecyclerView.LayoutManager = binding.feedRv.layoutManager ?: return
    if (layoutManager.findViewByPosition(nextPosition) != null) return
    binding.feedRv.scrollToPosition(nextPosition)
    binding.feedRv.doOnGlobalLayout {
      val view: View? = layoutManager.findViewByPosition(nextPosition)
      view ?: return@doOnGlobalLayout
      binding.feedRv.alignViewToBottom(view)
    }
  }

  fun scrollToTop() {

    binding.feedRv.scrollToPosition(0)
  }

  /**
   * Precondition: the item at position must be laid out and be a FeedActionView; otherwise the
   * cast throws. After resetting the rating, it asks the adapter to rebind that row.
   */
  fun collapseActionItem(position: Int) {
    val activeButton: FeedActionView = binding.feedRv.layoutManager?.findViewByPosition(position) as FeedActionView
    activeButton.resetRating()
    adapter.notifyItemChanged(position)
  }

  /**
   * Has the same precondition as collapseActionItem; the callback runs once the view reports that
   * its animation has ended.
   */
  fun animateActionItem(position: Int, onAnimationEndAction: () -> Unit) {
    val activeButton: FeedActionView = binding.feedRv.layoutManager?.findViewByPosition(position)
      as FeedActionView
    activeButton.runOnAnimationEnd { onAnimationEndAction() }
  }

  override fun provideLoadStateRenderer(): PlaceholderScreenAdapter {
    return placeHolderViewLoadStateRenderer
  }

  /**
   * The order matters: controllers and settings first, then the load-state renderer that
   * provideLoadStateRenderer returns, then the listeners that use the presenter.
   */
  override fun onViewReady(savedInstanceState: Bundle?, isAfterRotation: Boolean) {
    initControllers()
    initPlaceHolderRenderer()
    initListeners(isAfterRotation)
  }

  override fun onDestroyView() {
    // The adapter is a field that outlives the view, so it is detached here before the binding is
    // cleared; the layout managers are rebuilt in initControllers for the next view.
    binding.feedRv.layoutManager = null
    binding.feedRv.adapter = null
    _binding = null
    super.onDestroyView()
  }

  override fun providePresenters(): Array<FeedPresenter> {
    return arrayOf(presenter)
  }

  override fun onPlaybackResumed() {
    // Playback callbacks can arrive before presenter is assigned, so the check keeps the lateinit
    // read from throwing.
    if (::presenter.isInitialized) {
      presenter.resumePlayback()
    }
  }

  override fun onPlaybackPaused() {
    if (::presenter.isInitialized) {
      presenter.pausePlayback()
    }
  }

  /**
   * Replays the state captured in submitDisplayItems, so it is meant to be called after a new list
   * has been laid out.
   */
  fun restoreLayoutState() {
    binding.feedRv.layoutManager?.onRestoreInstanceState(savedLayoutState)
  }

  private fun applyFeedSettings(recyclerView: RecyclerView, settings: FeedRecyclerViewSettings) {
    recyclerView.layoutManager = settings.layoutManager
    recyclerView.setPadding(settings.paddingStart, settings.paddingTop, settings.paddingEnd, settings.paddingBottom)
  }

  fun isVisibleToUser(): Boolean {
    return userVisible
  }

  /**
   * Has the same precondition as collapseActionItem; the view shows its error state, and then its
   * row is rebound.
   */
  private fun refreshActionItem(position: Int) {
    val activeButton: FeedActionView = binding.feedRv.layoutManager?.findViewByPosition(position) as FeedActionView

    activeButton.showError()
    adapter.notifyItemChanged(position)
  }

  /**
   * Each call replaces the click listener, so a click acts on the postId from the latest call and
   * then hides the button.
   */
  fun setupFab(postId: Long) {
    floatingButton?.show()
    floatingButton?.setOnClickListener { this.onFabClick(postId, it) }
  }

  private fun onFabClick(postId: Long, v: View) {
    presenter.onFabClicked(postId)
    hideFab()
  }

  fun hideFab() {
    floatingButton?.hide()
  }

  fun showOfflineMessage() {
    messageController.showMessage(R.string.feed_offline_message)
  }

  /**
   * The layout state is saved before the items change so restoreLayoutState can return to it.
   * requireNotNull throws if no screen model has been rendered yet.
   */
  fun submitDisplayItems(displayItems: ItemList) {
    val layoutManager: RecyclerView.LayoutManager? = binding.feedRv.layoutManager
    savedLayoutState = layoutManager?.onSaveInstanceState()
    adapter.setItems(displayItems, requireNotNull(lastScreenModel?.paginationState))
  }

  fun showSearchMessage() {
    messageController.showMessage(R.string.feed_search_message)
  }

  /**
   * Builds the selectable types with the current one marked. On the main screen with interesting
   * feeds available and a moderator with 3 complaints, the list is INTERESTING, HOT, NEW, TOP,
   * COMPLAINTS. On the user's own profile with complaints it is HOT, NEW, TOP, COMPLAINTS.
   * Otherwise it is HOT, NEW, TOP.
   */
  fun showFeedTypeSelector(screenModel: ScreenModel) {
    val modalBottomSheet: FeedTypeSelectorSheet = FeedTypeSelectorSheet.newInstance()
    val interesting: SelectableFeedType = SelectableFeedType(FeedType.INTERESTING, screenModel.currentFeedType == FeedType.INTERESTING)
    val hot: SelectableFeedType = SelectableFeedType(FeedType.HOT, screenModel.currentFeedType == FeedType.HOT)
    val new: SelectableFeedType = SelectableFeedType(FeedType.NEW, screenModel.currentFeedType == FeedType.NEW)
    val top: SelectableFeedType = SelectableFeedType(FeedType.TOP, screenModel.currentFeedType == FeedType.TOP)
    val complaints: SelectableFeedType = SelectableFeedType(FeedType.COMPLAINTS, screenModel.currentFeedType == FeedType.COMPLAINTS)

    val fullList: MutableList<SelectableFeedType> = mutableListOf(hot, new, top)

    if (screenModel.isMainScreen) {

      if (screenModel.isInterestingAvailable) {
        fullList.add(0, interesting)
      }
      if (screenModel.isAuthorized && screenModel.isModerator()
          && screenModel.complaintsCount > 0
      ) {
        fullList.add(complaints)
      }
    } else if (screenModel.isMyProfile && screenModel.hasComplaints) {
      fullList.add(complaints)
    }
    // The target fragment and request code send the sheet's choice back to onActivityResult.
    modalBottomSheet.setTargetFragment(this, REQUEST_CODE_FEED_TYPE_SHEET)
    modalBottomSheet.show(parentFragmentManager, "FeedTypeSelectorBottom")
    modalBottomSheet.setItems(fullList)
  }

  fun showLayoutMessage() {

    messageController.showMessage(R.string.feed_layout_message)
  }

  /**
   * Only RESULT_OK results are handled. TOP goes through reloadFeed instead of onFeedTypeSelected.
   * A missing or null extra skips the let block, but an extra of another type makes the cast
   * throw. super runs in every case.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {

        REQUEST_CODE_FEED_TYPE_SHEET -> (data?.extras?.get("FEED_TYPE")
            as FeedType?)?.let {
          when (it) {
            FeedType.TOP -> reloadFeed()
            else -> presenter.onFeedTypeSelected(it)
          }
        }

        REQUEST_CALL_FEED_PERIOD -> (data?.extras?.get("FEED_PERIOD")
            as FeedQuery.TimePeriod?)?.let {
          presenter.onPriraLinSelected(it)
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * current may be null, and then none of the four periods is marked as selected.
   */
  fun showPeriodSelector(current: FeedQuery.TimePeriod?) {
    val modalBottomSheet: PriraLinSheetFragment = PriraLinSheetFragment.create()
    val day:              SelectablePeriod        = SelectablePeriod(FeedQuery.TimePeriod.DAY, current == FeedQuery.TimePeriod.DAY)
    val week:             SelectablePeriod        = SelectablePeriod(FeedQuery.TimePeriod.WEEK, current == FeedQuery.TimePeriod.WEEK)
    val month:            SelectablePeriod        = SelectablePeriod(FeedQuery.TimePeriod.MONTH, current == FeedQuery.TimePeriod.MONTH)
    val all:              SelectablePeriod        = SelectablePeriod(FeedQuery.TimePeriod.ALL, current == FeedQuery.TimePeriod.ALL)
    modalBottomSheet.setTargetFragment(this, REQUEST_CALL_FEED_PERIOD)
    modalBottomSheet.show(parentFragmentManager, "PriraLinSelectorBottom")
    modalBottomSheet.showPeriods(listOf(day, week, month, all))
  }

  fun showSortMessage(ascending: Boolean) {
    messageController.showMessage(if (ascending)
      R.string.feed_sort_ascending_message
    else
      R.string.feed_sort_descending_message)
  }

  fun showPinMessage() {
    messageController.showMessage(R.string.feed_pin_message)
  }

  /**
   * The primary button only closes the sheet; the secondary one closes it and then asks the
   * presenter to update the post at that position.
   */
  fun showPostMenu(post: Post, position: Int) {
    val sheet: RocketDialogFragment = RocketDialogFragment()
    sheet.setOnPrimaryClick {
      sheet.dismiss()
    }
    sheet.setOnSecondaryClick {
      sheet.dismiss()
      presenter.updateFeedPost(post, position)
    }
    sheet.show(parentFragmentManager, RocketDialogFragment::class.java.canonicalName)
  }

  fun showLikeMessage() {
    messageController.showMessage(R.string.feed_like_message)
  }

  fun showFilterMessage() {
    messageController.showMessage(R.string.feed_filter_message)
  }

  fun showBlockMessage() {
    messageController.showMessage(R.string.feed_block_message)
  }

  fun showSaveMessage() {
    messageController.showMessage(R.string.feed_save_message)
  }

  fun showMuteMessage() {
    messageController.showMessage(R.string.feed_block_message)
  }

  fun showEditMessage() {
    messageController.showMessage(R.string.feed_edit_message)
  }

  fun showEmptyMessage() {
    messageController.showMessage(R.string.feed_empty_result_message)
  }

  fun showShareMessage() {
    messageController.showMessage(R.string.feed_share_message)
  }

  fun showCopyMessage() {
    messageController.showMessage(R.string.feed_copy_message)
  }

  fun showMoveMessage() {
    messageController.showMessage(R.string.feed_move_message)
  }

  fun showErrorMessage() {
    messageController.showMessage(R.string.feed_error_message)
  }

  fun showDeleteMessage() {
    messageController.showMessage(R.string.feed_delete_message)
  }

  fun showPrivacyMessage() {
    messageController.showMessage(R.string.feed_privacy_message)
  }

  fun showReportMessage() {
    messageController.showMessage(R.string.feed_report_message)
  }

  /**
   * Shows the hide message, then puts the action view at position into its error state and rebinds
   * that row.
   */
  fun hideActionItem(position: Int) {
    messageController.showMessage(R.string.feed_hide_message)
    refreshActionItem(position)
  }

  fun showUnhideMessage(position: Int) {
    messageController.showMessage(R.string.feed_unhide_message)
    refreshActionItem(position)
  }

  fun showHideMessage(position: Int) {
    messageController.showMessage(R.string.feed_hide_message)
    refreshActionItem(position)
  }

  fun showHelpMessage() {
    messageController.showMessage(R.string.feed_help_message)
  }

  /**
   * overridePendingTransition takes effect only right after startActivity, so the two calls must
   * stay together.
   */
  fun openRoute(intentFactory: IntentFactory) {
    super.startActivity(intentFactory.createIntent(requireContext()))
    requireActivity().overridePendingTransition(R.anim.route_enter, R.anim.route_exit)
  }

  /**
   * These codes tell the two sheets' results apart in onActivityResult.
   */
  private companion object {
    const val REQUEST_CODE_FEED_TYPE_SHEET: Int = 123
    const val REQUEST_CALL_FEED_PERIOD: Int = 124
  }
}

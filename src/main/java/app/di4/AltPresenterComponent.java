package app.di4;

import app.badge.BadgeSource;
import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorDebouncerProvider;
import app.deletepost.DeletePostDialogFragment;
import app.deletepost.DeletePostDialogInjector;
import app.deletepost.DeletePostPresenter;
import app.di.ActivityNavigatorProvider;
import app.di.ArgsProvider;
import app.di.DependenciesProvider;
import app.di.DialogProvider;
import app.di.PresenterProvider;
import app.di.ScreenEventsProvider;
import app.di.ScreenModule;
import app.di.ScreenStateProvider;
import app.di.SessionNavigatorProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.feed.FeedPresenter;
import app.feed.PostsFragmentInjector;
import app.feed.PostsFragmentView;
import app.feed.VisibleItemScrollListener;
import app.feed.grid.GridItemsMapper;
import app.feed.player.PlayerVisibilityTracker;
import app.feed.render.HtmlTextFormatter;
import app.feed.render.MenuStateMapper;
import app.feed.render.PostContentBuilder;
import app.feed.render.PostItemsMapper;
import app.feed.render.PostViewMapper;
import app.feed.render.PostViewStateMapper;
import app.feed.render.ScreenMetrics;
import app.inject2.AddUserToBlacklistConfirmDialogFragment;
import app.inject2.AddUserToBlacklistPresenter;
import app.inject2.FragmentInjector;
import app.moderation.ModerationDeleteContentDialog;
import app.moderation.ModerationDeleteContentInjector;
import app.moderation.ModerationDeleteContentPresenter;
import app.rewards.RocketRewardStore;
import app.share2.ShareTargetReceiver;
import app.snackbar.SnackbarShower;
import activity.ActivityNavigator;
import args.ScreenArgsHolder;
import dependencies.ScreenDependencies;
import provider.DependencyProvider;
import events.ScreenEventDelegateManager;
import session.SessionNavigator;
import dialog.DialogNavigator;
import post.menu.PostActionMenuBuilder;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ui.tagchooser.TagChooserDialog;
import ui.tagchooser.TagChooserDialogInjector;
import ui.tagchooser.TagChooserPresenter;
import presentation.PresentationStarter;

/**
 * Screen component for the feed. It has the same layout as the post screen component, with extra
 * scoped mappers used by the feed view.
 */
public final class AltPresenterComponent implements FeedScreen.FeedScreenComponent {

  private final AltPresenterComponent self = this;

  private final ScreenModule presentationModule;
  private final ErrorDebouncerFactory dataModule;
  private final FeedScreen.FeedScreenModule screenModule;
  private final FeedScreen.FeedScreenFactory screenComponent;
  private final AppComponent appComponent;
  private DependencyProvider<ScreenDependencies> screenDependenciesProvider;
  private DependencyProvider<SessionNavigator> sessionNavigatorProvider;
  private DependencyProvider<ScreenEventDelegateManager> screenEventDelegateManagerProvider;
  private DependencyProvider<ScreenArgsHolder> screenArgsHolderProvider;
  private DependencyProvider<SnackbarShower> snackbarShowerProvider;
  private DependencyProvider<PresentationStarter> presentationStarterProvider;
  private DependencyProvider<ActivityNavigator> activityNavigatorProvider;
  private DependencyProvider<BasePresenterDependency> basePresenterDependencyProvider;
  private DependencyProvider<DialogNavigator> dialogNavigatorProvider;
  private DependencyProvider<ShareTargetReceiver> shareTargetReceiverProvider;
  private DependencyProvider<PlayerVisibilityTracker> playerVisibilityTrackerProvider;
  private DependencyProvider<VisibleItemScrollListener> visibleItemScrollListenerProvider;
  private DependencyProvider<FeedPresenter> feedPresenterProvider;
  private DependencyProvider<ScreenMetrics> screenMetricsProvider;
  private DependencyProvider<PostActionMenuBuilder> postActionMenuBuilderProvider;
  private DependencyProvider<MenuStateMapper> menuStateMapperProvider;
  private DependencyProvider<PostViewMapper> postViewMapperProvider;
  private DependencyProvider<PostViewStateMapper> postViewStateMapperProvider;
  private DependencyProvider<PostItemsMapper> postItemsMapperProvider;
  private DependencyProvider<GridItemsMapper> gridItemsMapperProvider;

  public static AltBuilder builder() {
    return new AltBuilder();
  }

  /**
   * Only presentationModule, screenModule and appComponent can be set. dataModule and
   * screenComponent always take their default instances.
   */
  public static final class AltBuilder {
    private ScreenModule presentationModule;
    private ErrorDebouncerFactory dataModule;
    private FeedScreen.FeedScreenModule screenModule;
    private FeedScreen.FeedScreenFactory screenComponent;
    private AppComponent appComponent;

    private AltBuilder() {
    }

    public AltBuilder presentationModule(ScreenModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public AltBuilder screenModule(FeedScreen.FeedScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public AltBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * appComponent is the only required part. Leaving it unset fails in checkBuilderRequirement.
     */
    public FeedScreen.FeedScreenComponent build() {
      if (presentationModule == null) {
        this.presentationModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new FeedScreen.FeedScreenModule();
      }
      if (screenComponent == null) {
        this.screenComponent = new FeedScreen.FeedScreenFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AltPresenterComponent(presentationModule, dataModule, screenModule, screenComponent, appComponent);
    }
  }

  /**
   * Not scoped: each dialog injection creates a new presenter, all backed by the single
   * FeedPresenter.
   */
  private AddUserToBlacklistPresenter createAddUserToBlacklistPresenter() {
    return ShopProviderFactory.provide(screenModule, feedPresenterProvider.get());
  }

  private DeletePostPresenter createDeletePostPresenter() {
    return WalletProviderFactory.provide(screenModule, feedPresenterProvider.get());
  }

  /**
   * Indexes here must match the cases in AltProviderSwitch.get(). Index 13 (PostItemsMapper)
   * reaches 14, 15, 16, 17 and 18 through createPostContentBuilder.
   */
  private void initProviders(ScreenModule presentationModule, ErrorDebouncerFactory dataModule,
      FeedScreen.FeedScreenModule screenModule,
      FeedScreen.FeedScreenFactory screenComponent, AppComponent appComponent) {

    screenDependenciesProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 3));

    sessionNavigatorProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 2));

    screenEventDelegateManagerProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 4));

    screenArgsHolderProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 7));

    snackbarShowerProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 6));

    presentationStarterProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 5));

    activityNavigatorProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 8));

    basePresenterDependencyProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 1));

    dialogNavigatorProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 9));

    playerVisibilityTrackerProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 11));

    visibleItemScrollListenerProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 12));

    feedPresenterProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 0));

    shareTargetReceiverProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 10));

    screenMetricsProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 14));

    postActionMenuBuilderProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 16));

    menuStateMapperProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 15));

    postViewMapperProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 17));

    postViewStateMapperProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 18));

    // This number is lower than its dependencies' indexes. That is fine because values are
    // resolved lazily on get(), not in this order.
    postItemsMapperProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 13));

    gridItemsMapperProvider = ScopedProvider.of(new AltProviderSwitch<>(self, 19));

  }

  @Override
  public void inject3(DeletePostDialogFragment dialog) {
    injectDeletePostDialogFragment(dialog);
  }

  @Override
  public void inject(ModerationDeleteContentDialog dialog) {
    injectModerationDeleteContentDialog(dialog);
  }

  @Override
  public void inject2(TagChooserDialog dialog) {
    injectTagChooserDialog(dialog);
  }

  @Override
  public void inject(PostsFragmentView view) {
    injectPostsFragmentView(view);
  }

  @Override
  public void inject(AddUserToBlacklistConfirmDialogFragment fragment) {
    injectAddUserToBlacklistConfirmDialogFragment(fragment);
  }

  private DeletePostDialogFragment injectDeletePostDialogFragment(DeletePostDialogFragment dialog) {
    DeletePostDialogInjector.inject(dialog, createDeletePostPresenter());
    return dialog;
  }

  private ModerationDeleteContentDialog injectModerationDeleteContentDialog(ModerationDeleteContentDialog dialog) {
    ModerationDeleteContentInjector.inject(dialog, createModerationDeleteContentPresenter());
    return dialog;
  }

  private TagChooserDialog injectTagChooserDialog(TagChooserDialog dialog) {
    TagChooserDialogInjector.inject(dialog, createTagChooserPresenter());
    return dialog;
  }

  /**
   * The PostItemsMapper and the GridItemsMapper share one scoped PostViewMapper, index 17.
   */
  private PostsFragmentView injectPostsFragmentView(PostsFragmentView view) {
    PostsFragmentInjector.injectFeedPresenter(view, feedPresenterProvider.get());
    PostsFragmentInjector.injectSnackbar(view, snackbarShowerProvider.get());
    PostsFragmentInjector.injectPostItemsMapper(view, postItemsMapperProvider.get());
    PostsFragmentInjector.injectGridItemsMapper(view, gridItemsMapperProvider.get());
    return view;
  }

  private AddUserToBlacklistConfirmDialogFragment injectAddUserToBlacklistConfirmDialogFragment(
      AddUserToBlacklistConfirmDialogFragment fragment) {
    FragmentInjector.inject(fragment, createAddUserToBlacklistPresenter());
    return fragment;
  }

  // Creates the dependency selected by index; wrapped in scoped providers above.
  private static final class AltProviderSwitch<T> implements DependencyProvider<T> {

    private final AltPresenterComponent component;
    private final int index;

    AltProviderSwitch(AltPresenterComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    /**
     * Unchecked cast keyed by index. Anything outside 0..19 throws an AssertionError.
     */
    @Override
    public T get() {
      switch (index) {
        case 0:
          // The RocketRewardStore is created here directly rather than scoped. It exists once only
          // because this case is scoped.
          return (T) new FeedPresenter(component.basePresenterDependencyProvider.get(), RouterProvider.provideRouter(component.screenModule), Preconditions.checkComponentNotNull(component.appComponent.getCrashReporter()), component.activityNavigatorProvider.get(), component.dialogNavigatorProvider.get(), component.shareTargetReceiverProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getPrefsProvider()), Preconditions.checkComponentNotNull(component.appComponent.getSyncScheduler()), Preconditions.checkComponentNotNull(component.appComponent.getImageLoader()), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getImageCache()), Preconditions.checkComponentNotNull(component.appComponent.getMedia()), component.playerVisibilityTrackerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getNavigator()), Preconditions.checkComponentNotNull(component.appComponent.getNetworkState()), Preconditions.checkComponentNotNull(component.appComponent.getAuthInteractor()), component.visibleItemScrollListenerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getSessionChangedInteractor()), Preconditions.checkComponentNotNull(component.appComponent.getAnalyticsSink()), Preconditions.checkComponentNotNull(component.appComponent.getAuthApi()), component.createRocketRewardStore());
        case 1:
          return (T) PresenterProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.sessionNavigatorProvider.get(), component.screenEventDelegateManagerProvider.get(), component.presentationStarterProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());
        case 2:
          return (T) DependenciesProvider.provide(component.presentationModule, component.screenDependenciesProvider.get());
        case 3:
          return (T) ArgsProvider.provide(component.presentationModule);
        case 4:
          return (T) ScreenStateProvider.provide(component.presentationModule);
        case 5:
          return (T) ErrorDebouncerProvider.provide(component.dataModule, component.snackbarShowerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));
        case 6:
          return (T) ActivityNavigatorProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.screenArgsHolderProvider.get());
        case 7:
          // Case 7 resolves case 2, which resolves case 3. Keep this chain free of cycles.
          return (T) SessionNavigatorProvider.provide(component.presentationModule, component.sessionNavigatorProvider.get());
        case 8:
          return (T) ScreenEventsProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.screenArgsHolderProvider.get(), component.screenEventDelegateManagerProvider.get());
        case 9:
          return (T) DialogProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.screenArgsHolderProvider.get());
        case 10:
          return (T) new ShareTargetReceiver(Preconditions.checkComponentNotNull(component.appComponent.getContext()));
        case 11:
          // Unlike the post screen, the tracker here takes a BadgeSource built from
          // screenComponent and the network client.
          return (T) new PlayerVisibilityTracker(component.createBadgeSource(), Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), Preconditions.checkComponentNotNull(component.appComponent.getMedia()));
        case 12:
          return (T) new VisibleItemScrollListener();
        case 13:
          return (T) new PostItemsMapper(component.createPostContentBuilder());
        case 14:
          return (T) new ScreenMetrics(Preconditions.checkComponentNotNull(component.appComponent.getContext()));
        case 15:
          return (T) new MenuStateMapper(Preconditions.checkComponentNotNull(component.appComponent.getContext()), component.postActionMenuBuilderProvider.get());
        case 16:
          return (T) new PostActionMenuBuilder();
        case 17:
          // The HtmlTextFormatter is unscoped. Each mapper and content builder gets its own
          // instance.
          return (T) new PostViewMapper(Preconditions.checkComponentNotNull(component.appComponent.getContext()), new HtmlTextFormatter());
        case 18:
          return (T) new PostViewStateMapper();
        case 19:
          return (T) new GridItemsMapper(component.postViewMapperProvider.get());
        default:
          throw new AssertionError(index);
      }
    }
  }

  private ModerationDeleteContentPresenter createModerationDeleteContentPresenter() {
    return HistoryProviderFactory.provide(screenModule, feedPresenterProvider.get());
  }

  private BadgeSource createBadgeSource() {
    return DependencyProviderFactory.provide(screenComponent, Preconditions.checkComponentNotNull(appComponent.getNetworkClient2()));
  }

  /**
   * Not scoped: this runs only when case 13 builds the PostItemsMapper, and it reuses the scoped
   * mappers.
   */
  private PostContentBuilder createPostContentBuilder() {
    return new PostContentBuilder(screenMetricsProvider.get(), menuStateMapperProvider.get(), postViewMapperProvider.get(), postViewStateMapperProvider.get(), new HtmlTextFormatter());
  }

  private RocketRewardStore createRocketRewardStore() {
    return new RocketRewardStore(Preconditions.checkComponentNotNull(appComponent.getSharedPreferences()));
  }

  private TagChooserPresenter createTagChooserPresenter() {
    return InteractorProvider.provideInteractor(screenModule, feedPresenterProvider.get());
  }

  /**
   * Fields are set before initProviders so that any later get() sees them.
   */
  private AltPresenterComponent(ScreenModule presentationModule, ErrorDebouncerFactory dataModule,
      FeedScreen.FeedScreenModule screenModule,
      FeedScreen.FeedScreenFactory screenComponent, AppComponent appComponent) {
    this.presentationModule = presentationModule;
    this.appComponent = appComponent;
    this.dataModule = dataModule;
    this.screenModule = screenModule;
    this.screenComponent = screenComponent;
    initProviders(presentationModule, dataModule, screenModule, screenComponent, appComponent);
  }
}

/*
 * Assembles the feed screen's object graph from an AppComponent and four screen-level modules,
 * then injects the posts fragment and four dialog types. A builder collects the modules, and the
 * constructor installs one memoizing provider per shared dependency. Each provider delegates to
 * AltProviderSwitch, which builds its object on demand from other providers and AppComponent
 * getters. Nothing is created until the first inject call. After that each shared object lives as
 * long as this component, so the fragment and every dialog injected through one instance share a
 * single FeedPresenter.
 */
package app.di4;

import app.badge.BadgeSource;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.deletepost.DeletePostDialogFragment;
import app.deletepost.OwnerBinder;
import app.deletepost.DeletePostPresenter;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import post.menu.PostActionMenuBuilder;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ui.tagchooser.TagChooserDialog;
import ui.tagchooser.TagChooserDialogInjector;
import ui.tagchooser.TagChooserPresenter;

public final class AltPresenterComponent implements FeedRouter.FeedComponent {

  /**
   * Handed to every AltProviderSwitch so the switch can read the modules and the sibling provider
   * fields when get() runs, not when the switch is constructed.
   */
  private final AltPresenterComponent self = this;

  private final ScreenModule presentationModule;
  /**
   * The builder has no setter for dataModule or screenComponent, so build() always gives both a
   * fresh no-arg instance.
   */
  private final MessageErrorDebouncerFactory dataModule;
  private final FeedRouter.FeedModule screenModule;
  private final FeedRouter.FeedBadgeSourceFactory screenComponent;
  /**
   * Required input: every AppComponent getter used in AltProviderSwitch and the create methods is
   * read through this field.
   */
  private final AppComponent appComponent;
  /**
   * Each provider field is assigned exactly once in initProviders, so none is null once the
   * constructor returns.
   */
  private Provider<scope.Companion> screenScopeProvider;
  private Provider<ScreenState> screenStateProvider;
  private Provider<ScreenEventDelegateManager> screenEventDelegateManagerProvider;
  private Provider<SnackbarShower> snackbarShowerProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<ActivityNavigator> activityNavigatorProvider;
  private Provider<BasePresenterDependency> basePresenterDependencyProvider;
  private Provider<DialogNavigator> dialogNavigatorProvider;
  private Provider<ShareTargetReceiver> shareTargetReceiverProvider;
  private Provider<PlayerVisibilityTracker> playerVisibilityTrackerProvider;
  private Provider<VisibleItemScrollListener> visibleItemScrollListenerProvider;
  private Provider<FeedPresenter> feedPresenterProvider;
  private Provider<ScreenMetrics> screenMetricsProvider;
  private Provider<PostActionMenuBuilder> postActionMenuBuilderProvider;
  private Provider<MenuStateMapper> menuStateMapperProvider;
  private Provider<PostViewMapper> postViewMapperProvider;
  private Provider<PostViewStateMapper> postViewStateMapperProvider;
  private Provider<PostItemsMapper> postItemsMapperProvider;
  private Provider<GridItemsMapper> gridItemsMapperProvider;

  public static AltBuilder builder() {
    return new AltBuilder();
  }

  public static final class AltBuilder {
    private ScreenModule presentationModule;
    private MessageErrorDebouncerFactory dataModule;
    private FeedRouter.FeedModule screenModule;
    private FeedRouter.FeedBadgeSourceFactory screenComponent;
    private AppComponent appComponent;

    private AltBuilder() {
    }

    /**
     * Setters reject null at once, so the only way to leave a module unset is to skip its setter;
     * build() then supplies a default.
     */
    public AltBuilder presentationModule(ScreenModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public AltBuilder screenModule(FeedRouter.FeedModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public AltBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(app).build() produces a component with a new ScreenModule,
     * MessageErrorDebouncerFactory, FeedModule and FeedBadgeSourceFactory. If appComponent was
     * never set, checkBuilderRequirement throws instead of building.
     */
    public FeedRouter.FeedComponent build() {
      if (presentationModule == null) {
        this.presentationModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new FeedRouter.FeedModule();
      }
      if (screenComponent == null) {
        this.screenComponent = new FeedRouter.FeedBadgeSourceFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AltPresenterComponent(presentationModule, dataModule, screenModule, screenComponent, appComponent);
    }
  }

  /**
   * Not scoped: each blacklist dialog injection gets a new presenter, made by ShopProviderFactory
   * from screenModule, and every such presenter wraps the one shared FeedPresenter.
   */
  private AddUserToBlacklistPresenter createAddUserToBlacklistPresenter() {
    return ShopProviderFactory.provide(screenModule, feedPresenterProvider.get());
  }

  /**
   * Same pattern through WalletProviderFactory: a new DeletePostPresenter per call around the
   * single FeedPresenter.
   */
  private DeletePostPresenter createDeletePostPresenter() {
    return WalletProviderFactory.provide(screenModule, feedPresenterProvider.get());
  }

  /**
   * Only assigns providers; nothing is built here. AltProviderSwitch reads sibling fields inside
   * get(), so the assignment order below does not matter, provided no get() runs before this
   * method finishes. That holds because the constructor calls it last.
   */
  private void initProviders() {

    // DoubleCheck makes repeated get() calls return the same object. For example, the index 2 and
    // index 4 objects both receive the one object built for index 3.
    screenScopeProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 3));

    screenStateProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 2));

    screenEventDelegateManagerProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 4));

    errorHandlerProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 7));

    snackbarShowerProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 6));

    activityNavigatorProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 8));

    basePresenterDependencyProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 1));

    dialogNavigatorProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 9));

    playerVisibilityTrackerProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 11));

    visibleItemScrollListenerProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 12));

    // Index 0 is the root. Its first get() cascades through indices 1, 2, 3, 4, 6, 7, 8, 9, 10, 11
    // and 12, building each of them once.
    feedPresenterProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 0));

    shareTargetReceiverProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 10));

    screenMetricsProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 14));

    postActionMenuBuilderProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 16));

    menuStateMapperProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 15));

    postViewMapperProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 17));

    postViewStateMapperProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 18));

    // Index 13 pulls 14, 15, 17 and 18 through createPostContentBuilder, and 15 in turn pulls 16.
    // Index 19 reuses the index 17 object, so both item mappers share one PostViewMapper.
    postItemsMapperProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 13));

    gridItemsMapperProvider = DoubleCheck.provider(new AltProviderSwitch<>(self, 19));

  }

  /**
   * Each public inject overload delegates to a private helper that performs the member injection
   * and returns the same object it was given.
   */
  @Override
  public void inject(DeletePostDialogFragment dialog) {
    injectDeletePostDialogFragment(dialog);
  }

  @Override
  public void inject(ModerationDeleteContentDialog dialog) {
    injectModerationDeleteContentDialog(dialog);
  }

  /**
   * Same delegation for the tag chooser dialog, exposed under the name inject2.
   */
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

  /**
   * A new DeletePostPresenter is made on every call, so injecting the same dialog twice hands it
   * two distinct presenters around the same FeedPresenter.
   */
  private DeletePostDialogFragment injectDeletePostDialogFragment(DeletePostDialogFragment dialog) {
    OwnerBinder.setOwner(dialog, createDeletePostPresenter());
    return dialog;
  }

  /**
   * The moderation dialog receives a presenter made by HistoryProviderFactory from screenModule
   * and the shared FeedPresenter.
   */
  private ModerationDeleteContentDialog injectModerationDeleteContentDialog(ModerationDeleteContentDialog dialog) {
    ModerationDeleteContentInjector.inject(dialog, createModerationDeleteContentPresenter());
    return dialog;
  }

  private TagChooserDialog injectTagChooserDialog(TagChooserDialog dialog) {
    TagChooserDialogInjector.inject(dialog, createTagChooserPresenter());
    return dialog;
  }

  /**
   * The order only decides when objects are first built. The FeedPresenter get() builds the whole
   * presenter chain. The snackbar get() then returns the index 6 object that index 7 already
   * created. The two mapper gets build the rendering chain.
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
    // FragmentInjector receives an unscoped presenter from createAddUserToBlacklistPresenter, new
    // on each call.
    FragmentInjector.inject(fragment, createAddUserToBlacklistPresenter());
    return fragment;
  }

  // Creates the dependency selected by index; wrapped in scoped providers above.
  private static final class AltProviderSwitch<T> implements Provider<T> {

    /**
     * Back-reference used to reach the modules, appComponent and the other provider fields at
     * get() time.
     */
    private final AltPresenterComponent component;
    /**
     * Selects the case in get(). It must match the type of the provider field this switch is
     * wrapped into: the cast is unchecked, so a mismatch only surfaces as a ClassCastException
     * where the value is used.
     */
    private final int index;

    AltProviderSwitch(AltPresenterComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Behind DoubleCheck, get() runs at most once per index per component. Every AppComponent
      // getter passes through checkNotNullFromComponent, which throws NullPointerException if the
      // getter returns null.
      AppComponent app = component.appComponent;
      switch (index) {
        case 0:
          // The FeedPresenter gets its router from RouterProvider over screenModule, and a
          // RocketRewardStore created here. Because this case runs once, there is one store per
          // component.
          return (T) new FeedPresenter(component.basePresenterDependencyProvider.get(), RouterProvider.provideRouter(component.screenModule), Preconditions.checkNotNullFromComponent(app.getCrashReporter()), component.activityNavigatorProvider.get(), component.dialogNavigatorProvider.get(), component.shareTargetReceiverProvider.get(), Preconditions.checkNotNullFromComponent(app.getPrefsProvider()), Preconditions.checkNotNullFromComponent(app.getSyncScheduler()), Preconditions.checkNotNullFromComponent(app.getImageLoader()), Preconditions.checkNotNullFromComponent(app.getRouter()), Preconditions.checkNotNullFromComponent(app.getMedi2a()), component.playerVisibilityTrackerProvider.get(), component.visibleItemScrollListenerProvider.get(), Preconditions.checkNotNullFromComponent(app.getSessionChangedInteractor()), Preconditions.checkNotNullFromComponent(app.getRxBus()), component.createRocketRewardStore());
        case 1:
          // Index 1 combines the objects from indices 2, 4, 7 and 8 with AppComponent schedulers
          // and activity holder into the BasePresenterDependency handed to the presenter.
          return (T) BasePresenterDependencyFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.getSchedulersProvider()), component.screenStateProvider.get(), component.screenEventDelegateManagerProvider.get(), component.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(app.getActivityHolder()), component.activityNavigatorProvider.get());
        case 2:
          // Indices 2 and 4 both depend on index 3, which needs only AppComponent storage, so 3 is
          // always built before either of them.
          return (T) ActivityScopedNavigatorFactory.provide(component.presentationModule, component.screenScopeProvider.get());
        case 3:
          return (T) ActivityRouterFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.getStorage()));
        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(component.presentationModule, component.screenScopeProvider.get());
        case 6:
          // Index 6 is what snackbarShowerProvider hands out. It is built by ScreenScopeFactory
          // from the activity provider, and the same object is passed into the index 7 error
          // handler.
          return (T) ScreenScopeFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 7:
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.snackbarShowerProvider.get(), Preconditions.checkNotNullFromComponent(app.getDataStore()), Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 8:
          // Index 8 needs index 4, so the event delegate manager exists before this object is
          // built.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.activityProvider()), component.screenEventDelegateManagerProvider.get());
        case 9:
          return (T) ActivityScopedNavigatorProvider.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 10:
          return (T) new ShareTargetReceiver(Preconditions.checkNotNullFromComponent(app.getContext()));
        case 11:
          // Unlike the post screen, the tracker here takes a BadgeSource built from
          // screenComponent and the performance loader.
          return (T) new PlayerVisibilityTracker(component.createBadgeSource(), Preconditions.checkNotNullFromComponent(app.getSchedulersProvider()), Preconditions.checkNotNullFromComponent(app.getMedi2a()));
        case 12:
          return (T) new VisibleItemScrollListener();
        case 13:
          // createPostContentBuilder is unscoped, but this case runs once, so one
          // PostContentBuilder backs the shared PostItemsMapper.
          return (T) new PostItemsMapper(component.createPostContentBuilder());
        case 14:
          return (T) new ScreenMetrics(Preconditions.checkNotNullFromComponent(app.getContext()));
        case 15:
          return (T) new MenuStateMapper(Preconditions.checkNotNullFromComponent(app.getContext()), component.postActionMenuBuilderProvider.get());
        case 16:
          return (T) new PostActionMenuBuilder();
        case 17:
          // Each PostViewMapper gets its own HtmlTextFormatter, separate from the one
          // createPostContentBuilder creates.
          return (T) new PostViewMapper(Preconditions.checkNotNullFromComponent(app.getContext()), new HtmlTextFormatter());
        case 18:
          return (T) new PostViewStateMapper();
        case 19:
          return (T) new GridItemsMapper(component.postViewMapperProvider.get());
        default:
          // Any index without a case above lands here on the first get() of that provider,
          // throwing AssertionError with the index.
          throw new AssertionError(index);
      }
    }
  }

  /**
   * New per moderation dialog injection, built by HistoryProviderFactory around the shared
   * FeedPresenter.
   */
  private ModerationDeleteContentPresenter createModerationDeleteContentPresenter() {
    return HistoryProviderFactory.provide(screenModule, feedPresenterProvider.get());
  }

  /**
   * Called only from case 11, so although unscoped it runs once per component. It combines
   * screenComponent with AppComponent's network client.
   */
  private BadgeSource createBadgeSource() {
    return DependencyProviderFactory.provide(screenComponent, Preconditions.checkNotNullFromComponent(appComponent.getNetworkClient2()));
  }

  private PostContentBuilder createPostContentBuilder() {
    // Reads four scoped providers, so the builder shares their objects with the rest of the graph,
    // while its HtmlTextFormatter is a new one.
    return new PostContentBuilder(screenMetricsProvider.get(), menuStateMapperProvider.get(), postViewMapperProvider.get(), postViewStateMapperProvider.get(), new HtmlTextFormatter());
  }

  private RocketRewardStore createRocketRewardStore() {
    // Wraps AppComponent's SharedPreferences; called only from case 0.
    return new RocketRewardStore(Preconditions.checkNotNullFromComponent(appComponent.getSharedPreferences()));
  }

  private TagChooserPresenter createTagChooserPresenter() {
    // Like the other dialog presenters, this builds a new TagChooserPresenter per injection,
    // wrapping the shared FeedPresenter.
    return InteractorProvider.provideInteractor(screenModule, feedPresenterProvider.get());
  }

  /**
   * Stores all five inputs before initProviders runs; no dependency is built until the first
   * inject call.
   */
  private AltPresenterComponent(ScreenModule presentationModule, MessageErrorDebouncerFactory dataModule,
      FeedRouter.FeedModule screenModule,
      FeedRouter.FeedBadgeSourceFactory screenComponent, AppComponent appComponent) {
    this.presentationModule = presentationModule;
    this.appComponent = appComponent;
    this.dataModule = dataModule;
    this.screenModule = screenModule;
    this.screenComponent = screenComponent;
    initProviders();
  }
}

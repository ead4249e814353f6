package app.di4;

import app.binding.support.BindingAssigner;
import app.binding.support.CommentPinDialog;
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
import app.feed.player.PlayerVisibilityTracker;
import app.feed.render.ScreenMetrics;
import app.inject2.AddUserToBlacklistConfirmDialogFragment;
import app.inject2.AddUserToBlacklistPresenter;
import app.inject2.FragmentInjector;
import app.media.ConnectivityChecker;
import app.moderation.ModerationDeleteContentDialog;
import app.moderation.ModerationDeleteContentInjector;
import app.moderation.ModerationDeleteContentPresenter;
import app.post.ui.PostDetailPresenter;
import app.post.ui.PostFragmentInjector;
import app.post.ui.PostFragmentView;
import app.share2.ShareTargetReceiver;
import app.snackbar.SnackbarShower;
import comment.ui.WarnCommentEditDialogFragment;
import comment.ui.WarnCommentEditInjector;
import comment.ui.WarnCommentTypedDialogFragment;
import comment.ui.WarnCommentTypedInjector;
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
import pin.PinPresenter;
import presentation.PresentationStarter;

/**
 * Screen component for the post screen. Singletons are built lazily through ProviderSwitch, and
 * every dialog presenter is built on top of the one shared PostDetailPresenter.
 */
public final class PresenterComponent2 implements PostScreen.PostScreenComponent {

  /**
   * Handed to each ProviderSwitch so the switch can reach this component's providers and modules.
   */
  private final PresenterComponent2 self = this;

  private final ScreenModule presentationModule;
  private final ErrorDebouncerFactory dataModule;
  private final PostScreen.PostScreenModule screenModule;
  private final PostScreen.PostScreenFactory screenComponent;
  private final AppComponent appComponent;
  /**
   * These fields are assigned once in initProviders and read only when a provider's get() runs, so
   * the order of assignment there does not matter.
   */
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
  private DependencyProvider<PostDetailPresenter> postDetailPresenterProvider;
  private DependencyProvider<PostActionMenuBuilder> postActionMenuBuilderProvider;
  private DependencyProvider<ScreenMetrics> screenMetricsProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only presentationModule, screenModule and appComponent can be set. dataModule and
   * screenComponent always take their default instances in build().
   */
  public static final class Builder {
    private ScreenModule presentationModule;
    private ErrorDebouncerFactory dataModule;
    private PostScreen.PostScreenModule screenModule;
    private PostScreen.PostScreenFactory screenComponent;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder presentationModule(ScreenModule presentationModule) {
      // Null is rejected here rather than quietly replaced by the default in build().
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder screenModule(PostScreen.PostScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every module without a value gets a fresh default, but appComponent has no default. Leaving
     * it unset makes checkBuilderRequirement fail.
     */
    public PostScreen.PostScreenComponent build() {
      if (presentationModule == null) {
        this.presentationModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new PostScreen.PostScreenModule();
      }
      if (screenComponent == null) {
        this.screenComponent = new PostScreen.PostScreenFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PresenterComponent2(presentationModule, dataModule, screenModule, screenComponent, appComponent);
    }
  }

  /**
   * Not scoped: each injected dialog gets a new presenter, but all of them share the same
   * postDetailPresenterProvider instance.
   */
  private AddUserToBlacklistPresenter createAddUserToBlacklistPresenter() {
    return UiProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  private PinPresenter createPinPresenter() {
    return PinPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  private DeletePostPresenter createDeletePostPresenter() {
    return DeletePostPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  /**
   * Each index must match its case in ProviderSwitch.get(). For example, index 0 builds the
   * PostDetailPresenter. Swapping two numbers would make the unchecked cast return the wrong type,
   * and that only fails when the value is used.
   */
  private void initProviders(ScreenModule presentationModule, ErrorDebouncerFactory dataModule,
      PostScreen.PostScreenModule screenModule,
      PostScreen.PostScreenFactory screenComponent, AppComponent appComponent) {

    // Wrapped in ScopedProvider so each dependency is created on first get() and then reused for
    // the component's lifetime.
    screenDependenciesProvider = ScopedProvider.of(new ProviderSwitch<>(self, 3));

    sessionNavigatorProvider = ScopedProvider.of(new ProviderSwitch<>(self, 2));

    screenEventDelegateManagerProvider = ScopedProvider.of(new ProviderSwitch<>(self, 4));

    screenArgsHolderProvider = ScopedProvider.of(new ProviderSwitch<>(self, 7));

    snackbarShowerProvider = ScopedProvider.of(new ProviderSwitch<>(self, 6));

    presentationStarterProvider = ScopedProvider.of(new ProviderSwitch<>(self, 5));

    activityNavigatorProvider = ScopedProvider.of(new ProviderSwitch<>(self, 8));

    basePresenterDependencyProvider = ScopedProvider.of(new ProviderSwitch<>(self, 1));

    dialogNavigatorProvider = ScopedProvider.of(new ProviderSwitch<>(self, 9));

    playerVisibilityTrackerProvider = ScopedProvider.of(new ProviderSwitch<>(self, 11));

    // The PostDetailPresenter pulls in most of the other providers, so its first get() also builds
    // them.
    postDetailPresenterProvider = ScopedProvider.of(new ProviderSwitch<>(self, 0));

    shareTargetReceiverProvider = ScopedProvider.of(new ProviderSwitch<>(self, 10));

    postActionMenuBuilderProvider = ScopedProvider.of(new ProviderSwitch<>(self, 12));

    screenMetricsProvider = ScopedProvider.of(new ProviderSwitch<>(self, 13));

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
  public void inject(CommentPinDialog dialog) {
    injectCommentPinDialog(dialog);
  }

  @Override
  public void inject2(TagChooserDialog dialog) {
    injectTagChooserDialog(dialog);
  }

  /**
   * Despite the method name, this only injects the fragment.
   */
  @Override
  public void onResult(WarnCommentTypedDialogFragment fragment) {
    injectWarnCommentTypedDialogFragment(fragment);
  }

  /**
   * Despite the method name, this only injects the fragment.
   */
  @Override
  public void onError(WarnCommentEditDialogFragment fragment) {
    injectWarnCommentEditDialogFragment(fragment);
  }

  @Override
  public void inject(PostFragmentView view) {
    injectPostFragmentView(view);
  }

  @Override
  public void inject(AddUserToBlacklistConfirmDialogFragment fragment) {
    injectAddUserToBlacklistConfirmDialogFragment(fragment);
  }

  /**
   * Requesting the presenter first forces the shared singletons it depends on to be created before
   * the snackbar and menu builder are handed out. Those are the same instances in either order.
   */
  private PostFragmentView injectPostFragmentView(PostFragmentView view) {
    PostFragmentInjector.injectPresenter(view, postDetailPresenterProvider.get());
    PostFragmentInjector.injectSnackbar(view, snackbarShowerProvider.get());
    PostFragmentInjector.injectPostActionMenuBuilder(view, postActionMenuBuilderProvider.get());
    PostFragmentInjector.injectScreenMetrics(view, screenMetricsProvider.get());
    return view;
  }

  private DeletePostDialogFragment injectDeletePostDialogFragment(DeletePostDialogFragment dialog) {
    DeletePostDialogInjector.inject(dialog, createDeletePostPresenter());
    return dialog;
  }

  private ModerationDeleteContentDialog injectModerationDeleteContentDialog(ModerationDeleteContentDialog dialog) {
    ModerationDeleteContentInjector.inject(dialog, createModerationDeleteContentPresenter());
    return dialog;
  }

  private CommentPinDialog injectCommentPinDialog(CommentPinDialog dialog) {
    // The pin dialog is attached through BindingAssigner rather than through an injector class.
    BindingAssigner.attachBinding(dialog, createPinPresenter());
    return dialog;
  }

  private TagChooserDialog injectTagChooserDialog(TagChooserDialog dialog) {
    TagChooserDialogInjector.inject(dialog, createTagChooserPresenter());
    return dialog;
  }

  private WarnCommentTypedDialogFragment injectWarnCommentTypedDialogFragment(WarnCommentTypedDialogFragment fragment) {
    // The warn dialogs get the post presenter itself instead of a presenter of their own.
    WarnCommentTypedInjector.inject(fragment, postDetailPresenterProvider.get());
    return fragment;
  }

  private WarnCommentEditDialogFragment injectWarnCommentEditDialogFragment(WarnCommentEditDialogFragment fragment) {
    WarnCommentEditInjector.inject(fragment, postDetailPresenterProvider.get());
    return fragment;
  }

  private AddUserToBlacklistConfirmDialogFragment injectAddUserToBlacklistConfirmDialogFragment(
      AddUserToBlacklistConfirmDialogFragment fragment) {
    FragmentInjector.inject(fragment, createAddUserToBlacklistPresenter());
    return fragment;
  }

  // Creates the dependency selected by index; wrapped in scoped providers above.
  private static final class ProviderSwitch<T> implements DependencyProvider<T> {

    private final PresenterComponent2 component;
    private final int index;

    ProviderSwitch(PresenterComponent2 component, int index) {
      this.component = component;
      this.index = index;
    }

    /**
     * Unchecked cast: the caller's T is trusted to match the index. Any index outside 0..13 throws
     * an AssertionError.
     */
    @Override
    public T get() {
      switch (index) {
        case 0:
          // The connectivity checker is built fresh each time, but because this case sits behind a
          // scoped provider it runs only once per component.
          return (T) new PostDetailPresenter(component.basePresenterDependencyProvider.get(), PostRouterProvider.provide(component.screenModule), Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), Preconditions.checkComponentNotNull(component.appComponent.getCrashReporter()), component.activityNavigatorProvider.get(), component.dialogNavigatorProvider.get(), component.shareTargetReceiverProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getPrefsProvider()), Preconditions.checkComponentNotNull(component.appComponent.getSyncScheduler()), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getImageLoader()), Preconditions.checkComponentNotNull(component.appComponent.getImageCache()), Preconditions.checkComponentNotNull(component.appComponent.getEventBus()), Preconditions.checkComponentNotNull(component.appComponent.getNetworkState()), Preconditions.checkComponentNotNull(component.appComponent.getSettingsStore()), Preconditions.checkComponentNotNull(component.appComponent.getNavigator()), Preconditions.checkComponentNotNull(component.appComponent.getAuthInteractor()), Preconditions.checkComponentNotNull(component.appComponent.getSecondaryService()), Preconditions.checkComponentNotNull(component.appComponent.getMedia()), component.playerVisibilityTrackerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getSessionChangedInteractor()), component.createConnectivityChecker(), Preconditions.checkComponentNotNull(component.appComponent.getAnalyticsSink()));
        case 1:
          return (T) PresenterProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.sessionNavigatorProvider.get(), component.screenEventDelegateManagerProvider.get(), component.presentationStarterProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());
        case 2:
          // Case 2 reads case 3, case 7 reads case 2, and case 6 reads case 7. Cases 1 and 5 use
          // 2, 4, 5, 6 and 8 the same way. This chain must stay acyclic, or get() will recurse.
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
          return (T) SessionNavigatorProvider.provide(component.presentationModule, component.sessionNavigatorProvider.get());
        case 8:
          return (T) ScreenEventsProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.screenArgsHolderProvider.get(), component.screenEventDelegateManagerProvider.get());
        case 9:
          return (T) DialogProvider.provide(component.presentationModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.screenArgsHolderProvider.get());
        case 10:
          return (T) new ShareTargetReceiver(Preconditions.checkComponentNotNull(component.appComponent.getContext()));
        case 11:
          // The window comes from screenComponent, which is always the default PostScreenFactory
          // built by the builder.
          return (T) new PlayerVisibilityTracker(WindowProvider.provide(component.screenComponent), Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), Preconditions.checkComponentNotNull(component.appComponent.getMedia()));
        case 12:
          return (T) new PostActionMenuBuilder();
        case 13:
          return (T) new ScreenMetrics(Preconditions.checkComponentNotNull(component.appComponent.getContext()));
        default:
          throw new AssertionError(index);
      }
    }
  }

  private ModerationDeleteContentPresenter createModerationDeleteContentPresenter() {
    return ModerationDeleteContentPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  private ConnectivityChecker createConnectivityChecker() {
    return new ConnectivityChecker(Preconditions.checkComponentNotNull(appComponent.getContext()));
  }

  private TagChooserPresenter createTagChooserPresenter() {
    return TagChooserPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  /**
   * Fields are assigned before initProviders, so the switches see a fully set component whenever
   * get() is later called.
   */
  private PresenterComponent2(ScreenModule presentationModule, ErrorDebouncerFactory dataModule,
      PostScreen.PostScreenModule screenModule,
      PostScreen.PostScreenFactory screenComponent, AppComponent appComponent) {
    this.presentationModule = presentationModule;
    this.appComponent = appComponent;
    this.dataModule = dataModule;
    this.screenModule = screenModule;
    this.screenComponent = screenComponent;
    initProviders(presentationModule, dataModule, screenModule, screenComponent, appComponent);
  }
}

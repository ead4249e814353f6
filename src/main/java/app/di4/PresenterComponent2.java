/*
 * Assembles the post detail screen's object graph from an AppComponent and four screen-level
 * modules, then injects the post fragment and six dialog types. The builder defaults any unset
 * module. The constructor installs one memoizing provider per shared dependency, each delegating
 * to ProviderSwitch, which builds objects lazily from other providers and AppComponent getters.
 * The PostDetailPresenter at index 0 is the hub. The fragment and the two warn-comment dialogs
 * receive it directly. The delete, moderation, pin, tag chooser and blacklist dialogs each receive
 * a fresh presenter built from screenModule around it.
 */
package app.di4;

import app.binding.support.BindingAssigner;
import app.binding.support.CommentPinDialog;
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
import dagger.internal.Preconditions;
import app.feed.player.PlayerVisibilityTracker;
import app.feed.render.ScreenMetrics;
import app.inject2.AddUserToBlacklistConfirmDialogFragment;
import app.inject2.AddUserToBlacklistPresenter;
import app.inject2.FragmentInjector;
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
import dagger.internal.DoubleCheck;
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
import pinning.PinPresenter;

public final class PresenterComponent2 implements PostRouter.PostComponent {

  /**
   * Passed to every ProviderSwitch so it can read the modules and sibling providers when get()
   * runs.
   */
  private final PresenterComponent2 self = this;

  private final ScreenModule presentationModule;
  private final MessageErrorDebouncerFactory dataModule;
  private final PostRouter.PostModule screenModule;
  /**
   * The builder has no setter for this field, so build() always supplies a new
   * PostBadgeSourceFactory. Only case 11 reads it, through WindowProvider.
   */
  private final PostRouter.PostBadgeSourceFactory screenComponent;
  /**
   * Required: every AppComponent getter in ProviderSwitch is read through this field.
   */
  private final AppComponent appComponent;
  /**
   * Each provider is assigned once in initProviders and is never null after construction.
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
  private Provider<PostDetailPresenter> postDetailPresenterProvider;
  private Provider<PostActionMenuBuilder> postActionMenuBuilderProvider;
  private Provider<ScreenMetrics> screenMetricsProvider;

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ScreenModule presentationModule;
    private MessageErrorDebouncerFactory dataModule;
    private PostRouter.PostModule screenModule;
    private PostRouter.PostBadgeSourceFactory screenComponent;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null immediately; a module left unset is filled with a default in build().
     */
    public Builder presentationModule(ScreenModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder screenModule(PostRouter.PostModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(app).build() creates a new ScreenModule,
     * MessageErrorDebouncerFactory, PostModule and PostBadgeSourceFactory. If appComponent was
     * never set, checkBuilderRequirement throws instead.
     */
    public PostRouter.PostComponent build() {
      if (presentationModule == null) {
        this.presentationModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new PostRouter.PostModule();
      }
      if (screenComponent == null) {
        this.screenComponent = new PostRouter.PostBadgeSourceFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PresenterComponent2(presentationModule, dataModule, screenModule, screenComponent, appComponent);
    }
  }

  /**
   * Unscoped: every blacklist dialog injection builds a new presenter through UiProvider from
   * screenModule and the shared PostDetailPresenter.
   */
  private AddUserToBlacklistPresenter createAddUserToBlacklistPresenter() {
    return UiProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  /**
   * New per pin dialog injection, built by PinPresenterProvider around the shared
   * PostDetailPresenter.
   */
  private PinPresenter createPinPresenter() {
    return PinPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  /**
   * New per delete dialog injection, so the same dialog injected twice gets two distinct
   * presenters.
   */
  private DeletePostPresenter createDeletePostPresenter() {
    return DeletePostPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  /**
   * Only assigns providers. ProviderSwitch reads sibling fields inside get(), so the order below
   * is irrelevant as long as no get() runs before this returns.
   */
  private void initProviders() {

    // Wrapped in DoubleCheck so each dependency is created on first get() and then reused for the
    // component's lifetime.
    screenScopeProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 3));

    screenStateProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 2));

    screenEventDelegateManagerProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 4));

    errorHandlerProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 7));

    snackbarShowerProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 6));

    activityNavigatorProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 8));

    basePresenterDependencyProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 1));

    dialogNavigatorProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 9));

    playerVisibilityTrackerProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 11));

    // Index 0's first get() cascades through indices 1, 2, 3, 4, 6, 7, 8, 9, 10 and 11, building
    // each once.
    postDetailPresenterProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 0));

    shareTargetReceiverProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 10));

    // Indices 12 and 13 are not reached from the presenter; they are built only when the post
    // fragment is injected.
    postActionMenuBuilderProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 12));

    screenMetricsProvider = DoubleCheck.provider(new ProviderSwitch<>(self, 13));

  }

  @Override
  public void inject(DeletePostDialogFragment dialog) {
    injectDeletePostDialogFragment(dialog);
  }

  @Override
  public void inject(ModerationDeleteContentDialog dialog) {
    injectModerationDeleteContentDialog(dialog);
  }

  /**
   * Delegates to the helper that attaches a new pin presenter to the comment pin dialog.
   */
  @Override
  public void inject(CommentPinDialog dialog) {
    injectCommentPinDialog(dialog);
  }

  @Override
  public void inject2(TagChooserDialog dialog) {
    injectTagChooserDialog(dialog);
  }

  /**
   * Injects the typed warn-comment dialog; no result is handled here.
   */
  @Override
  public void onResult(WarnCommentTypedDialogFragment fragment) {
    injectWarnCommentTypedDialogFragment(fragment);
  }

  /**
   * Injects the edit warn-comment dialog; no error is handled here.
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
   * The presenter get() builds the presenter chain first. The snackbar get() returns the index 6
   * object already built for the error handler. The last two gets build the menu builder and
   * screen metrics.
   */
  private PostFragmentView injectPostFragmentView(PostFragmentView view) {
    PostFragmentInjector.injectPresenter(view, postDetailPresenterProvider.get());
    PostFragmentInjector.injectSnackbar(view, snackbarShowerProvider.get());
    PostFragmentInjector.injectPostActionMenuBuilder(view, postActionMenuBuilderProvider.get());
    PostFragmentInjector.injectScreenMetrics(view, screenMetricsProvider.get());
    return view;
  }

  private DeletePostDialogFragment injectDeletePostDialogFragment(DeletePostDialogFragment dialog) {
    OwnerBinder.setOwner(dialog, createDeletePostPresenter());
    return dialog;
  }

  private ModerationDeleteContentDialog injectModerationDeleteContentDialog(ModerationDeleteContentDialog dialog) {
    ModerationDeleteContentInjector.inject(dialog, createModerationDeleteContentPresenter());
    return dialog;
  }

  /**
   * BindingAssigner receives a new PinPresenter on each call, wrapping the shared
   * PostDetailPresenter.
   */
  private CommentPinDialog injectCommentPinDialog(CommentPinDialog dialog) {
    BindingAssigner.attachBinding(dialog, createPinPresenter());
    return dialog;
  }

  /**
   * The tag chooser dialog receives a new presenter from TagChooserPresenterProvider on each call.
   */
  private TagChooserDialog injectTagChooserDialog(TagChooserDialog dialog) {
    TagChooserDialogInjector.inject(dialog, createTagChooserPresenter());
    return dialog;
  }

  /**
   * Receives the scoped PostDetailPresenter itself, the same instance the post fragment holds, not
   * a derived presenter.
   */
  private WarnCommentTypedDialogFragment injectWarnCommentTypedDialogFragment(WarnCommentTypedDialogFragment fragment) {
    WarnCommentTypedInjector.inject(fragment, postDetailPresenterProvider.get());
    return fragment;
  }

  /**
   * Like the typed variant, this dialog gets the shared PostDetailPresenter directly.
   */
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
  private static final class ProviderSwitch<T> implements Provider<T> {

    /**
     * Back-reference used to reach modules, appComponent and sibling providers inside get().
     */
    private final PresenterComponent2 component;
    /**
     * Must match the type of the provider field wrapping this switch; the cast in get() is
     * unchecked, so a mismatch appears only as a ClassCastException at the use site.
     */
    private final int index;

    ProviderSwitch(PresenterComponent2 component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    public T get() {
      // Behind DoubleCheck, get() runs at most once per index per component. Each AppComponent
      // getter passes through checkNotNullFromComponent, which throws NullPointerException on a
      // null return.
      AppComponent app = component.appComponent;
      switch (index) {
        case 0:
          // The presenter takes its router from PostRouterProvider over screenModule and the
          // camera storage checker from AppComponent. Every other argument comes from a scoped
          // provider or an AppComponent getter.
          return (T) new PostDetailPresenter(component.basePresenterDependencyProvider.get(), PostRouterProvider.provide(component.screenModule), Preconditions.checkNotNullFromComponent(app.getCrashReporter()), component.activityNavigatorProvider.get(), component.dialogNavigatorProvider.get(), component.shareTargetReceiverProvider.get(), Preconditions.checkNotNullFromComponent(app.getPrefsProvider()), Preconditions.checkNotNullFromComponent(app.getSyncScheduler()), Preconditions.checkNotNullFromComponent(app.getImageLoader()), Preconditions.checkNotNullFromComponent(app.getRouter()), Preconditions.checkNotNullFromComponent(app.getMedi2a()), component.playerVisibilityTrackerProvider.get(), Preconditions.checkNotNullFromComponent(app.getSessionChangedInteractor()), Preconditions.checkNotNullFromComponent(app.cameraStorageChecker()));
        case 1:
          // Index 1 merges indices 2, 4, 7 and 8 with AppComponent schedulers and activity holder
          // into the presenter's base dependency.
          return (T) BasePresenterDependencyFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.getSchedulersProvider()), component.screenStateProvider.get(), component.screenEventDelegateManagerProvider.get(), component.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(app.getActivityHolder()), component.activityNavigatorProvider.get());
        case 2:
          // Indices 2 and 4 both use index 3, which needs only AppComponent storage, so they share
          // one instance of it.
          return (T) ActivityScopedNavigatorFactory.provide(component.presentationModule, component.screenScopeProvider.get());
        case 3:
          return (T) ActivityRouterFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.getStorage()));
        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(component.presentationModule, component.screenScopeProvider.get());
        case 6:
          // This is the object snackbarShowerProvider returns. It is built by ScreenScopeFactory
          // from the activity provider and is also passed into the index 7 error handler.
          return (T) ScreenScopeFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 7:
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.snackbarShowerProvider.get(), Preconditions.checkNotNullFromComponent(app.getDataStore()), Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 8:
          // Index 8 needs index 4, so the event delegate manager is built before this object.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.activityProvider()), component.screenEventDelegateManagerProvider.get());
        case 9:
          return (T) ActivityScopedNavigatorProvider.provide(component.presentationModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 10:
          return (T) new ShareTargetReceiver(Preconditions.checkNotNullFromComponent(app.getContext()));
        case 11:
          // The tracker's first argument comes from WindowProvider over screenComponent alone,
          // with no AppComponent input.
          return (T) new PlayerVisibilityTracker(WindowProvider.provide(component.screenComponent), Preconditions.checkNotNullFromComponent(app.getSchedulersProvider()), Preconditions.checkNotNullFromComponent(app.getMedi2a()));
        case 12:
          return (T) new PostActionMenuBuilder();
        case 13:
          return (T) new ScreenMetrics(Preconditions.checkNotNullFromComponent(app.getContext()));
        default:
          // Any index without a case lands here on the first get() of its provider and throws
          // AssertionError with the index.
          throw new AssertionError(index);
      }
    }
  }

  /**
   * New per moderation dialog injection, built from screenModule around the shared
   * PostDetailPresenter.
   */
  private ModerationDeleteContentPresenter createModerationDeleteContentPresenter() {
    return ModerationDeleteContentPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }


  /**
   * New per tag chooser injection; see TagChooserPresenterProvider for how the module is asked.
   */
  private TagChooserPresenter createTagChooserPresenter() {
    return TagChooserPresenterProvider.provide(screenModule, postDetailPresenterProvider.get());
  }

  /**
   * Stores all inputs before initProviders runs; no dependency exists until the first inject call.
   */
  private PresenterComponent2(ScreenModule presentationModule, MessageErrorDebouncerFactory dataModule,
      PostRouter.PostModule screenModule,
      PostRouter.PostBadgeSourceFactory screenComponent, AppComponent appComponent) {
    this.presentationModule = presentationModule;
    this.appComponent = appComponent;
    this.dataModule = dataModule;
    this.screenModule = screenModule;
    this.screenComponent = screenComponent;
    initProviders();
  }
}

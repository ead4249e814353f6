/*
 * Builds a board screen's object graph from modules and an AppComponent, then injects the results
 * into a BoardFragment and into the mute confirmation dialog. The Builder fills in default modules
 * and requires AppComponent. initialize wraps one indexed SwitchingProvider per binding in
 * Dagger's DoubleCheck, so each binding is created on its first get and then reused. Both inject
 * methods start from boardPresenterProvider, whose first get pulls the rest of the chain through
 * the owner's provider fields.
 */
package app.di4;

import app.board.wiring.BoardFragment;
import app.board.wiring.BoardLoaderBinder;
import app.board.wiring.BoardPresenter;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Screen-scoped graph for the board page; bindings are memoized per component instance.
 */
public final class BoardComponent implements BoardRouter.BoardComponent {
  /**
   * Passed to each SwitchingProvider as owner, so the static nested class can reach this
   * component's private fields.
   */
  private final BoardComponent self = this;

  private final ScreenModule presenterModule;

  private final AppComponent appDependency;

  /**
   * Read only by case 5. Builder has no setter for it, so build always creates a
   * MessageErrorDebouncerFactory.
   */
  private final MessageErrorDebouncerFactory errorDebouncerModule;

  private final BoardRouter.BoardModule featureModule;

  /**
   * Assigned once in initialize as DoubleCheck wrappers. SwitchingProvider.get reads them through
   * owner, so a binding asked for by several cases is built once per component.
   */
  private Provider<scope.Companion> scopeProvider;

  private Provider<ScreenState> screenStateProvider;

  private Provider<ScreenEventDelegateManager> eventDelegateProvider;

  private Provider<SnackbarShower> snackbarProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<DialogNavigator> dialogNavigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<BoardPresenter> boardPresenterProvider;

  private BoardComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory errorDebouncerModuleParam,
      BoardRouter.BoardModule featureModuleParam, AppComponent appDependencyParam) {
    this.presenterModule = presenterModuleParam;
    this.appDependency = appDependencyParam;
    this.errorDebouncerModule = errorDebouncerModuleParam;
    this.featureModule = featureModuleParam;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    // DoubleCheck.provider calls nothing yet, so the order of these lines does not matter. Index
    // to case: 0 presenter, 1 presenter dependency, 2 screen state, 3 scope, 4 event delegate, 5
    // error handler, 6 snackbar, 8 activity navigator, 9 dialog navigator.
    this.scopeProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 3));
    this.screenStateProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
    this.eventDelegateProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.snackbarProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
    this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
    this.activityNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 8));
    this.dialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(self, 9));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
    // Scoped, so each inject from this component reuses one BoardPresenter.
    this.boardPresenterProvider = DoubleCheck.provider(new SwitchingProvider<BoardPresenter>(self, 0));
  }

  @Override
  public void inject(BoardFragment fragment) {
    // The presenter is resolved first, and its chain (case 1, then error handler case 5, then case
    // 6) already builds the SnackbarShower. So the loader set next receives that same memoized
    // instance.
    BoardLoaderBinder.setController(fragment, boardPresenterProvider.get());
    BoardLoaderBinder.setLoader(fragment, snackbarProvider.get());
  }

  /** The mute dialog opened from the board's menu confirms through the board presenter. */
  @Override
  public void inject(app.mute.MuteUserConfirmDialogFragment dialog) {
    // The feature module derives the MuteUserPresenter from the board presenter rather than this
    // component building one.
    app.injection.activity.MuteUserPresenter presenter = featureModule.provideMuteUserPresenter(boardPresenterProvider.get());
    // The bound method reference captures this MuteUserPresenter now, and each later call through
    // dialog.presenter runs confirmMute on it. A null presenter throws NullPointerException on
    // this line.
    dialog.presenter = presenter::confirmMute;
  }

  /**
   * One class serves every binding, switched on the index fixed at construction.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final BoardComponent owner;

    private final int index;

    SwitchingProvider(BoardComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // A null from any AppComponent getter makes Dagger's checkNotNullFromComponent throw
      // NullPointerException when that case first runs.
      switch (index) {
        case 0:
          // Takes featureModule.getArgs as returned, with no null check, plus the activity and
          // dialog navigators (cases 8 and 9) and seven AppComponent objects.
          return (T) new BoardPresenter(owner.presenterDependencyProvider.get(), owner.featureModule.getArgs(), owner.activityNavigatorProvider.get(), owner.dialogNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getSyncScheduler()), Preconditions.checkNotNullFromComponent(owner.appDependency.getSettingsStore()), Preconditions.checkNotNullFromComponent(owner.appDependency.getRouter()), Preconditions.checkNotNullFromComponent(owner.appDependency.getCrashReporter()), Preconditions.checkNotNullFromComponent(owner.appDependency.getAuthInteractor()), Preconditions.checkNotNullFromComponent(owner.appDependency.getSessionChangedInteractor()), Preconditions.checkNotNullFromComponent(owner.appDependency.getRxBus()));
        case 1:
          // Needs screen state (2), event delegate (4), error handler (5) and activity navigator
          // (8), besides two AppComponent objects.
          return (T) BasePresenterDependencyFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.getSchedulersProvider()), owner.screenStateProvider.get(), owner.eventDelegateProvider.get(), owner.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getActivityHolder()), owner.activityNavigatorProvider.get());
        case 2:
          // Cases 2 and 4 both read scopeProvider; through DoubleCheck, case 3 runs once and both
          // receive the same instance.
          return (T) ActivityScopedNavigatorFactory.provide(owner.presenterModule, owner.scopeProvider.get());
        case 3:
          return (T) ActivityRouterFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.getStorage()));
        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(owner.presenterModule, owner.scopeProvider.get());
        case 5:
          // The only case using errorDebouncerModule; it pulls snackbar (case 6) and two
          // AppComponent objects.
          return (T) ErrorSubscriberFactory.provide(owner.errorDebouncerModule, owner.snackbarProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getDataStore()), Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()));
        case 6:
          return (T) ScreenScopeFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()));
        case 8:
          // When reached from case 1, the event delegate read here is already built, because case
          // 1 asks for it earlier in its argument list.
          return (T) LifecycleSubscriptionHandlerFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()), owner.eventDelegateProvider.get());
        case 9:
          return (T) ActivityScopedNavigatorProvider.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()));
        // Any index without a case above fails with an AssertionError holding that index;
        // initialize only passes 0 to 6, 8 and 9.
        default:
          throw new AssertionError(index);
      }
    }
  }

  /**
   * build writes defaults back into these fields, so repeated builds share module instances and
   * the AppComponent.
   */
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory errorDebouncerModule;

    private BoardRouter.BoardModule featureModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException here, so a null argument
      // fails at the setter rather than at build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder setFeatureModule(BoardRouter.BoardModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public BoardRouter.BoardComponent build() {
      // Absent modules get no-argument defaults; appDependency alone has none.
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new MessageErrorDebouncerFactory();
      }
      if (featureModule == null) {
        this.featureModule = new BoardRouter.BoardModule();
      }
      // Dagger's checkBuilderRequirement throws IllegalStateException naming AppComponent when
      // setAppDependency was never called.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new BoardComponent(presenterModule, errorDebouncerModule, featureModule, appDependency);
    }
  }
}

/*
 * Creates a FollowPresenter and hands it to a FollowActivityView. The view calls inject, which
 * pulls the presenter from a provider field. That presenter is built lazily through a chain of
 * SwitchProviders, each picked by an integer id and each reading the others back through this
 * component's fields. App-wide values come from an AppComponent. Screen values come from a
 * ScreenModule, a MessageErrorDebouncerFactory and a FollowScreen.FollowModule, all handed over by
 * the Builder.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ActivityRouterFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenScopeFactory;
import app.di.support.ScopedProvider;
import app.di.support.Preconditions;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.follow.FollowPresenter;
import app.follow.FollowViewInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.follow.FollowActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowActivityComponent implements FollowScreen.FollowComponent {
  // Passed to each SwitchProvider so its get() can reach the private fields of this component.
  private final FollowActivityComponent followActivityComponent = this;

  // Ids set in initialize: viewStateProvider 0 holds the FollowPresenter,
  // presenterDependencyProvider 1, presenterProvider 2 (ScreenState), apiProvider 3,
  // dependencyProvider 4, settingsProvider 5 (ErrorHandler), repositoryProvider 6
  // (SnackbarShower), userProvider 7 (ActivityNavigator).
  private DependencyProvider<scope.Companion> dependencyProvider;

  private DependencyProvider<ScreenState> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<FollowPresenter> viewStateProvider;

  private DependencyProvider<SnackbarShower> repositoryProvider;

  // Read by cases 0, 1, 2, 4, 5, 6 and 7, always through checkComponentNotNull.
  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  // Used only in case 0, where FollowRouteProvider derives the route passed to the presenter.
  private final FollowScreen.FollowModule activityModule;

  // Only Builder.build calls this, after defaulting the modules and checking appComponent.
  private FollowActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, FollowScreen.FollowModule activityModuleParam,
      AppComponent appComponentParam) {

    this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        this.activityModule = activityModuleParam;
        // initialize builds providers only; the values they produce come from the fields stored
        // just above once get() runs.
        initialize(presenterModuleParam, dataModuleParam, activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam, final FollowScreen.FollowModule activityModuleParam,
      final AppComponent appComponentParam) {

    // Assignment order does not affect behaviour, because fields are dereferenced only inside
    // SwitchProvider.get; all nine fields merely need values before inject is called.
    this.presenterProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 2));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 4));
    this.apiProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 3));
    this.repositoryProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 5));
    this.userProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 1));
    this.viewStateProvider = ScopedProvider.of(new SwitchProvider<>(followActivityComponent, 0));
  }

  // Getting the presenter from viewStateProvider triggers case 0, which in turn drives cases 1 to
  // 7 through their providers; the result goes to FollowViewInjector.injectPresenter.
  private FollowActivityView injectFollowActivityView(FollowActivityView instance) {
    FollowViewInjector.injectPresenter(instance, viewStateProvider.get());
    return instance;
  }

  @Override
  public void inject(FollowActivityView followActivityView) {
    injectFollowActivityView(followActivityView);
  }

  // Single provider type for every binding; the id chosen in initialize decides which branch of
  // get() builds the value.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final FollowActivityComponent followActivityComponent;

    private final int id;

    SwitchProvider(FollowActivityComponent followActivityComponent, int id) {
      this.followActivityComponent = followActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Trace from the presenter: 0 asks 1 and 7; 1 asks 2, 3, 5 and 7; 3 asks 4; 5 asks 6; 7 asks
      // 3. No case asks for itself, directly or through the chain.
      switch (id) {
        // Argument order: presenter dependency (1), route from the module, ActivityNavigator (7),
        // crash reporter, router.
        case 0: return (T) new FollowPresenter(followActivityComponent.presenterDependencyProvider.get(), FollowRouteProvider.provide(followActivityComponent.activityModule), followActivityComponent.userProvider.get(), Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getCrashReporter()), Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getRouter()));

        // BasePresenterDependency draws on ScreenState, ScreenEventDelegateManager, ErrorHandler
        // and ActivityNavigator, plus schedulers and the activity holder from AppComponent.
        case 1: return (T) BasePresenterDependencyFactory.provide(followActivityComponent.presenterModule, Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getSchedulersProvider()), followActivityComponent.presenterProvider.get(), followActivityComponent.apiProvider.get(), followActivityComponent.settingsProvider.get(), Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getActivityHolder()), followActivityComponent.userProvider.get());

        case 2: return (T) ActivityScopedNavigatorFactory.provide(followActivityComponent.presenterModule, Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getStorage()));

        // Depends on case 4, so the scope.Companion value is built before the event delegate
        // manager.
        case 3: return (T) ScreenEventDelegateManagerFactory.provide(followActivityComponent.presenterModule, followActivityComponent.dependencyProvider.get());

        case 4: return (T) ActivityRouterFactory.provide(followActivityComponent.presenterModule, Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getStorage()));

        case 5: return (T) ErrorSubscriberFactory.provide(followActivityComponent.dataModule, followActivityComponent.repositoryProvider.get(), Preconditions.checkComponentNotNull(followActivityComponent.appComponent.getDataStore()), Preconditions.checkComponentNotNull(followActivityComponent.appComponent.activityProvider()));

        case 6: return (T) ScreenScopeFactory.provide(followActivityComponent.presenterModule, Preconditions.checkComponentNotNull(followActivityComponent.appComponent.activityProvider()));

        case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(followActivityComponent.presenterModule, Preconditions.checkComponentNotNull(followActivityComponent.appComponent.activityProvider()), followActivityComponent.apiProvider.get());

        // Any id besides 0 to 7 ends here with an AssertionError holding the id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Offers setters for the AppComponent, the ScreenModule and the activity module; the debouncer
  // factory is always created by build.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private FollowScreen.FollowModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is checked here, so a bad argument surfaces at the setter rather than at build.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Defaults are written back into the builder fields, so calling build twice reuses the same
     * module objects; without setAppComponent, checkBuilderRequirement stops the build.
     */
    public FollowScreen.FollowComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (activityModule == null) {
        this.activityModule = new FollowScreen.FollowModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FollowActivityComponent(presenterModule, dataModule, activityModule, appComponent);
    }

    /**
     * Overrides the default FollowModule used for the presenter's route.
     */
    public Builder setActivityModule(FollowScreen.FollowModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}

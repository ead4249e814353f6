/*
 * Gives a UserActivityView its UserActivityPresenter through UserActivityInjector. The builder
 * defaults the screen module, the error-debounce module and the UserActivityModule, requires an
 * AppComponent, and calls the private constructor. The constructor stores them and wires eight
 * ComponentProviders, each wrapped with ScopedProvider.of. A ComponentProvider holds only an id
 * from 0 to 7 and this component. Its get() calls one factory and draws other bindings through the
 * component's wrapped provider fields, so the graph is built lazily from the presenter down when
 * inject first runs.
 */
package app.di4;

import app.di.ScreenModule;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenScopeFactory;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.core2.AppComponent;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import app.useractivity.UserActivityInjector;
import app.useractivity.UserActivityPresenter;
import is.mdk.app.f_useractivity.presentation.UserActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class UserActivityComponentImpl implements UserActivityRouter.UserActivityViewComponent {
  /**
   * Alias of this, handed to each ComponentProvider for lazy access to modules and providers.
   */
  private final UserActivityComponentImpl component = this;

  private final ScreenModule userActivityModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final UserActivityRouter.UserActivityModule screenDependencies;

  /**
   * Id 2, made from the module and app storage with no other binding as input.
   */
  private DependencyProvider<ScreenState> repositoryProvider;

  /**
   * Id 4, made from the app storage; its only reader is id 3.
   */
  private DependencyProvider<scope.Companion> modelProvider;

  /**
   * Id 3, built on top of id 4; read by ids 1 and 7.
   */
  private DependencyProvider<ScreenEventDelegateManager> networkProvider;

  private DependencyProvider<SnackbarShower> analyticsProvider;

  private DependencyProvider<ErrorHandler> resourceProvider;

  /**
   * Id 7, which needs id 3; read by ids 0 and 1.
   */
  private DependencyProvider<ActivityNavigator> routerProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<UserActivityPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only pairs fields with switch ids, and no get() runs here. The numbering is local to this
   * class; for example, id 2 here takes app storage directly, while SettingsComponentImpl's id 2
   * takes its id 3 binding. Check case numbers against this list rather than copying them across.
   */
  private void initProviders(ScreenModule userActivityModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, UserActivityRouter.UserActivityModule screenDependenciesParam,
      AppComponent appComponentParam) {
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(component, 2));
    this.modelProvider = ScopedProvider.of(new ComponentProvider<>(component, 4));
    this.networkProvider = ScopedProvider.of(new ComponentProvider<>(component, 3));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<>(component, 6));
    this.resourceProvider = ScopedProvider.of(new ComponentProvider<>(component, 5));
    this.routerProvider = ScopedProvider.of(new ComponentProvider<>(component, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(component, 1));
    this.presenterProvider = ScopedProvider.of(new ComponentProvider<>(component, 0));
  }

  private UserActivityView injectView(UserActivityView view) {
    // The first call runs this chain. Id 0 asks id 1. Id 1 builds 2, then 3, which creates 4, then
    // 5, which creates 6, and then 7, which asks 3 again. Id 0 then asks 7 again, reads its module
    // value through UserActivityScreenModuleProvider and adds three app objects. Whether repeats
    // reuse earlier instances rests on ScopedProvider.
    UserActivityInjector.injectPresenter(view, presenterProvider.get());
    return view;
  }

  @Override
  public void inject(UserActivityView view) {
    injectView(view);
  }

  /**
   * Private; only Builder.build calls it.
   */
  private UserActivityComponentImpl(ScreenModule userActivityModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, UserActivityRouter.UserActivityModule screenDependenciesParam,
      AppComponent appComponentParam) {
    this.userActivityModule = userActivityModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    this.screenDependencies = screenDependenciesParam;
    initProviders(userActivityModuleParam, dataModuleParam, screenDependenciesParam,
        appComponentParam);
  }

  /**
   * Implements DependencyProvider, the type of every provider field here; the unchecked cast in
   * get() relies on each field being given the id of its own type.
   */
  private static final class ComponentProvider<T> implements DependencyProvider<T> {
    private final UserActivityComponentImpl component;

    private final int providerId;

    ComponentProvider(UserActivityComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      switch (providerId) {
        case 0:
          // The only case that reads screenDependencies; the three app objects pass through
          // checkComponentNotNull.
          return (T) new UserActivityPresenter(component.presenterDependencyProvider.get(), UserActivityScreenModuleProvider.provide(component.screenDependencies), component.routerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getSubscriptionClient()), Preconditions.checkComponentNotNull(component.appComponent.getNotificationManager()), Preconditions.checkComponentNotNull(component.appComponent.getImageLoader()));

        case 1:
          // Argument order sets the first-request construction order: 2, 3, 5, then 7.
          return (T) BasePresenterDependencyFactory.provide(component.userActivityModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.repositoryProvider.get(), component.networkProvider.get(), component.resourceProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.routerProvider.get());

        case 2:
          // A leaf binding: module plus app storage, no other id.
          return (T) ActivityScopedNavigatorFactory.provide(component.userActivityModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerFactory.provide(component.userActivityModule, component.modelProvider.get());

        case 4:
          return (T) ActivityRouterFactory.provide(component.userActivityModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 5:
          // The only reader of dataModule; it pulls id 6 before the app data store and activity
          // provider.
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(component.userActivityModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

        case 7:
          // Depends on id 3, which in turn needs id 4.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.userActivityModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.networkProvider.get());

        default:
          // Any id outside 0 to 7.
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenModule userActivityModule;

    private MessageErrorDebouncerFactory dataModule;

    private UserActivityRouter.UserActivityModule screenDependencies;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder userActivityModule(ScreenModule userActivityModule) {
      this.userActivityModule = Preconditions.checkNotNull(userActivityModule);
      return this;
    }

    public Builder screenDependencies(UserActivityRouter.UserActivityModule screenDependencies) {
      this.screenDependencies = Preconditions.checkNotNull(screenDependencies);
      return this;
    }

    /**
     * Defaults stay in the builder, so repeated builds share those module instances; appComponent
     * has no default and goes to checkBuilderRequirement.
     */
    public UserActivityRouter.UserActivityViewComponent build() {
      if (userActivityModule == null) {
        this.userActivityModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (screenDependencies == null) {
        this.screenDependencies = new UserActivityRouter.UserActivityModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserActivityComponentImpl(userActivityModule, dataModule, screenDependencies,
          appComponent);
    }
  }
}

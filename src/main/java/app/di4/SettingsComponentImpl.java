/*
 * Supplies a TopicsFragment with a TopicsPresenter through FeedLeafInjector. The builder fills in
 * defaults for the screen module, the error-debounce module and the TopicsModule, and insists on
 * an AppComponent. It passes all four to the constructor, which stores them and then wraps eight
 * ComponentProviders in Dagger's DoubleCheck. DoubleCheck memoizes each binding under
 * double-checked locking, so every id is built at most once per component, however many others
 * request it. Nothing is created until inject asks for the presenter, which pulls the rest of the
 * graph in through the component's provider fields.
 */
package app.di4;

import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core2.AppComponent;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import app.inject.FeedLeafInjector;
import app.inject.TopicsFragment;
import app.inject.TopicsPresenter;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped injector for TopicsFragment. Each binding is lazily created once per component
 * through ScopedProvider.
 */
public final class SettingsComponentImpl implements TopicsRouter.TopicsComponent {
  /**
   * Alias of this, given to each ComponentProvider so its get() can reach modules and sibling
   * providers.
   */
  private final SettingsComponentImpl component = this;

  private final ScreenModule screenModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final TopicsRouter.TopicsModule screenDependencies;

  /**
   * Id 3, made from the app storage; ids 2 and 4 share one instance through the DoubleCheck cache.
   */
  private Provider<scope.Companion> modelProvider;

  private Provider<ScreenState> repositoryProvider;

  private Provider<ScreenEventDelegateManager> networkProvider;

  /**
   * Id 6; reached only through id 5, since inject takes just the presenter.
   */
  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ErrorHandler> resourceProvider;

  /**
   * Id 8, read both by id 1 and directly by the presenter, id 0, which gets the cached instance.
   */
  private Provider<ActivityNavigator> routerProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<TopicsPresenter> stateProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initProviders(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, TopicsRouter.TopicsModule screenDependenciesParam,
      AppComponent appComponentParam) {
    // The order of these assignments is free, since no get() runs during init. Dependencies
    // resolve through the switch: 0 needs 1 and 8, 1 needs 2, 4, 5 and 8, 2 and 4 need 3.
    this.modelProvider = DoubleCheck.provider(new ComponentProvider<>(component, 3));
    // The field named for a repository holds id 2, the ActivityScopedNavigatorFactory binding; use
    // the id, not the name, to find its case.
    this.repositoryProvider = DoubleCheck.provider(new ComponentProvider<>(component, 2));
    this.networkProvider = DoubleCheck.provider(new ComponentProvider<>(component, 4));
    this.analyticsProvider = DoubleCheck.provider(new ComponentProvider<>(component, 6));
    this.resourceProvider = DoubleCheck.provider(new ComponentProvider<>(component, 5));
    this.routerProvider = DoubleCheck.provider(new ComponentProvider<>(component, 8));
    this.presenterDependencyProvider = DoubleCheck.provider(new ComponentProvider<>(component, 1));
    this.stateProvider = DoubleCheck.provider(new ComponentProvider<>(component, 0));
  }

  private TopicsFragment injectView(TopicsFragment view) {
    // Trace of the first call: id 0 asks id 1. Id 1 builds 2, creating 3, then 4, reusing 3, then
    // 5, creating 6, and then 8, reusing 4. Id 0 then reads its module value through SpProvider,
    // takes the cached 8 and adds three app objects. Later calls return the cached presenter.
    FeedLeafInjector.injectPresenter(view, stateProvider.get());
    return view;
  }

  @Override
  public void inject(TopicsFragment view) {
    injectView(view);
  }

  /**
   * Private; instances come only from Builder.build, which supplies defaults for unset modules.
   */
  private SettingsComponentImpl(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, TopicsRouter.TopicsModule screenDependenciesParam,
      AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    this.screenDependencies = screenDependenciesParam;
    initProviders(screenModuleParam, dataModuleParam, screenDependenciesParam, appComponentParam);
  }

  /**
   * Numeric id to binding map. Ids 0 to 6 and 8 must match the cases below. Any other id throws
   * AssertionError on get().
   */
  private static final class ComponentProvider<T> implements Provider<T> {
    private final SettingsComponentImpl component;

    private final int providerId;

    ComponentProvider(SettingsComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      switch (providerId) {
        case 0:
          // fragmentNavigator() is passed as returned, while getRouter() and getCrashReporter() go
          // through checkNotNullFromComponent, which throws NullPointerException on null. This is
          // the only case that reads screenDependencies.
          return (T) new TopicsPresenter(component.presenterDependencyProvider.get(), SpProvider.provide(component.screenDependencies), component.routerProvider.get(), component.appComponent.fragmentNavigator(), Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()));

        case 1:
          // Argument order sets construction order on the first request: 2, then 4, then 5, then
          // 8.
          return (T) BasePresenterDependencyFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.repositoryProvider.get(), component.networkProvider.get(), component.resourceProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.routerProvider.get());

        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(component.screenModule, component.modelProvider.get());

        case 3:
          // A leaf binding that needs only the module and the app storage, so the chains through
          // ids 2 and 4 end here.
          return (T) ActivityRouterFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(component.screenModule, component.modelProvider.get());

        case 5:
          // Building the resource provider also forces the snackbar shower binding.
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 6:
          // A leaf binding built from the module and the app activity provider.
          return (T) ScreenScopeFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 8:
          // Needs id 4; when id 1 has already asked for it, DoubleCheck returns the cached
          // instance.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.networkProvider.get());

        default:
          // Thrown on the first get of a provider whose id matches no case.
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory dataModule;

    private TopicsRouter.TopicsModule screenDependencies;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults are kept in the builder, so repeated builds share those module instances. Without
     * an AppComponent, checkBuilderRequirement throws IllegalStateException.
     */
    public TopicsRouter.TopicsComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (screenDependencies == null) {
        this.screenDependencies = new TopicsRouter.TopicsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SettingsComponentImpl(screenModule, dataModule, screenDependencies, appComponent);
    }

    /**
     * Rejects null with NullPointerException instead of falling back to the default module.
     */
    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * Replaces the default TopicsModule, which is the value only id 0 reads through SpProvider.
     */
    public Builder screenDependencies(TopicsRouter.TopicsModule screenDependencies) {
      this.screenDependencies = Preconditions.checkNotNull(screenDependencies);
      return this;
    }
  }
}

/*
 * Builds the object graph for ChooseTopicsFragment, injecting both a ChooseTopicsPresenter and a
 * SnackbarShower. Every binding is a SwitchProvider wrapped in DoubleCheck, so it is constructed
 * on its first get() and then reused for this component's lifetime. Because the snackbar binding
 * is cached, the fragment receives the very SnackbarShower that the error handler was built with.
 * The error handler here comes straight from the ErrorDebouncerFactory module's create method.
 * Builder supplies default modules and requires an AppComponent.
 */
package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import app.topics.choose.ChooseTopicsFragment;
import app.topics.choose.ChooseTopicsInjector;
import app.topics.choose.ChooseTopicsPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class ScreenComponent implements ChooseTopicsScreenController.ChooseTopicsScreenComponent {
  /**
   * scope.Companion from id 3, shared by ids 2 and 4 through the cache.
   */
  private Provider<scope.Companion> presenterProvider;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<SnackbarShower> cacheProvider;

  private Provider<ErrorHandler> apiProvider;

  private Provider<ActivityNavigator> configProvider;

  private Provider<BasePresenterDependency> dependencyProvider;

  /**
   * Holds the ChooseTopicsPresenter of id 0, the root of the graph that injectView reads.
   */
  private Provider<ChooseTopicsPresenter> presenterDependencyProvider;

  private final ScreenComponent self = this;

  private final ScreenModule presentersModule;

  private final AppComponent appComponent;

  /**
   * Its create builds the ErrorHandler in case 5; Builder has no setter for it, so build() always
   * makes the default.
   */
  private final ErrorDebouncerFactory networkModule;

  /**
   * Read by case 0 only, through PaymentProviderFactory.
   */
  private final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule;

  private void initialize(final ScreenModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule, final AppComponent appComponent) {
    // Ids follow the dependency chain resolved in get(). 0 (presenter) needs 1 and 8. 1 needs 2,
    // 4, 5 and 8. 5 needs 6, 8 needs 4, and 2 and 4 need 3.
    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<scope.Companion>(self, 3));
    // No get() runs during these assignments, so their order does not matter; all of them must be
    // set before the first get().
    this.interactorProvider = DoubleCheck.provider(new SwitchProvider<ScreenState>(self, 2));
    this.routerProvider = DoubleCheck.provider(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = DoubleCheck.provider(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = DoubleCheck.provider(new SwitchProvider<ErrorHandler>(self, 5));
    this.configProvider = DoubleCheck.provider(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<BasePresenterDependency>(self, 1));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchProvider<ChooseTopicsPresenter>(self, 0));
  }

  private ChooseTopicsFragment injectView(ChooseTopicsFragment instance) {
    // Building the presenter also builds id 6 via the error handler, so the snackbar line below
    // returns that same cached SnackbarShower.
    ChooseTopicsInjector.injectPresenter(instance, presenterDependencyProvider.get());
    ChooseTopicsInjector.injectSnackbarShower(instance, cacheProvider.get());
    return instance;
  }

  @Override
  public void inject(ChooseTopicsFragment instance) {
    injectView(instance);
  }

  private ScreenComponent(final ScreenModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule, final AppComponent appComponent) {
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    this.screenModule = screenModule;
    // Fields are set before initialize because provider branches read them when get() is called.
    initialize(presentersModule, networkModule, screenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SwitchProvider<T> implements Provider<T> {
    private final ScreenComponent component;

    private final int id;

    SwitchProvider(ScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Values from appComponent getters go through checkNotNullFromComponent before being passed on.
      // Component-local bindings come from the other provider fields.
      switch (id) {
        // On the first run, 0 calls 1, which builds 2 (and 3), reuses 3 for 4, builds 5 (and 6),
        // then builds 8 from the cached 4; 0 then takes 8 from the cache.
        case 0: {
          // PaymentProviderFactory turns screenModule into the presenter's second argument; the
          // app services are null-checked as they pass.
          return (T) new ChooseTopicsPresenter(component.dependencyProvider.get(), PaymentProviderFactory.provide(component.screenModule), Preconditions.checkNotNullFromComponent(component.appComponent.getImageLoader()), component.configProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()));
        }

        case 1: {
          return (T) BasePresenterDependencyFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.apiProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.configProvider.get());
        }

        case 2: {
          return (T) ActivityScopedNavigatorFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 3: {
          return (T) ActivityRouterFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        }

        case 4: {
          return (T) ScreenEventDelegateManagerFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 5: {
          // checkNotNullFromProvides throws NullPointerException if networkModule.create returns
          // null, so a null ErrorHandler is never handed on.
          return (T) Preconditions.checkNotNullFromProvides(component.networkModule.create(component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider())));
        }

        case 6: {
          return (T) ScreenScopeFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 8: {
          // Reuses routerProvider, so the navigator and BasePresenterDependency share one
          // ScreenEventDelegateManager.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        }

        default: {
          // Any id without a case, 7 included, ends here; initialize assigns only 0 to 6 and 8.
          throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule presentersModule;

    private ErrorDebouncerFactory networkModule;

    private ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unset modules get defaults that are stored back into the builder; without an appComponent,
     * checkBuilderRequirement throws IllegalStateException.
     */
    public ChooseTopicsScreenController.ChooseTopicsScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new ScreenModule();
      }
      if (networkModule == null) {
        this.networkModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new ChooseTopicsScreenController.ChooseTopicsScreenBuilder();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule) {
      // Passing null fails; leave it unset to get the default ChooseTopicsScreenBuilder.
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder presentersModule(final ScreenModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }
  }
}

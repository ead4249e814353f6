/*
 * Wires the object graph for the CydaRaFragmentView screen: inject hands the view a
 * CydaRaPresenter built from per-screen helpers and from services taken from AppComponent. Each
 * binding is a SwitchProvider whose integer id picks the branch in get() that builds it. Each is
 * wrapped in DoubleCheck, so it is built once and then reused for the life of this component.
 * Building one binding pulls the others it needs through the component's provider fields, so the
 * first inject call builds the whole chain. Builder supplies default modules for anything not set
 * and insists only on an AppComponent.
 */
package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import cydara.CydaRaFragmentView;
import cydara.CydaRaInjector;
import cydara.CydaRaPresenter;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class ItemScreenComponent implements CydaRaScreenController.CydaRaScreenComponent {
  /**
   * Holds the scope.Companion from id 3 (ActivityRouterFactory); ids 2 and 4 both read it, so they
   * share one instance.
   */
  private javax.inject.Provider<scope.Companion> presenterProvider;

  private javax.inject.Provider<ScreenState> interactorProvider;

  private javax.inject.Provider<ScreenEventDelegateManager> routerProvider;

  private javax.inject.Provider<SnackbarShower> cacheProvider;

  private javax.inject.Provider<ErrorHandler> apiProvider;

  private javax.inject.Provider<ActivityNavigator> configProvider;

  private javax.inject.Provider<BasePresenterDependency> dependencyProvider;

  private javax.inject.Provider<CydaRaPresenter> eventProvider;

  private final CydaRaScreenController.CydaRaScreenBuilder screenModule;

  private final ScreenModule presentersModule;

  private final AppComponent appComponent;

  /**
   * No Builder setter exists for it, so it is always the default instance made in build().
   */
  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Alias of this handed to every SwitchProvider so its branches can reach the modules and sibling
   * providers.
   */
  private final ItemScreenComponent self = this;

  private void initialize(final ScreenModule presentersModule,
      final MessageErrorDebouncerFactory networkModule,
      final CydaRaScreenController.CydaRaScreenBuilder screenModule, final AppComponent appComponent) {
    // Only wrappers are created here and no get() runs yet, so the assignment order is free; every
    // field must still be set before the first get(), since branches read their siblings at call
    // time.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<scope.Companion>(self, 3));
    this.interactorProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<ScreenState>(self, 2));
    this.routerProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<ErrorHandler>(self, 5));
    this.configProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<BasePresenterDependency>(self, 1));
    // Id 0 is the root of the graph; only injectView reads eventProvider.
    this.eventProvider = dagger.internal.DoubleCheck.provider(new SwitchProvider<CydaRaPresenter>(self, 0));
  }

  private CydaRaFragmentView injectView(CydaRaFragmentView instance) {
    // Because eventProvider is memoized, injecting several views through one component gives them
    // the same CydaRaPresenter.
    CydaRaInjector.injectPresenter(instance, eventProvider.get());
    return instance;
  }

  @Override
  public void inject(CydaRaFragmentView instance) {
    injectView(instance);
  }

  private ItemScreenComponent(final ScreenModule presentersModule,
      final MessageErrorDebouncerFactory networkModule,
      final CydaRaScreenController.CydaRaScreenBuilder screenModule, final AppComponent appComponent) {
    this.screenModule = screenModule;
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    // Module fields are stored first because the providers read these fields, not initialize's
    // parameters, when get() later runs.
    initialize(presentersModule, networkModule, screenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SwitchProvider<T> implements javax.inject.Provider<T> {
    private final ItemScreenComponent component;

    private final int id;

    SwitchProvider(ItemScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // First eventProvider.get() runs 0, which asks for 1; 1 builds 2 (which builds 3), then 4
      // (reusing 3), 5 (which builds 6) and 8 (reusing 4). Each later get() on these returns the
      // cached result.
      switch (id) {
        case 0: {
          // Each appComponent getter result passes through checkNotNullFromComponent, so a null
          // from AppComponent throws NullPointerException here when the binding is first built.
          return (T) new CydaRaPresenter(DependencyProvider2.provide(component.screenModule), component.dependencyProvider.get(), dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()));
        }

        case 1: {
          // Both this branch and case 8 take routerProvider, so the BasePresenterDependency and
          // the ActivityNavigator it receives see the same ScreenEventDelegateManager.
          return (T) BasePresenterDependencyFactory.provide(component.presentersModule, dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.apiProvider.get(), dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.configProvider.get());
        }

        case 2: {
          return (T) ActivityScopedNavigatorFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 3: {
          return (T) ActivityRouterFactory.provide(component.presentersModule, dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        }

        case 4: {
          return (T) ScreenEventDelegateManagerFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 5: {
          // Draws on cacheProvider (id 6), so the error handler is built with this component's
          // single SnackbarShower.
          return (T) ErrorSubscriberFactory.provide(component.networkModule, component.cacheProvider.get(), dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 6: {
          return (T) ScreenScopeFactory.provide(component.presentersModule, dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 8: {
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.presentersModule, dagger.internal.Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        }

        default: {
          // Reached only for an id with no case above; initialize assigns no such id.
          throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule presentersModule;

    private MessageErrorDebouncerFactory networkModule;

    private CydaRaScreenController.CydaRaScreenBuilder screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull makes a null argument throw NullPointerException immediately instead of being
      // treated as unset.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unset modules are created here and written back into the builder, so a second build() reuses
     * the same module objects; a missing appComponent makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public CydaRaScreenController.CydaRaScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new ScreenModule();
      }
      if (networkModule == null) {
        this.networkModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new CydaRaScreenController.CydaRaScreenBuilder();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ItemScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final CydaRaScreenController.CydaRaScreenBuilder screenModule) {
      this.screenModule = dagger.internal.Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder presentersModule(final ScreenModule presentersModule) {
      this.presentersModule = dagger.internal.Preconditions.checkNotNull(presentersModule);
      return this;
    }
  }
}

/*
 * Injects a TransactionDetailsDialog with a BalancePresenter assembled from AppComponent services,
 * a ShopScreen.ShopModule and a cached BasePresenterDependency graph. The Builder requires an
 * AppComponent and defaults the ScreenModule, the MessageErrorDebouncerFactory and the ShopModule.
 * The constructor wraps seven indexed ComponentProviders in DoubleCheck. Each inject builds a
 * fresh BalancePresenter through createCoordinator. The presenter dependency behind it, and every
 * binding that pulls in, is created once per component and then reused, while the task runner and
 * screen data are fetched again on each injection.
 */
package app.di3;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import app.wallet.BalancePresenter;
import app.wallet.TransactionDetailsDialog;
import app.wallet.TransactionDetailsDialogInjector;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class SubScreenComponent implements ShopScreen.ShopView {
  /**
   * Handed to each ComponentProvider so that the providers read this component's fields when get
   * runs, not when they are constructed.
   */
  private final SubScreenComponent self = this;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> repositoryProvider;

  private Provider<scope.Companion> mapperProvider;

  private Provider<SnackbarShower> schedulerProvider;

  private Provider<ErrorHandler> storageProvider;

  private Provider<ActivityNavigator> analyticsProvider;

  /**
   * Only createCoordinator reads this. Its first get also builds indices 1, 3, 4, 5, 6 and 7.
   */
  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private final AppComponent dependencies;

  /**
   * Shop module consumed only by ScreenDataProvider.provideScreenData inside createCoordinator.
   */
  private final ShopScreen.ShopModule subModule;

  private final ScreenModule module;

  private final MessageErrorDebouncerFactory dataModule;

  private SubScreenComponent(ScreenModule moduleParam, MessageErrorDebouncerFactory dataModuleParam,
      ShopScreen.ShopModule subModuleParam, AppComponent dependenciesParam) {
    dependencies = dependenciesParam;
    subModule = subModuleParam;
    module = moduleParam;
    dataModule = dataModuleParam;
    // initialize runs after all four final fields are assigned, because the providers read them
    // later, inside get.
    initialize(moduleParam, dataModuleParam, subModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule moduleParam,
      final MessageErrorDebouncerFactory dataModuleParam, final ShopScreen.ShopModule subModuleParam,
      final AppComponent dependenciesParam) {
    // The order of these assignments does not matter, since ComponentProvider reads siblings only
    // inside get; no get may run before initialize returns. DoubleCheck makes each wrapper build
    // its value once and return that same object afterwards.
    this.interactorProvider = DoubleCheck.provider(new ComponentProvider<ScreenState>(self, 1));
    this.repositoryProvider = DoubleCheck.provider(new ComponentProvider<ScreenEventDelegateManager>(self, 3));
    this.mapperProvider = DoubleCheck.provider(new ComponentProvider<scope.Companion>(self, 6));
    this.schedulerProvider = DoubleCheck.provider(new ComponentProvider<SnackbarShower>(self, 5));
    this.storageProvider = DoubleCheck.provider(new ComponentProvider<ErrorHandler>(self, 4));
    this.analyticsProvider = DoubleCheck.provider(new ComponentProvider<ActivityNavigator>(self, 7));
    this.presenterDependencyProvider = DoubleCheck.provider(new ComponentProvider<BasePresenterDependency>(self, 0));
  }

  private TransactionDetailsDialog injectMember(TransactionDetailsDialog instance) {
    // createCoordinator runs on every inject, so two dialogs injected by the same component get
    // separate BalancePresenter objects.
    TransactionDetailsDialogInjector.inject(instance, createCoordinator());
    return instance;
  }

  private BalancePresenter createCoordinator() {
    // Arguments are evaluated left to right. A null task runner from AppComponent throws
    // NullPointerException before screen data or the presenter dependency is requested.
    return new BalancePresenter(Preconditions.checkNotNullFromComponent(dependencies.getTaskRunner()), ScreenDataProvider.provideScreenData(subModule), presenterDependencyProvider.get());
  }

  @Override
  public void inject(TransactionDetailsDialog instance) {
    injectMember(instance);
  }

  // Creates the binding selected by index on first request.
  private static final class ComponentProvider<T> implements Provider<T> {
    private final SubScreenComponent component;

    private final int index;

    ComponentProvider(SubScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies between cases: 0 needs 1, 3, 4 and 7; 1 and 3 need 6; 4 needs 5; 7 needs 3.
      // Keep the graph acyclic.
      switch(index) {
        // First-request trace: 0 asks 1, which builds 6. Then 3 reuses 6, 4 builds 5, and 7 reuses
        // 3. So ActivityRouterFactory runs once, and its result serves both 1 and 3.
        case 0: {
        // A null from getSchedulersProvider or getActivityHolder throws NullPointerException.
        // Because the first one is checked before any screen binding is built, a failure there
        // leaves the graph unbuilt.
        return (T) BasePresenterDependencyFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.getSchedulersProvider()), component.interactorProvider.get(), component.repositoryProvider.get(), component.storageProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.getActivityHolder()), component.analyticsProvider.get());
        }
        case 1: {
        return (T) ActivityScopedNavigatorFactory.provide(component.module, component.mapperProvider.get());
        }
        case 3: {
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.mapperProvider.get());
        }
        case 4: {
        // dataModule is the builder's MessageErrorDebouncerFactory; a null data store or activity
        // provider from AppComponent throws NullPointerException.
        return (T) ErrorSubscriberFactory.provide(component.dataModule, component.schedulerProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 5: {
        return (T) ScreenScopeFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 6: {
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.getStorage()));
        }
        case 7: {
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()), component.repositoryProvider.get());
        }
        // Reached only by an index that has no case; the AssertionError carries that index.
        default: {
          throw new AssertionError(index);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory dataModule;

    private ShopScreen.ShopModule subModule;

    private AppComponent dependencies;

    private Builder() {
    }

    /**
     * Required. A null argument throws NullPointerException here, and build fails if this was
     * never called.
     */
    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Defaults are stored in the builder, so repeated builds share the same module objects,
     * including the ShopModule that feeds screen data, while each component keeps its own cached
     * bindings.
     */
    public ShopScreen.ShopView build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (subModule == null) {
        this.subModule = new ShopScreen.ShopModule();
      }
      // Throws IllegalStateException naming AppComponent when dependencies was never set.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new SubScreenComponent(module, dataModule, subModule, dependencies);
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Replaces the default ShopModule; a null argument throws NullPointerException immediately.
     */
    public Builder subModule(ShopScreen.ShopModule module) {
      this.subModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

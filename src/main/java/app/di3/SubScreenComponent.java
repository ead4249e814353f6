package app.di3;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.StorageProvider;
import app.di.ActivityNavigatorProvider;
import app.di.EventDelegateManagerProvider;
import app.di.InteractorProvider;
import app.di.MapperProvider;
import app.di.PresenterDependencyProvider;
import app.di.RouterProvider;
import app.di.ScreenModule;
import app.di.SnackbarProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import navigation.ActivityNavigator;
import transactiondetails.SubModule;
import transactiondetails.SubScreenComponentApi;
import app.wallet.BalancePresenter;
import app.wallet.TransactionDetailsDialog;
import app.wallet.TransactionDetailsDialogInjector;
import mapping.Mapper;
import routing.Router;
import my.DependencyProvider;
import event.ScreenEventDelegateManager;
import interaction.Interactor;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import storage.Storage;

/**
 * Component for the transaction details dialog. Unlike the other screens, its presenter is not
 * scoped: each inject builds a new BalancePresenter, but all of them share the scoped screen
 * objects below.
 */
public final class SubScreenComponent implements SubScreenComponentApi {
  private final SubScreenComponent self = this;

  private DependencyProvider<Router> routerProvider;

  private DependencyProvider<Interactor> interactorProvider;

  private DependencyProvider<ScreenEventDelegateManager> repositoryProvider;

  private DependencyProvider<Mapper> mapperProvider;

  private DependencyProvider<SnackbarShower> schedulerProvider;

  private DependencyProvider<Storage> storageProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private final AppComponent dependencies;

  private final SubModule subModule;

  private final ScreenModule module;

  private final ErrorDebouncerFactory dataModule;

  private SubScreenComponent(ScreenModule moduleParam, ErrorDebouncerFactory dataModuleParam,
      SubModule subModuleParam, AppComponent dependenciesParam) {
    dependencies = dependenciesParam;
    subModule = subModuleParam;
    module = moduleParam;
    dataModule = dataModuleParam;
    // Providers read the assigned fields lazily, so assignment must come first.
    initialize(moduleParam, dataModuleParam, subModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule moduleParam,
      final ErrorDebouncerFactory dataModuleParam, final SubModule subModuleParam,
      final AppComponent dependenciesParam) {
    // The indices are shifted by one compared with the other screen components because there is no
    // presenter binding. Case 0 here is the presenter dependency.
    this.routerProvider = ScopedProvider.of(new ComponentProvider<Router>(self, 2));
    this.interactorProvider = ScopedProvider.of(new ComponentProvider<Interactor>(self, 1));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<ScreenEventDelegateManager>(self, 3));
    this.mapperProvider = ScopedProvider.of(new ComponentProvider<Mapper>(self, 6));
    this.schedulerProvider = ScopedProvider.of(new ComponentProvider<SnackbarShower>(self, 5));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<Storage>(self, 4));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<ActivityNavigator>(self, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<BasePresenterDependency>(self, 0));
  }

  private TransactionDetailsDialog injectMember(TransactionDetailsDialog instance) {
    // Each call creates a new BalancePresenter; injecting twice gives the dialog a different
    // presenter that shares the same dependency instances.
    TransactionDetailsDialogInjector.inject(instance, createCoordinator());
    return instance;
  }

  private BalancePresenter createCoordinator() {
    // Screen data comes from the subModule, defaulted in build when not set. The balance
    // repository is null-checked at this call.
    return new BalancePresenter(Preconditions.checkNotNullFromComponent(dependencies.balanceRepository()), ScreenDataProvider.provideScreenData(subModule), presenterDependencyProvider.get());
  }

  @Override
  public void inject(TransactionDetailsDialog instance) {
    injectMember(instance);
  }

  // Creates the binding selected by index on first request.
  private static final class ComponentProvider<T> implements DependencyProvider<T> {
    private final SubScreenComponent component;

    private final int index;

    ComponentProvider(SubScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies between cases: 0 needs 1, 3, 4 and 7; 1 needs 2; 4 needs 5; 5 and 7 need 6; 6
      // needs 1. Keep the graph acyclic.
      switch(index) {
        case 0: {
        return (T) PresenterDependencyProvider.providePresenterDependency(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.schedulersProvider()), component.interactorProvider.get(), component.repositoryProvider.get(), component.storageProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.connectionProvider()), component.analyticsProvider.get());
        }
        case 1: {
        return (T) InteractorProvider.provideInteractor(component.module, component.routerProvider.get());
        }
        case 2: {
        return (T) RouterProvider.provideRouter(component.module);
        }
        case 3: {
        return (T) EventDelegateManagerProvider.provideEventDelegateManager(component.module);
        }
        case 4: {
        return (T) StorageProvider.provideStorage(component.dataModule, component.schedulerProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.resourceProvider()), Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 5: {
        return (T) SnackbarProvider.provideSnackbar(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()), component.mapperProvider.get());
        }
        case 6: {
        return (T) MapperProvider.provideMapper(component.module, component.interactorProvider.get());
        }
        case 7: {
        return (T) ActivityNavigatorProvider.provideActivityNavigator(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()), component.mapperProvider.get(), component.repositoryProvider.get());
        }
        default: {
          // Only reachable through an index in initialize that has no case.
          throw new AssertionError(index);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule module;

    private ErrorDebouncerFactory dataModule;

    private SubModule subModule;

    private AppComponent dependencies;

    private Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Module, dataModule and subModule default to new instances; only dependencies is mandatory.
     */
    public SubScreenComponentApi build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      if (subModule == null) {
        this.subModule = new SubModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new SubScreenComponent(module, dataModule, subModule, dependencies);
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder subModule(SubModule module) {
      this.subModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

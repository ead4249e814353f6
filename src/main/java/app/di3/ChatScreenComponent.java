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
import app.rewards.RocketRewardStore;
import app.snackbar.SnackbarShower;
import navigation.ActivityNavigator;
import rocketdialog.ChatScreenComponentApi;
import mapping.Mapper;
import routing.Router;
import my.DependencyProvider;
import event.ScreenEventDelegateManager;
import interaction.Interactor;
import rocket.RocketDialogFragment;
import rocket.RocketDialogInjector;
import rocket.RocketDialogPresenter;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import storage.Storage;

/**
 * Component for the rocket dialog, with the same scoped screen graph as the other screen
 * components. Each component instance reuses one instance per binding.
 */
public final class ChatScreenComponent implements ChatScreenComponentApi {
  private final ChatScreenComponent self = this;

  private DependencyProvider<Router> routerProvider;

  private DependencyProvider<Interactor> interactorProvider;

  private DependencyProvider<ScreenEventDelegateManager> repositoryProvider;

  private DependencyProvider<Mapper> mapperProvider;

  private DependencyProvider<SnackbarShower> schedulerProvider;

  private DependencyProvider<Storage> storageProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<RocketDialogPresenter> presenterProvider;

  private final ScreenModule module;

  private final AppComponent dependencies;

  private final ErrorDebouncerFactory dataModule;

  private ChatScreenComponent(ScreenModule moduleParam, ErrorDebouncerFactory dataModuleParam,
      AppComponent dependenciesParam) {
    module = moduleParam;
    dependencies = dependenciesParam;
    dataModule = dataModuleParam;
    // Providers read module, dataModule and dependencies lazily through this instance, so these
    // fields must be set before initialize.
    initialize(moduleParam, dataModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule moduleParam,
      final ErrorDebouncerFactory dataModuleParam, final AppComponent dependenciesParam) {
    // Each index must match its case in ComponentProvider.get; the cast there is unchecked, so a
    // swapped index fails only later, at the point of use, with a ClassCastException.
    this.routerProvider = ScopedProvider.of(new ComponentProvider<Router>(self, 3));
    this.interactorProvider = ScopedProvider.of(new ComponentProvider<Interactor>(self, 2));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<ScreenEventDelegateManager>(self, 4));
    this.mapperProvider = ScopedProvider.of(new ComponentProvider<Mapper>(self, 7));
    this.schedulerProvider = ScopedProvider.of(new ComponentProvider<SnackbarShower>(self, 6));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<Storage>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<BasePresenterDependency>(self, 1));
    this.presenterProvider = ScopedProvider.of(new ComponentProvider<RocketDialogPresenter>(self, 0));
  }

  private RocketDialogFragment injectDependency(RocketDialogFragment instance) {
    // The first presenter request here is what builds the dependency graph.
    RocketDialogInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Not scoped: each call creates a new RocketRewardStore. Because the presenter itself is scoped,
   * this normally runs once per component.
   */
  private RocketRewardStore createRouter() {
    return new RocketRewardStore(Preconditions.checkNotNullFromComponent(dependencies.rewardRepository()));
  }

  @Override
  public void inject(RocketDialogFragment instance) {
    injectDependency(instance);
  }

  // Creates the binding selected by index on first request.
  private static final class ComponentProvider<T> implements DependencyProvider<T> {
    private final ChatScreenComponent component;

    private final int index;

    ComponentProvider(ChatScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies between cases: 0 needs 1; 1 needs 2, 4, 5 and 8; 2 needs 3; 5 needs 6; 6 and
      // 8 need 7; 7 needs 2. Keep the graph acyclic.
      switch(index) {
        case 0: {
        return (T) new RocketDialogPresenter(component.presenterDependencyProvider.get(), component.createRouter());
        }
        case 1: {
        // App-level values are null-checked only here, when first requested.
        return (T) PresenterDependencyProvider.providePresenterDependency(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.schedulersProvider()), component.interactorProvider.get(), component.repositoryProvider.get(), component.storageProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.connectionProvider()), component.analyticsProvider.get());
        }
        case 2: {
        return (T) InteractorProvider.provideInteractor(component.module, component.routerProvider.get());
        }
        case 3: {
        return (T) RouterProvider.provideRouter(component.module);
        }
        case 4: {
        return (T) EventDelegateManagerProvider.provideEventDelegateManager(component.module);
        }
        case 5: {
        return (T) StorageProvider.provideStorage(component.dataModule, component.schedulerProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.resourceProvider()), Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 6: {
        return (T) SnackbarProvider.provideSnackbar(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()), component.mapperProvider.get());
        }
        case 7: {
        return (T) MapperProvider.provideMapper(component.module, component.interactorProvider.get());
        }
        case 8: {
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

    private AppComponent dependencies;

    private Builder() {
    }

    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Module and dataModule get default instances when unset; dependencies is required and checked
     * here.
     */
    public ChatScreenComponentApi build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ChatScreenComponent(module, dataModule, dependencies);
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

package app.di4;

import app.debounce.ErrorDebouncerFactory;
import app.di.BaseModuleEventDelegateManagerFactory;
import app.di.BaseModuleNavigatorFactory;
import app.di.BaseModulePresenterDependencyFactory;
import app.di.BaseModuleRepositoryFactory;
import app.di.BaseModuleScreenModelFactory;
import app.di.BaseModuleSnackbarShowerFactory;
import app.di.BaseModuleStorageFactory;
import app.di.ScreenBaseModule;
import app.di.support.Preconditions;
import app.di.support.Provider;
import app.di.support.ScopedProvider;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberProvider;
import app.model.ScreenModel;
import app.navigation.ActivityNavigator;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.search.SearchFragment;
import app.search.SearchFragmentInjector;
import app.search.SearchPresenter;
import app.snackbar.SnackbarShower;
import app.storage.Storage;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped injector for SearchFragment. Every binding is wrapped in a ScopedProvider, so each
 * dependency is built lazily on first use and then shared for the life of this component instance.
 */
public final class ScreenComponentImpl implements SearchScreenHost.Component {
  /**
   * The nested providers reach sibling providers through this reference, so they need the
   * enclosing instance and not a copy of its fields.
   */
  private final ScreenComponentImpl component = this;

  private final ScreenBaseModule screenModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory dataModule;

  private Provider<ScreenModel> modelProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ScreenEventDelegateManager> networkProvider;

  private Provider<Storage> storageProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<ActivityNavigator> routerProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<SearchPresenter> stateProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initProviders(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, AppComponent appComponentParam) {
    // Assignment order does not matter, because nothing calls get() here. The dependency order is
    // kept by the switch in ComponentProvider: for example, 0 needs 1 and 8, 1 needs 2, 4, 5 and
    // 8, and 2 needs 3.
    this.modelProvider = ScopedProvider.of(new ComponentProvider<>(component, 3));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(component, 2));
    this.networkProvider = ScopedProvider.of(new ComponentProvider<>(component, 4));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<>(component, 7));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<>(component, 6));
    this.resourceProvider = ScopedProvider.of(new ComponentProvider<>(component, 5));
    this.routerProvider = ScopedProvider.of(new ComponentProvider<>(component, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(component, 1));
    this.stateProvider = ScopedProvider.of(new ComponentProvider<>(component, 0));
  }

  private SearchFragment injectView(SearchFragment view) {
    // Calling get() first here builds the whole presenter graph. The snackbar shower fetched next
    // is the same scoped instance the graph already uses.
    SearchFragmentInjector.injectPresenter(view, stateProvider.get());
    SearchFragmentInjector.injectShower(view, analyticsProvider.get());
    return view;
  }

  @Override
  public void inject(SearchFragment view) {
    injectView(view);
  }

  private ScreenComponentImpl(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    // Must run after the module and appComponent fields are set, because the provider switch reads
    // them when a binding is first requested.
    initProviders(screenModuleParam, dataModuleParam, appComponentParam);
  }

  /**
   * Maps a numeric id to one binding. Ids must stay unique and match the cases below. An unmatched
   * id fails with AssertionError on get(), not at construction.
   */
  private static final class ComponentProvider<T> implements Provider<T> {
    private final ScreenComponentImpl component;

    private final int providerId;

    ComponentProvider(ScreenComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      switch (providerId) {
        case 0:
          // AppComponent getters are checked with checkComponentNotNull, so a parent binding that
          // returns null fails here, when the presenter is first built.
          return (T) new SearchPresenter(component.presenterDependencyProvider.get(), component.routerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getNavigator())
              , Preconditions.checkComponentNotNull(component.appComponent.getStorage()), Preconditions.checkComponentNotNull(component.appComponent.getSettingsStore()), Preconditions.checkComponentNotNull(component.appComponent.getRouter()));

        case 1:
          return (T) BaseModulePresenterDependencyFactory.providePresenterDependency(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.repositoryProvider.get(), component.networkProvider.get(), component.resourceProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.routerProvider.get());

        case 2:
          return (T) BaseModuleRepositoryFactory.provideRepository(component.screenModule, component.modelProvider.get());

        case 3:
          return (T) BaseModuleScreenModelFactory.provideScreenModel(component.screenModule);

        case 4:
          return (T) BaseModuleEventDelegateManagerFactory.provideEventDelegateManager(component.screenModule);

        case 5:
          // Needs the snackbar shower (6), which in turn needs storage (7) and repository (2). The
          // first resource request therefore builds that chain too.
          return (T) ErrorSubscriberProvider.provide(component.dataModule, component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));

        case 6:
          return (T) BaseModuleSnackbarShowerFactory.provideSnackbarShower(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get());

        case 7:
          return (T) BaseModuleStorageFactory.provideStorage(component.screenModule, component.repositoryProvider.get());

        case 8:
          return (T) BaseModuleNavigatorFactory.provideNavigator(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get(), component.networkProvider.get());

        default:
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenBaseModule screenModule;

    private ErrorDebouncerFactory dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Modules left unset get default instances. Only appComponent is required, and build() fails
     * if it was never supplied.
     */
    public SearchScreenHost.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenBaseModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ScreenComponentImpl(screenModule, dataModule, appComponent);
    }

    public Builder screenModule(ScreenBaseModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }
}

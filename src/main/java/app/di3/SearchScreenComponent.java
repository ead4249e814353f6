/*
 * Injects a SearchScreenView with a new SearchPresenter whose dependency and ScreenRouter come
 * from a graph of screen-level objects. The builder supplies default modules, requires an
 * AppComponent and creates the component. The constructor wraps one SwitchingProvider per
 * dependency with lf.a_2.a and stores the results in fields. Each SwitchingProvider builds its
 * value when get runs, reading the component's modules, the AppComponent and other provider
 * fields. The graph is therefore built from index 0 outward when createRouter first asks for the
 * dependency.
 */
package app.di3;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.StoreFactory;
import app.di.ActivityNavigatorFactory;
import app.di.EventDelegateFactory;
import app.di.InteractorFactory;
import app.di.PresenterDependencyFactory;
import app.di.PresenterFactory;
import app.di.PresenterModule;
import app.di.RepositoryFactory;
import app.di.SnackbarFactory;
import app.event.ScreenEventDelegateManager;
import app.interactor.ScreenInteractor;
import app.navigation.ActivityNavigator;
import app.presenter.ScreenPresenter;
import app.repository.ScreenRepository;
import app.search.SearchMembersInjector;
import app.search.SearchPresenter;
import app.search.SearchScreenView;
import app.snackbar.SnackbarShower;
import app.store.ScreenStore;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class SearchScreenComponent implements SearchScreen.SearchView2 {
  private final PresenterModule presenterModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final SearchScreenComponent self = this;

  /**
   * Index 2 yields the ScreenPresenter from PresenterFactory, which needs only presenterModule.
   */
  private my.a_2<ScreenPresenter> presenterProvider;

  private my.a_2<ScreenInteractor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<ScreenRepository> repositoryProvider;

  private my.a_2<SnackbarShower> eventBusProvider;

  private my.a_2<ScreenStore> storeProvider;

  private my.a_2<ActivityNavigator> ioProvider;

  private final SearchScreen.SearchModule dataModule;

  private SearchScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, SearchScreen.SearchModule dataModuleParam,
      AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;
    this.dataModule = dataModuleParam;

    initProviders(presenterModuleParam, networkModuleParam, dataModuleParam, appComponentParam);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Creates a new SearchPresenter on each call. The ScreenRouter is derived from dataModule's args
   * on every call through ScreenRouterProvider, and the auth interactor comes from the
   * AppComponent.
   */
  private SearchPresenter createRouter() {
    return new SearchPresenter(dependencyProvider.get(), ScreenRouterProvider.provideScreenRouter(dataModule), 
        lf.b_2.c(appComponent.getAuthInteractor()));
  }

  /**
   * Stores providers only; because get reads the fields when it runs, the assignment order does
   * not have to follow the dependency order.
   */
  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, SearchScreen.SearchModule dataModuleParam,
      AppComponent appComponentParam) {
    this.presenterProvider = lf.a_2.a(new SwitchingProvider<ScreenPresenter>(this.self, 2));

    this.interactorProvider = lf.a_2.a(new SwitchingProvider<ScreenInteractor>(this.self, 1));

    this.routerProvider = lf.a_2.a(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 3));

    this.repositoryProvider = lf.a_2.a(new SwitchingProvider<ScreenRepository>(this.self, 6));

    this.eventBusProvider = lf.a_2.a(new SwitchingProvider<SnackbarShower>(this.self, 5));

    this.storeProvider = lf.a_2.a(new SwitchingProvider<ScreenStore>(this.self, 4));

    this.ioProvider = lf.a_2.a(new SwitchingProvider<ActivityNavigator>(this.self, 7));

    // Index 0 depends on 1, 3, 4 and 7 and, through them, on 2, 5 and 6, so its first get touches
    // every registered index.
    this.dependencyProvider = lf.a_2.a(new SwitchingProvider<BasePresenterDependency>(this.self, 0));
  }

  /**
   * Only the presenter is injected, through SearchMembersInjector.
   */
  private SearchScreenView injectMembers(SearchScreenView instance) {
    SearchMembersInjector.injectPresenter(instance, createRouter());
    return instance;
  }

  /**
   * Fills the view in place; each call passes a new SearchPresenter.
   */
  @Override
  public void inject(SearchScreenView target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory networkModule;

    private SearchScreen.SearchModule dataModule;

    private AppComponent appComponent;

    /**
     * Required; build checks it, together with AppComponent.class, before creating the component.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = lf.b_2.b(appComponentParam);
      return this;
    }

    public ComponentBuilder setDataModule(SearchScreen.SearchModule dataModuleParam) {
      this.dataModule = lf.b_2.b(dataModuleParam);
      return this;
    }

    public ComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModule = lf.b_2.b(presenterModuleParam);
      return this;
    }

    /**
     * Unset modules get defaults that remain in the builder; networkModule has no setter, so it
     * starts as a new ErrorDebouncerFactory.
     */
    public SearchScreen.SearchView2 build() {
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      if (networkModule == null) {
        networkModule = new ErrorDebouncerFactory();
      }
      if (dataModule == null) {
        dataModule = new SearchScreen.SearchModule();
      }
      lf.b_2.a(appComponent, AppComponent.class);
      return new SearchScreenComponent(presenterModule, networkModule, dataModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements my.a_2<T> {
    private final SearchScreenComponent component;

    private final int index;

    SwitchingProvider(SearchScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Dependency chains: 0 on 1, 3, 4 and 7; 1 on 2; 4 on 5; 5 on 6; 6 on 1; 7 on 6 and 3.
      // Indices 2 and 3 need only presenterModule, so they are the leaves.
      switch (index) {
        case 0: 
        return (T) PresenterDependencyFactory.provideDependency(component.presenterModule, lf.b_2.c(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.storeProvider.get(), lf.b_2.c(component.appComponent.getActivityHolder()), component.ioProvider.get());
        case 1: 
        return (T) InteractorFactory.provideInteractor(component.presenterModule, component.presenterProvider.get());
        case 2: 
        return (T) PresenterFactory.providePresenter(component.presenterModule);
        case 3: 
        return (T) EventDelegateFactory.provideEventDelegateManager(component.presenterModule);
        case 4: 
        // The only case that uses networkModule; it also takes the snackbar shower from index 5
        // and two AppComponent values.
        return (T) StoreFactory.provideStore(component.networkModule, component.eventBusProvider.get(), lf.b_2.c(component.appComponent.getDataStore()), lf.b_2.c(component.appComponent.getTertiaryService()));
        case 5: 
        // The snackbar shower needs the repository (6), which needs the interactor (1), so
        // building the error handler at 4 reaches indices 5, 6, 1 and 2.
        return (T) SnackbarFactory.provideSnackbarShower(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        case 6: 
        return (T) RepositoryFactory.provideRepository(component.presenterModule, component.interactorProvider.get());
        case 7: 
        return (T) ActivityNavigatorFactory.provideActivityNavigator(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get(), component.routerProvider.get());
        default: throw new AssertionError(index);
      }
    }
  }
}

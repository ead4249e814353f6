/*
 * Builds a HomePresenter and passes it to HomeFragment through HomeFragmentInjector.inject. Ten
 * cached providers, ids 0 to 9, form the graph. The data source and event delegate manager come
 * from presenterModule alone, and the repository wraps the data source. A Mapper built from the
 * repository feeds the snackbar shower, the activity navigator and the dialog navigator. The
 * ResourceProvider branch is the only one fed by networkModule. Every node is cached per
 * component, so each HomeFragment injected from one component receives the same presenter.
 */
package app.di3;

import app.core2.AppComponent;
import app.data.DataSource;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ResourcesModule;
import app.di.ActivityNavigatorProvider;
import app.di.DataSourceProvider;
import app.di.InteractorModule;
import app.di.MapperProvider;
import app.di.PresenterDependencyProvider;
import app.di.PresenterModule;
import app.di.RepositoryProvider;
import app.di.RouterModule;
import app.di.SnackbarShowerProvider;
import app.home.HomeFragment;
import app.home.HomeFragmentInjector;
import app.home.HomePresenter;
import app.mapper.Mapper;
import app.navigation.ActivityNavigator;
import app.navigation.dialog.DialogNavigator;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.screen.events.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class SecondScreenComponent implements HomeScreen.HomeView {

  /**
   * Created by case 3 from presenterModule with no AppComponent input; the repository (case 2) is
   * its only reader.
   */
  private Provider<DataSource> dataSourceProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  /**
   * Built by case 7 from the cached repository and shared by cases 6, 8 and 9.
   */
  private Provider<Mapper> mapperProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Holds the DialogNavigator from case 9, which needs the mapper and is read only by the
   * presenter.
   */
  private Provider<DialogNavigator> interactorProvider;

  private Provider<HomePresenter> presenterProvider;

  private final SecondScreenComponent selfReference = this;

  private final PresenterModule presenterModule;

  private final AppComponent appDependencies;

  private final ErrorDebouncerFactory networkModule;

  private final HomeScreen.HomeModule screenModule;

  /**
   * Only installs wrappers. Every factory runs later, on the first get of the binding that needs
   * it, so reordering these lines changes nothing.
   */
  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, HomeScreen.HomeModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DataSource>(selfReference, 3
    ));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<Repository>(selfReference, 2
    ));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(selfReference, 4
    ));
    this.mapperProvider = DoubleCheck.provider(new SwitchingProvider<Mapper>(selfReference, 7
    ));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(selfReference, 6
    ));
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(selfReference, 5
    ));
    this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(selfReference, 8
    ));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(selfReference, 1
    ));
    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(selfReference, 9
    ));
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<HomePresenter>(selfReference, 0
    ));
  }

  /**
   * The first call builds all ten bindings; later calls return the cached presenter.
   */
  private HomeFragment injectMembers(HomeFragment instance) {
    HomeFragmentInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectMembers(fragment);
  }

  private SecondScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, HomeScreen.HomeModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.presenterModule = presenterModuleParam;
    this.appDependencies = appDependenciesParam;
    this.networkModule = networkModuleParam;
    this.screenModule = screenModuleParam;
    initProviders(presenterModule, networkModule, screenModule, appDependencies);

  }

  public static SecondScreenComponentBuilder builder() {
    return new SecondScreenComponentBuilder();
  }

  public static final class SecondScreenComponentBuilder {

    private PresenterModule presenterModuleParam;

    private ErrorDebouncerFactory networkModuleParam;

    private HomeScreen.HomeModule screenModuleParam;

    private AppComponent appDependenciesParam;

    private SecondScreenComponentBuilder() {
    }

    public SecondScreenComponentBuilder setScreenModule(HomeScreen.HomeModule screenModuleParam) {
      this.screenModuleParam = Preconditions.checkNotNull(screenModuleParam);
      return this;
    }

    public SecondScreenComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    public SecondScreenComponentBuilder setAppDependencies(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * Each module falls back to a new instance when unset, and ErrorDebouncerFactory always does,
     * because the builder offers no setter for it. checkBuilderRequirement guards the
     * AppComponent, the one input without a default.
     */
    public HomeScreen.HomeView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new PresenterModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new ErrorDebouncerFactory();
      }
      if (screenModuleParam == null) {
        this.screenModuleParam = new HomeScreen.HomeModule();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new SecondScreenComponent(presenterModuleParam, networkModuleParam, screenModuleParam, appDependenciesParam);
    }
  }

  /**
   * Resolves a binding by id at get time, reading inputs through the component's cached providers,
   * so no branch runs before it is asked for.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    private final SecondScreenComponent component;

    private final int id;

    SwitchingProvider(SecondScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Order of a first presenter request: id 0 asks id 1, and id 1 resolves id 2 (creating id
      // 3), id 4, id 5 (creating id 6, whose mapper id 7 reuses the cached id 2) and id 8 (reusing
      // id 7 and id 4). Id 0 then builds id 9, which again reuses id 7.
      switch (id) {

        case 0:
        // The navigator here comes from AppComponent.getNavigator, not from navigatorProvider (id
        // 8), which reaches the presenter only inside the presenter dependency. The view is made
        // by ViewProvider2.provideView from screenModule once per component, as this branch's
        // result is cached.
        return (T) new HomePresenter(component.presenterDependencyProvider.get(), ViewProvider2.provideView(component.screenModule), component.interactorProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getNavigator()));

        case 1:
        return (T) PresenterDependencyProvider.providePresenterDependency(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 2:
        // Needs the data source, so the first repository request also creates id 3.
        return (T) RepositoryProvider.provideRepository(component.presenterModule, component.dataSourceProvider.get());

        case 3:
        return (T) DataSourceProvider.provideDataSource(component.presenterModule);

        case 4:
        return (T) RouterModule.provideRouter(component.presenterModule);

        case 5:
        // The only branch fed by networkModule. It also takes the snackbar shower (id 6) and two
        // AppComponent values.
        return (T) ResourcesModule.provideResources(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()));

        case 6:
        // Needs the mapper, which needs the repository. By the time id 1 reaches id 5 the
        // repository is already cached, so nothing is created twice.
        return (T) SnackbarShowerProvider.provideSnackbarShower(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get());

        case 7:
        // Builds a real Mapper from the cached repository, so a first mapper request on its own
        // also creates ids 2 and 3.
        return (T) MapperProvider.provideMapper(component.presenterModule, component.repositoryProvider.get());

        case 8:
        // Reuses the mapper and the event delegate manager, both cached by the time id 1 asks for
        // this navigator.
        return (T) ActivityNavigatorProvider.provideActivityNavigator(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get(), component.routerProvider.get());

        case 9:
        return (T) InteractorModule.provideInteractor(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get());

        default:
        // Reached only by an id outside 0 to 9.
        throw new AssertionError(id);
      }
    }
  }
}

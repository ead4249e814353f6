package app.di3;

import app.core2.AppComponent;
import app.data.DataSource;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ResourcesModule;
import app.di.ActivityNavigatorProvider;
import app.di.DataSourceProvider;
import app.di.MapperProvider;
import app.di.PresenterDependencyProvider;
import app.di.PresenterModule;
import app.di.RepositoryProvider;
import app.di.RouterModule;
import app.di.SnackbarShowerProvider;
import app.mapper.Mapper;
import app.navigation.ActivityNavigator;
import ui.confirm.NavigatingDialogPresenter;
import permission.NoCameraPermissionDialogFragment;
import app.permission.NoCameraPermissionDialogFragmentInjector;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.screen.events.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen component with no screen module; the presenter needs only the shared dependency and the
 * navigator.
 */
public final class FifthScreenComponent implements SignupScreen.SignupView {

  private Provider<DataSource> dataSourceProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<NavigatingDialogPresenter> presenterProvider;

  private final FifthScreenComponent selfReference = this;

  private final PresenterModule presenterModule;

  private final AppComponent appDependencies;

  private final ErrorDebouncerFactory networkModule;

  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, AppComponent appDependenciesParam) {

    // Ids are paired by number with cases below; order of these lines is free since resolution
    // happens on get().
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
    // Scoped, so the navigator given to the presenter is the same one held inside the presenter
    // dependency.
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<NavigatingDialogPresenter>(selfReference, 0
    ));
  }

  private NoCameraPermissionDialogFragment injectMembers(NoCameraPermissionDialogFragment instance) {
    // The first call builds the whole graph; later fragments get the cached presenter.
    NoCameraPermissionDialogFragmentInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoCameraPermissionDialogFragment fragment) {
    injectMembers(fragment);
  }

  private FifthScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, AppComponent appDependenciesParam) {

    this.presenterModule = presenterModuleParam;
    this.appDependencies = appDependenciesParam;
    this.networkModule = networkModuleParam;
    // Fields come first because providers read them from this component when resolved.
    initProviders(presenterModule, networkModule, appDependencies);

  }

  public static FifthScreenComponentBuilder builder() {
    return new FifthScreenComponentBuilder();
  }

  public static final class FifthScreenComponentBuilder {

    private PresenterModule presenterModuleParam;

    private ErrorDebouncerFactory networkModuleParam;

    private AppComponent appDependenciesParam;

    private FifthScreenComponentBuilder() {
    }

    @Deprecated
    public FifthScreenComponentBuilder setLegacyModule(SignupScreen.SignupModule legacyModuleParam) {
      // The module is not used by this component; the argument is only checked for null.
      Preconditions.checkNotNull(legacyModuleParam);
      return this;
    }

    public FifthScreenComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    public FifthScreenComponentBuilder setAppDependencies(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * Only AppComponent is mandatory; the other modules are created as defaults when missing.
     */
    public SignupScreen.SignupView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new PresenterModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new ErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new FifthScreenComponent(presenterModuleParam, networkModuleParam, appDependenciesParam);
    }
  }

  /**
   * The casts are unchecked and correct only while each id matches its type in initProviders.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    private final FifthScreenComponent component;

    private final int id;

    SwitchingProvider(FifthScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {

        case 0:
        // navigatorProvider is scoped, so this is the same ActivityNavigator passed into the
        // presenter dependency in case 1.
        return (T) new NavigatingDialogPresenter(component.presenterDependencyProvider.get(), component.navigatorProvider.get());

        case 1:
        return (T) PresenterDependencyProvider.providePresenterDependency(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 2:
        return (T) RepositoryProvider.provideRepository(component.presenterModule, component.dataSourceProvider.get());

        case 3:
        return (T) DataSourceProvider.provideDataSource(component.presenterModule);

        case 4:
        return (T) RouterModule.provideRouter(component.presenterModule);

        case 5:
        return (T) ResourcesModule.provideResources(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()));

        case 6:
        return (T) SnackbarShowerProvider.provideSnackbarShower(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get());

        case 7:
        return (T) MapperProvider.provideMapper(component.presenterModule, component.repositoryProvider.get());

        case 8:
        return (T) ActivityNavigatorProvider.provideActivityNavigator(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get(), component.routerProvider.get());

        default:
        // No id without a case is ever created in initProviders.
        throw new AssertionError(id);
      }
    }
  }
}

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
import app.notification.tip2.NotificationTipDialogFragment;
import app.notification.tip2.NotificationTipDialogFragmentInjector;
import app.notification.tip2.NotificationTipPresenter;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.screen.events.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Per-screen dependency graph. Every binding is wrapped in DoubleCheck, so each dependency and the
 * presenter are created at most once per component instance and then shared by all later
 * injections.
 */
public final class MainScreenComponent2 implements OrdersScreen.OrdersView {

  private Provider<DataSource> dataSourceProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<Mapper> mapperProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<NotificationTipPresenter> presenterProvider;

  private final MainScreenComponent2 selfReference = this;

  private final PresenterModule presenterModule;

  private final AppComponent appDependencies;

  private final ErrorDebouncerFactory networkModule;

  private final OrdersScreen.OrdersModule screenModule;

  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, OrdersScreen.OrdersModule screenModuleParam,
      AppComponent appDependenciesParam) {

    // Order of assignment does not matter: SwitchingProvider only reads sibling providers inside
    // get(), which runs after initProviders has finished. The ids must match the case numbers in
    // SwitchingProvider.get; swapping one builds the wrong type and fails with a
    // ClassCastException at the call site.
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
    // Creating the presenter dependency (id 1) pulls in the repository, router, resources and
    // navigator, and through them the data source, mapper and snackbar shower, so the first inject
    // builds almost the whole graph.
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(selfReference, 1
    ));
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<NotificationTipPresenter>(selfReference, 0
    ));
  }

  private NotificationTipDialogFragment injectMembers(NotificationTipDialogFragment instance) {
    // The presenter is scoped, so injecting a second fragment through the same component hands it
    // the same presenter instance.
    NotificationTipDialogFragmentInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationTipDialogFragment fragment) {
    injectMembers(fragment);
  }

  private MainScreenComponent2(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, OrdersScreen.OrdersModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.presenterModule = presenterModuleParam;
    this.appDependencies = appDependenciesParam;
    this.networkModule = networkModuleParam;
    this.screenModule = screenModuleParam;
    // Must run after the module fields are set, because providers read them through the component
    // when first resolved.
    initProviders(presenterModule, networkModule, screenModule, appDependencies);

  }

  public static MainScreenComponentBuilder builder() {
    return new MainScreenComponentBuilder();
  }

  public static final class MainScreenComponentBuilder {

    private PresenterModule presenterModuleParam;

    private ErrorDebouncerFactory networkModuleParam;

    private OrdersScreen.OrdersModule screenModuleParam;

    private AppComponent appDependenciesParam;

    private MainScreenComponentBuilder() {
    }

    public MainScreenComponentBuilder setScreenModule(OrdersScreen.OrdersModule screenModuleParam) {
      this.screenModuleParam = Preconditions.checkNotNull(screenModuleParam);
      return this;
    }

    public MainScreenComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    public MainScreenComponentBuilder setAppDependencies(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * Presenter, network and screen modules fall back to fresh default instances; only
     * AppComponent has no default and must be set, or checkBuilderRequirement throws.
     */
    public OrdersScreen.OrdersView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new PresenterModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new ErrorDebouncerFactory();
      }
      if (screenModuleParam == null) {
        this.screenModuleParam = new OrdersScreen.OrdersModule();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new MainScreenComponent2(presenterModuleParam, networkModuleParam, screenModuleParam, appDependenciesParam);
    }
  }

  /**
   * One class serves every binding, picked by id. The unchecked cast is sound only while each id
   * is paired with the matching type in initProviders.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    private final MainScreenComponent2 component;

    private final int id;

    SwitchingProvider(MainScreenComponent2 component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {

        case 0:
        // The model is provided anew on every call, but this case runs only once because of the
        // DoubleCheck wrapper.
        return (T) new NotificationTipPresenter(component.presenterDependencyProvider.get(), ModelProvider.provideModel(component.screenModule), component.navigatorProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getCrashReporter()));

        case 1:
        return (T) PresenterDependencyProvider.providePresenterDependency(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 2:
        return (T) RepositoryProvider.provideRepository(component.presenterModule, component.dataSourceProvider.get());

        case 3:
        return (T) DataSourceProvider.provideDataSource(component.presenterModule);

        case 4:
        return (T) RouterModule.provideRouter(component.presenterModule);

        case 5:
        // Resources depend on the snackbar shower, which needs the mapper, which needs the
        // repository, so resolving id 5 first builds ids 6, 7, 2 and 3.
        return (T) ResourcesModule.provideResources(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()));

        case 6:
        return (T) SnackbarShowerProvider.provideSnackbarShower(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get());

        case 7:
        return (T) MapperProvider.provideMapper(component.presenterModule, component.repositoryProvider.get());

        case 8:
        return (T) ActivityNavigatorProvider.provideActivityNavigator(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getTertiaryService()), component.mapperProvider.get(), component.routerProvider.get());

        default:
        // Reached only for an id with no case, which initProviders never assigns.
        throw new AssertionError(id);
      }
    }
  }
}

package app.di3;

import app.claim.ClaimDialogView;
import app.claim.ClaimPresenter;
import app.claim.FieldBinder;
import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.StoreFactory;
import app.di.ActivityNavigatorFactory;
import app.di.DialogNavigatorFactory;
import app.di.EventDelegateFactory;
import app.di.InteractorFactory;
import app.di.PresenterDependencyFactory;
import app.di.PresenterFactory;
import app.di.PresenterModule;
import app.di.RepositoryFactory;
import app.di.SnackbarFactory;
import app.dialog.DialogNavigator;
import app.event.ScreenEventDelegateManager;
import app.interactor.ScreenInteractor;
import app.navigation.ActivityNavigator;
import app.presenter.ScreenPresenter;
import app.repository.ScreenRepository;
import app.snackbar.SnackbarShower;
import app.store.ScreenStore;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Component for the claim dialog. Unlike the others, its presenter is itself a provider (index 0),
 * so the indices shift up by one.
 */
public final class FeedScreenComponent implements FeedScreen.FeedView {
  private final PresenterModule presenterModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final FeedScreenComponent self = this;

  private my.a_2<ScreenPresenter> presenterProvider;

  private my.a_2<ScreenInteractor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<ScreenRepository> repositoryProvider;

  private my.a_2<SnackbarShower> eventBusProvider;

  private my.a_2<ScreenStore> storeProvider;

  private my.a_2<ActivityNavigator> ioProvider;

  private my.a_2<DialogNavigator> preferencesProvider;

  private my.a_2<ClaimPresenter> feedProvider;

  /**
   * Read by case 0 of get() to supply the view from the module's arguments.
   */
  private final FeedScreen.FeedModule dataModule;

  /**
   * The data module must be assigned before initProviders, since case 0 reads it.
   */
  private FeedScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, FeedScreen.FeedModule dataModuleParam,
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
   * The providers reference each other by field, so every field is assigned before any get(). The
   * indices here run one higher than in the search and details components.
   */
  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, FeedScreen.FeedModule dataModuleParam,
      AppComponent appComponentParam) {
    this.presenterProvider = lf.a_2.a(new SwitchingProvider<ScreenPresenter>(this.self, 3));

    this.interactorProvider = lf.a_2.a(new SwitchingProvider<ScreenInteractor>(this.self, 2));

    this.routerProvider = lf.a_2.a(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 4));

    this.repositoryProvider = lf.a_2.a(new SwitchingProvider<ScreenRepository>(this.self, 7));

    this.eventBusProvider = lf.a_2.a(new SwitchingProvider<SnackbarShower>(this.self, 6));

    this.storeProvider = lf.a_2.a(new SwitchingProvider<ScreenStore>(this.self, 5));

    this.ioProvider = lf.a_2.a(new SwitchingProvider<ActivityNavigator>(this.self, 8));

    this.dependencyProvider = lf.a_2.a(new SwitchingProvider<BasePresenterDependency>(this.self, 1));

    this.preferencesProvider = lf.a_2.a(new SwitchingProvider<DialogNavigator>(this.self, 9));

    // Index 0 builds the ClaimPresenter from the dependency provider (1) and the dialog navigator
    // (9).
    this.feedProvider = lf.a_2.a(new SwitchingProvider<ClaimPresenter>(this.self, 0));
  }

  /**
   * The presenter comes from feedProvider, not from a fresh construction per call.
   */
  private ClaimDialogView injectMembers(ClaimDialogView instance) {
    FieldBinder.bind(instance, feedProvider.get());
    return instance;
  }

  @Override
  public void inject(ClaimDialogView target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory networkModule;

    private FeedScreen.FeedModule dataModule;

    private AppComponent appComponent;

    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = lf.b_2.b(appComponentParam);
      return this;
    }

    /**
     * The value passes through lf.b_2.b first. If it is left unset, build() uses a new FeedModule.
     */
    public ComponentBuilder setDataModule(FeedScreen.FeedModule dataModuleParam) {
      this.dataModule = lf.b_2.b(dataModuleParam);
      return this;
    }

    public ComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModule = lf.b_2.b(presenterModuleParam);
      return this;
    }

    /**
     * Unset modules get defaults. networkModule has no setter, so it is always a new
     * ErrorDebouncerFactory.
     */
    public FeedScreen.FeedView build() {
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      if (networkModule == null) {
        networkModule = new ErrorDebouncerFactory();
      }
      if (dataModule == null) {
        dataModule = new FeedScreen.FeedModule();
      }
      // The app component is required and has no default.
      lf.b_2.a(appComponent, AppComponent.class);
      return new FeedScreenComponent(presenterModule, networkModule, dataModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements my.a_2<T> {
    private final FeedScreenComponent component;

    private final int index;

    SwitchingProvider(FeedScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The cases must match initProviders. For example, case 1 needs 2, which needs 3. Case 5
      // needs 6, then 7, then 2.
      switch (index) {
        case 0: 
        // The view is read from dataModule at creation time.
        return (T) new ClaimPresenter(component.dependencyProvider.get(), ViewProvider.provideView(component.dataModule), 
            lf.b_2.c(component.appComponent.getSyncScheduler()), 
            lf.b_2.c(component.appComponent.getRouter()), 
            lf.b_2.c(component.appComponent.getPrefsProvider()), 
            component.preferencesProvider.get());
        case 1: 
        return (T) PresenterDependencyFactory.provideDependency(component.presenterModule, lf.b_2.c(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.storeProvider.get(), lf.b_2.c(component.appComponent.getActivityHolder()), component.ioProvider.get());
        case 2: 
        return (T) InteractorFactory.provideInteractor(component.presenterModule, component.presenterProvider.get());
        case 3: 
        return (T) PresenterFactory.providePresenter(component.presenterModule);
        case 4: 
        return (T) EventDelegateFactory.provideEventDelegateManager(component.presenterModule);
        case 5: 
        return (T) StoreFactory.provideStore(component.networkModule, component.eventBusProvider.get(), lf.b_2.c(component.appComponent.getDataStore()), lf.b_2.c(component.appComponent.getTertiaryService()));
        case 6: 
        return (T) SnackbarFactory.provideSnackbarShower(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        case 7: 
        return (T) RepositoryFactory.provideRepository(component.presenterModule, component.interactorProvider.get());
        case 8: 
        return (T) ActivityNavigatorFactory.provideActivityNavigator(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get(), component.routerProvider.get());
        case 9: 
        return (T) DialogNavigatorFactory.provideDialogNavigator(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        // Reached only for an index with no case.
        default: throw new AssertionError(index);
      }
    }
  }
}

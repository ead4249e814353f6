package app.di3;

import talvirel.TalviRelDialog;
import app.talvirel.TalviRelMembersInjector;
import talvirel.TalviRelPresenter;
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
import app.snackbar.SnackbarShower;
import app.store.ScreenStore;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Component for the board fund dialog. It uses the same index-switched providers, but without the
 * dialog navigator or the OAuth manager.
 */
public final class DetailScreenComponent implements DetailsScreen.DetailsView {
  private final PresenterModule presenterModule;

  private final DetailsScreen.DetailsModule screenModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final DetailScreenComponent self = this;

  private my.a_2<ScreenPresenter> presenterProvider;

  private my.a_2<ScreenInteractor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<BasePresenterDependency> preferencesProvider;

  private my.a_2<ScreenRepository> repositoryProvider;

  private my.a_2<SnackbarShower> eventBusProvider;

  private my.a_2<ScreenStore> storeProvider;

  private my.a_2<ActivityNavigator> ioProvider;

  private DetailScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, DetailsScreen.DetailsModule screenModuleParam,
      AppComponent appComponentParam) {
    // The screen module is kept because createPresenter reads its arguments on every injection.
    this.screenModule = screenModuleParam;
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;

    // Called last, because the providers read the module fields assigned above.
    initProviders(presenterModuleParam, networkModuleParam, screenModuleParam, appComponentParam);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * A new presenter is built per call. The screen state is re-read from the module's arguments
   * each time.
   */
  private TalviRelPresenter createPresenter() {
    return new TalviRelPresenter(ScreenStateProvider.provideScreenState(screenModule), preferencesProvider.get(), 
        lf.b_2.c(appComponent.getRouter()), 
        lf.b_2.c(appComponent.getSettingsStore()));
  }

  /**
   * This only wires up the providers; they reference each other through the fields, so all must be
   * set before any get(). The indices must match the cases in get().
   */
  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, DetailsScreen.DetailsModule screenModuleParam,
      AppComponent appComponentParam) {
    this.presenterProvider = lf.a_2.a(new SwitchingProvider<ScreenPresenter>(this.self, 2));

    this.interactorProvider = lf.a_2.a(new SwitchingProvider<ScreenInteractor>(this.self, 1));

    this.routerProvider = lf.a_2.a(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 3));

    this.repositoryProvider = lf.a_2.a(new SwitchingProvider<ScreenRepository>(this.self, 6));

    this.eventBusProvider = lf.a_2.a(new SwitchingProvider<SnackbarShower>(this.self, 5));

    this.storeProvider = lf.a_2.a(new SwitchingProvider<ScreenStore>(this.self, 4));

    this.ioProvider = lf.a_2.a(new SwitchingProvider<ActivityNavigator>(this.self, 7));

    // Index 0 pulls in the interactor, router, store and navigator chains.
    this.preferencesProvider = lf.a_2.a(new SwitchingProvider<BasePresenterDependency>(this.self, 0));
  }

  private TalviRelDialog injectMembers(TalviRelDialog instance) {
    TalviRelMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(TalviRelDialog target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory networkModule;

    private DetailsScreen.DetailsModule screenModule;

    private AppComponent appComponent;

    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = lf.b_2.b(appComponentParam);
      return this;
    }

    /**
     * The value passes through lf.b_2.b before it is stored. If it is left unset, build() supplies
     * a new DetailsModule.
     */
    public ComponentBuilder setScreenModule(DetailsScreen.DetailsModule screenModuleParam) {
      this.screenModule = lf.b_2.b(screenModuleParam);
      return this;
    }

    public ComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModule = lf.b_2.b(presenterModuleParam);
      return this;
    }

    /**
     * Unset modules get defaults. networkModule has no setter, so it is always created here.
     */
    public DetailsScreen.DetailsView build() {
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      if (networkModule == null) {
        networkModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        screenModule = new DetailsScreen.DetailsModule();
      }
      // The app component has no default and is checked before construction.
      lf.b_2.a(appComponent, AppComponent.class);
      return new DetailScreenComponent(presenterModule, networkModule, screenModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements my.a_2<T> {
    private final DetailScreenComponent component;

    private final int index;

    SwitchingProvider(DetailScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The cases must match the indices given in initProviders. Case 0 depends on 1, 3, 4 and 7;
      // case 4 depends on 5, then 6, then 1.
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
        return (T) StoreFactory.provideStore(component.networkModule, component.eventBusProvider.get(), lf.b_2.c(component.appComponent.getDataStore()), lf.b_2.c(component.appComponent.getTertiaryService()));
        case 5: 
        return (T) SnackbarFactory.provideSnackbarShower(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        case 6: 
        return (T) RepositoryFactory.provideRepository(component.presenterModule, component.interactorProvider.get());
        case 7: 
        return (T) ActivityNavigatorFactory.provideActivityNavigator(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get(), component.routerProvider.get());
        // Reached only for an index without a case.
        default: throw new AssertionError(index);
      }
    }
  }
}

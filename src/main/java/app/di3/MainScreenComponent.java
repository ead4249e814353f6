package app.di3;

import app.auth.AuthDialogMembersInjector;
import app.auth.AuthDialogView;
import app.auth.AuthPresenter;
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
import oauth.CookieManagerHelper;
import oauth.OAuthManager;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Component for the auth dialog. Each dependency is built on demand by a SwitchingProvider chosen
 * by index.
 */
public final class MainScreenComponent implements ArticleScreen.ArticleView {
  private final PresenterModule presenterModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  /**
   * Handed to every SwitchingProvider so each can reach this component's modules and sibling
   * providers.
   */
  private final MainScreenComponent self = this;

  private my.a_2<ScreenPresenter> presenterProvider;

  private my.a_2<ScreenInteractor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<ScreenRepository> repositoryProvider;

  private my.a_2<SnackbarShower> eventBusProvider;

  private my.a_2<ScreenStore> storeProvider;

  private my.a_2<ActivityNavigator> ioProvider;

  private my.a_2<DialogNavigator> preferencesProvider;

  private my.a_2<OAuthManager> analyticsProvider;

  /**
   * Only the builder calls this; build() has already filled in any missing modules.
   */
  private MainScreenComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;

    // Runs after the module fields are set, because provider lookups read those fields.
    initProviders(presenterModuleParam, networkModuleParam, appComponentParam);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Built fresh on each call from the two cookie objects of the app component.
   */
  private CookieManagerHelper createRouterFactory() {
    return new CookieManagerHelper(lf.b_2.c(appComponent.getCookieManager()),
        lf.b_2.c(appComponent.getCookieSyncManager()));
  }

  /**
   * Every call builds a new AuthPresenter, so each injected dialog gets its own instance. Its
   * shared dependencies still come from the providers.
   */
  private AuthPresenter createPresenterFactory() {
    return new AuthPresenter(dependencyProvider.get(), ioProvider.get(),
        preferencesProvider.get(), 
        lf.b_2.c(appComponent.getCrashReporter()), 
        analyticsProvider.get(), 
        lf.b_2.c(appComponent.getEventBus()), 
        lf.b_2.c(appComponent.getSessionInteractor()));
  }

  /**
   * Only constructs the providers; nothing is resolved here. The providers read one another
   * through these fields, so every field must be assigned before the first get(). Each index must
   * match the case in SwitchingProvider.get that builds that type.
   */
  private void initProviders(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory networkModuleParam, AppComponent appComponentParam) {
    this.presenterProvider = lf.a_2.a(new SwitchingProvider<ScreenPresenter>(this.self, 2));

    this.interactorProvider = lf.a_2.a(new SwitchingProvider<ScreenInteractor>(this.self, 1));

    this.routerProvider = lf.a_2.a(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 3));

    this.repositoryProvider = lf.a_2.a(new SwitchingProvider<ScreenRepository>(this.self, 6));

    this.eventBusProvider = lf.a_2.a(new SwitchingProvider<SnackbarShower>(this.self, 5));

    this.storeProvider = lf.a_2.a(new SwitchingProvider<ScreenStore>(this.self, 4));

    this.ioProvider = lf.a_2.a(new SwitchingProvider<ActivityNavigator>(this.self, 7));

    // Index 0 resolves interactor, router, store and navigator first. It is the deepest chain in
    // this component.
    this.dependencyProvider = lf.a_2.a(new SwitchingProvider<BasePresenterDependency>(this.self, 0));

    this.preferencesProvider = lf.a_2.a(new SwitchingProvider<DialogNavigator>(this.self, 8));

    this.analyticsProvider = lf.a_2.a(new SwitchingProvider<OAuthManager>(this.self, 9));
  }

  /**
   * The presenter is injected before the snackbar shower.
   */
  private AuthDialogView injectMembers(AuthDialogView instance) {
    AuthDialogMembersInjector.injectPresenter(instance, createPresenterFactory());
    AuthDialogMembersInjector.injectSnackbarShower(instance, eventBusProvider.get());
    return instance;
  }

  @Override
  public void inject(AuthDialogView target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory networkModule;

    private AppComponent appComponent;

    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      // The app component has no default and must be set before build().
      this.appComponent = lf.b_2.b(appComponentParam);
      return this;
    }

    @Deprecated
    public ComponentBuilder setScreenModule(ArticleScreen.ArticleModule screenModuleParam) {
      lf.b_2.b(screenModuleParam);
      return this;
    }

    public ComponentBuilder setPresenterModule(PresenterModule presenterModuleParam) {
      this.presenterModule = lf.b_2.b(presenterModuleParam);
      return this;
    }

    /**
     * Defaults fill any module left unset. No setter exists for networkModule, so it is always a
     * new ErrorDebouncerFactory.
     */
    public ArticleScreen.ArticleView build() {
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      if (networkModule == null) {
        networkModule = new ErrorDebouncerFactory();
      }
      // The app component is the only required input; it is checked here before construction.
      lf.b_2.a(appComponent, AppComponent.class);
      return new MainScreenComponent(presenterModule, networkModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements my.a_2<T> {
    private final MainScreenComponent component;

    private final int index;

    SwitchingProvider(MainScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The indices follow initProviders. For example, case 0 needs 1 (interactor), which needs 2
      // (presenter). Case 4 (store) needs 5 (snackbar), which needs 6 (repository), which needs 1
      // again.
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
        case 8: 
        return (T) DialogNavigatorFactory.provideDialogNavigator(component.presenterModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        case 9: 
        // The cookie helper is created fresh for this manager rather than taken from a provider.
        return (T) new OAuthManager(lf.b_2.c(component.appComponent.getTertiaryService()), component.createRouterFactory(), component.routerProvider.get(), lf.b_2.c(component.appComponent.getBillingClient()));
        // Reached only if an index used in initProviders has no case here.
        default: throw new AssertionError(index);
      }
    }
  }
}

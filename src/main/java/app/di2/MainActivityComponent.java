/*
 * Builds the main screen's graph and injects a MainPresenter and a SnackbarShower into
 * MainActivityView. The builder supplies a ScreenModule, a MessageErrorDebouncerFactory, a
 * MainScreen.Module and a required AppComponent. The constructor stores them, and initProviders
 * wraps nine SwitchProviders, ids 0 to 8, with ScopedProvider.of. Each SwitchProvider resolves its
 * id by calling sibling providers on the component. Asking for the presenter therefore pulls the
 * base dependency, every screen-level object below it, a DialogNavigator and twelve services from
 * the AppComponent.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_main.MainActivityView;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.di.support.ScopedProvider;
import app.main.MainInjector;
import app.main.MainPresenter;
import navigation.ActivityNavigator;
import scope.Companion;
import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class MainActivityComponent implements MainScreen.Component {
  /**
   * Supplies the Companion from ActivityRouterFactory (id 4). The event delegate manager, id 3, is
   * built from it.
   */
  private DependencyProvider<Companion> boardRepositoryProvider;

  /**
   * Supplies the ScreenState from ActivityScopedNavigatorFactory (id 2).
   */
  private DependencyProvider<ScreenState> chatRepositoryProvider;

  /**
   * Supplies the ActivityNavigator (id 7). Both the base dependency and the presenter take it.
   */
  private DependencyProvider<ActivityNavigator> analyticsProvider;

  /**
   * Supplies the SnackbarShower (id 6). The error handler and injectMembers both read from this
   * provider.
   */
  private DependencyProvider<SnackbarShower> settingsProvider;

  /**
   * Always equal to this. It is the reference every SwitchProvider keeps.
   */
  private final MainActivityComponent self;

  private final ScreenModule presenterModule;

  /**
   * The app-level component. It is the source of storage, schedulers, activity objects and every
   * service the presenter reads directly.
   */
  private final AppComponent interactorModule;

  /**
   * Supplies the ErrorHandler (id 5), built from the debouncer factory and the SnackbarShower.
   */
  private DependencyProvider<ErrorHandler> sessionProvider;

  /**
   * Supplies the ScreenEventDelegateManager (id 3). The base dependency and the ActivityNavigator
   * both read it.
   */
  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Supplies the BasePresenterDependency (id 1).
   */
  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  /**
   * The presenter has a provider of its own (id 0), which is read once per inject.
   */
  private DependencyProvider<MainPresenter> presenterProvider;

  /**
   * Handed only to ErrorSubscriberFactory. The builder has no setter for it, so it is always a new
   * default instance.
   */
  private final MessageErrorDebouncerFactory viewModule;

  /**
   * Supplies the DialogNavigator (id 8). The presenter alone takes it.
   */
  private DependencyProvider<DialogNavigator> navigationProvider;

  /**
   * Feeds ClientProvider2.provide in the presenter binding. It defaults to a new
   * MainScreen.Module.
   */
  private final MainScreen.Module moduleDependencies;

  /**
   * Providers read the modules from the component's fields when get runs, not from these
   * parameters. The fields must therefore be set before the first get, and the order of assignment
   * below is free.
   */
  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory viewModule, MainScreen.Module moduleDependencies,
      AppComponent interactorModule) {
    this.chatRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 2));
    this.boardRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 4));
    this.userRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 3));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(self, 6));
    this.sessionProvider = ScopedProvider.of(new SwitchProvider<>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchProvider<>(self, 7));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(self, 1));
    this.navigationProvider = ScopedProvider.of(new SwitchProvider<>(self, 8));
    this.presenterProvider = ScopedProvider.of(new SwitchProvider<>(self, 0));
  }

  private MainActivityComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory viewModule, MainScreen.Module moduleDependencies,
      AppComponent interactorModule) {
    // This must precede initProviders. The SwitchProviders copy self, and copying it earlier would
    // give them null.
    this.self = this;
    this.presenterModule = presenterModule;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    this.moduleDependencies = moduleDependencies;
    initProviders(presenterModule, viewModule, moduleDependencies, interactorModule);
  }

  public static MainActivityComponentBuilder builder() {
    return new MainActivityComponentBuilder();
  }

  /**
   * The presenter is set first, then the SnackbarShower. Resolving the presenter already reaches
   * settingsProvider through the error handler (5 pulls 6).
   */
  private MainActivityView injectMembers(MainActivityView instance) {
    MainInjector.injectPresenter(instance, presenterProvider.get());
    MainInjector.injectSnackbarShower(instance, settingsProvider.get());
    return instance;
  }

  @Override
  public void inject(MainActivityView view) {
    injectMembers(view);
  }

  // Builds the dependency selected by id.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final MainActivityComponent component;

    private final int id;

    SwitchProvider(MainActivityComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Resolving id 0 calls 1, which calls 2, 3 with 4, 5 with 6, and 7 with 3. It then calls 7
      // and 8 directly, so one presenter request reaches all nine bindings.
      switch(id) {
        // The arguments are, in order: the base dependency, a value that ClientProvider2 builds
        // from moduleDependencies, six app services, the ActivityNavigator, two more services, the
        // DialogNavigator, and four further services. That makes twelve AppComponent getters in
        // all, each passed through checkComponentNotNull.
        case 0: {return (T) new MainPresenter(component.dependencyProvider.get(), ClientProvider2.provide(component.moduleDependencies), checkComponentNotNull(component.interactorModule.getConfigProvider()), checkComponentNotNull(component.interactorModule.getSessionChangedInteractor()), checkComponentNotNull(component.interactorModule.getCrashReporter()), checkComponentNotNull(component.interactorModule.getEventBus()), checkComponentNotNull(component.interactorModule.getDownloader()), checkComponentNotNull(component.interactorModule.getSyncScheduler()), component.analyticsProvider.get(), checkComponentNotNull(component.interactorModule.getSettings()), checkComponentNotNull(component.interactorModule.getAuthInteractor()), component.navigationProvider.get(), checkComponentNotNull(component.interactorModule.getRxBus()), checkComponentNotNull(component.interactorModule.getSchedulersProvider()), checkComponentNotNull(component.interactorModule.getMedi2a()), checkComponentNotNull(component.interactorModule.getAccountService()));}
        case 1: {return (T) BasePresenterDependencyFactory.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getSchedulersProvider()), component.chatRepositoryProvider.get(), component.userRepositoryProvider.get(), component.sessionProvider.get(), checkComponentNotNull(component.interactorModule.getActivityHolder()), component.analyticsProvider.get());}
        case 2: {return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getStorage()));}
        case 3: {return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.boardRepositoryProvider.get());}
        case 4: {return (T) ActivityRouterFactory.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.getStorage()));}
        case 5: {return (T) ErrorSubscriberFactory.provide(component.viewModule, component.settingsProvider.get(), checkComponentNotNull(component.interactorModule.getDataStore()), checkComponentNotNull(component.interactorModule.activityProvider()));}
        case 6: {return (T) ScreenScopeFactory.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.activityProvider()));}
        case 7: {return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.activityProvider()), component.userRepositoryProvider.get());}
        // Unlike id 2, the DialogNavigator comes from ActivityScopedNavigatorProvider and takes
        // the activity provider rather than storage.
        case 8: {return (T) ActivityScopedNavigatorProvider.provide(component.presenterModule, checkComponentNotNull(component.interactorModule.activityProvider()));}
        // Reached only for ids outside 0 to 8, which initProviders never assigns.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * setViewModule takes the AppComponent, which is the only required input. There is no setter for
   * the debouncer factory, so build always makes a new one.
   */
  public static final class MainActivityComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private MainScreen.Module moduleDependencies;

    private AppComponent viewModule;

    private MainActivityComponentBuilder() {
    }

    public MainActivityComponentBuilder setViewModule(AppComponent viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    public MainActivityComponentBuilder setPresenterModule(
        ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    public MainScreen.Component build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new MessageErrorDebouncerFactory();
      }
      if (moduleDependencies == null) {
        this.moduleDependencies = new MainScreen.Module();
      }
      // The AppComponent has no default, so it goes to checkBuilderRequirement instead of being
      // filled in.
      checkBuilderRequirement(viewModule, AppComponent.class);
      // Arguments follow the constructor order. The builder's field named interactorModule holds
      // the debouncer factory, and its field named viewModule holds the AppComponent.
      return new MainActivityComponent(presenterModule, interactorModule, moduleDependencies, viewModule);
    }

    /**
     * Optional. Without it, build uses a new MainScreen.Module.
     */
    public MainActivityComponentBuilder setModuleDependencies(
        MainScreen.Module moduleDependencies) {
      this.moduleDependencies = checkNotNull(moduleDependencies);
      return this;
    }
  }
}

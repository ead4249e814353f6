/*
 * Builds the VelbeTro settings screen's graph and injects a VelbeTroSettingsPresenter and a
 * SnackbarShower into VelbeTroSettingsActivityView. The builder supplies a ScreenModule, a default
 * MessageErrorDebouncerFactory and a required AppComponent. The constructor stores them, and
 * initProviders wraps seven SwitchProviders, ids 0 to 6, with ScopedProvider.of. The providers
 * resolve one another through the component reference when get runs. No provider exists for the
 * presenter: createPresenter builds a new one on every inject from the base dependency, the app's
 * router and the ActivityNavigator.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_profile.settings.velbetro.VelbeTroSettingsActivityView;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ScreenScopeFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityRouterFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.support.ScopedProvider;
import app.velbetro.VelbeTroSettingsInjector;
import velbetro.VelbeTroSettingsPresenter;
import navigation.ActivityNavigator;

import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class VelbeTroSettingsComponent implements VelbeTroSettingsScreen.Component {
  /**
   * Supplies the scope.Companion from ActivityRouterFactory (id 3). The event delegate manager is
   * built on it.
   */
  private DependencyProvider<scope.Companion> boardRepositoryProvider;

  /**
   * Supplies the ScreenState from ActivityScopedNavigatorFactory (id 1).
   */
  private DependencyProvider<ScreenState> chatRepositoryProvider;

  /**
   * Supplies the ActivityNavigator (id 6), which needs the event delegate manager. The presenter
   * and the base dependency both take it.
   */
  private DependencyProvider<ActivityNavigator> analyticsProvider;

  /**
   * Supplies the SnackbarShower (id 5). It is read by the error handler and by injectMembers.
   */
  private DependencyProvider<SnackbarShower> settingsProvider;

  /**
   * Always equal to this. It is the component each SwitchProvider reads.
   */
  private final VelbeTroSettingsComponent self;

  private final ScreenModule presenterModule;

  /**
   * The app-level component. It is the source of the router, schedulers, storage, data store and
   * activity objects.
   */
  private final AppComponent screenModule;

  /**
   * Supplies the ErrorHandler (id 4), built from the debouncer factory and the SnackbarShower.
   */
  private DependencyProvider<ErrorHandler> sessionProvider;

  /**
   * Handed only to ErrorSubscriberFactory. Because the builder has no setter for it, it is always
   * a default instance.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * Supplies the ScreenEventDelegateManager (id 2). The base dependency and the ActivityNavigator
   * share it.
   */
  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Supplies the BasePresenterDependency (id 0), which is the root of the chain.
   */
  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  /**
   * The providers look up the modules and one another through the component at get time. The order
   * of the assignments below is therefore free, as long as all are done before the first get.
   */
  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule, AppComponent screenModule) {
    this.chatRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 1));
    this.boardRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 3));
    this.userRepositoryProvider = ScopedProvider.of(new SwitchProvider<>(self, 2));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(self, 5));
    this.sessionProvider = ScopedProvider.of(new SwitchProvider<>(self, 4));
    this.analyticsProvider = ScopedProvider.of(new SwitchProvider<>(self, 6));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(self, 0));
  }

  /**
   * Each call makes a new presenter. The router comes straight from the AppComponent, not from a
   * provider.
   */
  private VelbeTroSettingsPresenter createPresenter() {
    return new VelbeTroSettingsPresenter(dependencyProvider.get(), checkComponentNotNull(screenModule.getRouter()), analyticsProvider.get());
  }

  private VelbeTroSettingsComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule, AppComponent screenModule) {
    // This must precede initProviders. The SwitchProviders copy self, and copying it earlier would
    // give them null.
    this.self = this;
    this.presenterModule = presenterModule;
    this.screenModule = screenModule;
    this.interactorModule = interactorModule;
    initProviders(presenterModule, interactorModule, screenModule);
  }

  public static VelbeTroSettingsComponentBuilder builder() {
    return new VelbeTroSettingsComponentBuilder();
  }

  /**
   * The presenter is set first, and building it already reaches settingsProvider through the error
   * handler (4 pulls 5). The SnackbarShower line asks that provider again.
   */
  private VelbeTroSettingsActivityView injectMembers(
      VelbeTroSettingsActivityView instance) {
    VelbeTroSettingsInjector.injectPresenter(instance, createPresenter());
    VelbeTroSettingsInjector.injectSnackbarShower(instance, settingsProvider.get());
    return instance;
  }

  @Override
  public void inject(VelbeTroSettingsActivityView view) {
    injectMembers(view);
  }

  // Builds the dependency selected by id.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final VelbeTroSettingsComponent component;

    private final int id;

    SwitchProvider(VelbeTroSettingsComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Resolving id 0 calls ids 1, 2 (which calls 3), 4 (which calls 5) and 6 (which calls 2
      // again). One base-dependency request thus reaches all seven bindings.
      switch(id) {
        case 0: {return (T) BasePresenterDependencyFactory.provide(component.presenterModule, checkComponentNotNull(component.screenModule.getSchedulersProvider()), component.chatRepositoryProvider.get(), component.userRepositoryProvider.get(), component.sessionProvider.get(), checkComponentNotNull(component.screenModule.getActivityHolder()), component.analyticsProvider.get());}
        case 1: {return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, checkComponentNotNull(component.screenModule.getStorage()));}
        case 2: {return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.boardRepositoryProvider.get());}
        case 3: {return (T) ActivityRouterFactory.provide(component.presenterModule, checkComponentNotNull(component.screenModule.getStorage()));}
        case 4: {return (T) ErrorSubscriberFactory.provide(component.interactorModule, component.settingsProvider.get(), checkComponentNotNull(component.screenModule.getDataStore()), checkComponentNotNull(component.screenModule.activityProvider()));}
        case 5: {return (T) ScreenScopeFactory.provide(component.presenterModule, checkComponentNotNull(component.screenModule.activityProvider()));}
        case 6: {return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, checkComponentNotNull(component.screenModule.activityProvider()), component.userRepositoryProvider.get());}
        // Reached only for ids outside 0 to 6, which initProviders never assigns.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Only the AppComponent, set through setInteractorModule, has no default. build creates the
   * ScreenModule and the debouncer factory when they are missing.
   */
  public static final class VelbeTroSettingsComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory screenModule;

    private AppComponent interactorModule;

    private VelbeTroSettingsComponentBuilder() {
    }

    public VelbeTroSettingsComponentBuilder setInteractorModule(
        AppComponent interactorModule) {
      this.interactorModule = checkNotNull(interactorModule);
      return this;
    }

    public VelbeTroSettingsComponentBuilder setPresenterModule(
        ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    public VelbeTroSettingsScreen.Component build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (screenModule == null) {
        this.screenModule = new MessageErrorDebouncerFactory();
      }
      // The AppComponent has no default, so it goes to checkBuilderRequirement instead of being
      // filled in.
      checkBuilderRequirement(interactorModule, AppComponent.class);
      // Arguments follow the constructor order: screen module, debouncer factory, app component.
      // The builder's field names for the last two differ from the component's.
      return new VelbeTroSettingsComponent(presenterModule, screenModule, interactorModule);
    }

    @Deprecated
    public VelbeTroSettingsComponentBuilder setDependencies(
        VelbeTroSettingsScreen.Module module) {
      checkNotNull(module);
      return this;
    }
  }
}

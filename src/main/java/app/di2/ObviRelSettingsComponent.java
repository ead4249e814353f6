/*
 * Builds the ObviRel settings screen's graph and injects an ObviRelSettingsPresenter and a
 * SnackbarShower into ObviRelSettingsActivityView. The builder supplies a ScreenModule, a default
 * MessageErrorDebouncerFactory and a required AppComponent. initProviders wraps seven
 * SwitchProviders, ids 0 to 6, with ScopedProvider.of, and they resolve one another through the
 * component. The presenter has no provider field: createPresenter builds a new one per inject from
 * the BasePresenterDependency, the app's router and the ActivityNavigator.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_profile.settings.obvirel.ObviRelSettingsActivityView;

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
import app.obvirel.ObviRelSettingsInjector;
import app.obvirel.ObviRelSettingsPresenter;
import navigation.ActivityNavigator;

import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class ObviRelSettingsComponent implements ObviRelSettingsScreen.Component {
  /**
   * Supplies the scope.Companion from ActivityRouterFactory (id 3). The event delegate manager, id
   * 2, depends on it.
   */
  private DependencyProvider<scope.Companion> boardRepositoryProvider;

  /**
   * Supplies the ScreenState from ActivityScopedNavigatorFactory (id 1).
   */
  private DependencyProvider<ScreenState> chatRepositoryProvider;

  /**
   * Supplies the ActivityNavigator (id 6). The base dependency and the presenter both take it.
   */
  private DependencyProvider<ActivityNavigator> analyticsProvider;

  /**
   * Supplies the SnackbarShower (id 5). The error handler and injectMembers both draw on this
   * provider.
   */
  private DependencyProvider<SnackbarShower> settingsProvider;

  /**
   * Always equal to this. Every SwitchProvider holds it.
   */
  private final ObviRelSettingsComponent self;

  private final ScreenModule presenterModule;

  /**
   * The app-level component. It is the source of the router, schedulers, storage, data store and
   * activity objects.
   */
  private final AppComponent screenModule;

  /**
   * Supplies the ErrorHandler (id 4), which needs the SnackbarShower.
   */
  private DependencyProvider<ErrorHandler> sessionProvider;

  /**
   * Handed only to ErrorSubscriberFactory. The builder has no setter for it, so it is always a
   * default instance.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * Supplies the ScreenEventDelegateManager (id 2). The base dependency and the ActivityNavigator
   * both read it.
   */
  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Supplies the BasePresenterDependency (id 0), which is the root of the chain.
   */
  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  /**
   * Providers read the modules from the component's fields at get time, so the order of the lines
   * below does not matter. What matters is that the fields are set before the first get.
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
   * Builds a new presenter on each call. The router is read straight from the AppComponent rather
   * than held in a provider.
   */
  private ObviRelSettingsPresenter createPresenter() {
    return new ObviRelSettingsPresenter(dependencyProvider.get(), checkComponentNotNull(screenModule.getRouter()), analyticsProvider.get());
  }

  private ObviRelSettingsComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule, AppComponent screenModule) {
    // This must precede initProviders. The SwitchProviders copy self, and copying it earlier would
    // leave them with null.
    this.self = this;
    this.presenterModule = presenterModule;
    this.screenModule = screenModule;
    this.interactorModule = interactorModule;
    initProviders(presenterModule, interactorModule, screenModule);
  }

  public static ObviRelSettingsComponentBuilder builder() {
    return new ObviRelSettingsComponentBuilder();
  }

  /**
   * Creating the presenter already reaches settingsProvider through the error handler (4 pulls 5).
   * The SnackbarShower line then asks that provider a second time.
   */
  private ObviRelSettingsActivityView injectMembers(
      ObviRelSettingsActivityView instance) {
    ObviRelSettingsInjector.injectPresenter(instance, createPresenter());
    ObviRelSettingsInjector.injectSnackbarShower(instance, settingsProvider.get());
    return instance;
  }

  @Override
  public void inject(ObviRelSettingsActivityView view) {
    injectMembers(view);
  }

  // Builds the dependency selected by id.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final ObviRelSettingsComponent component;

    private final int id;

    SwitchProvider(ObviRelSettingsComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Resolving id 0 calls ids 1, 2 (which calls 3), 4 (which calls 5) and 6 (which calls 2
      // again). The base dependency therefore touches all seven bindings.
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
   * Only the AppComponent, set through setInteractorModule, is required. build fills in the other
   * two inputs.
   */
  public static final class ObviRelSettingsComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory screenModule;

    private AppComponent interactorModule;

    private ObviRelSettingsComponentBuilder() {
    }

    public ObviRelSettingsComponentBuilder setInteractorModule(
        AppComponent interactorModule) {
      this.interactorModule = checkNotNull(interactorModule);
      return this;
    }

    public ObviRelSettingsComponentBuilder setPresenterModule(
        ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    public ObviRelSettingsScreen.Component build() {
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
      // The builder's field names for the last two are swapped relative to the component's.
      return new ObviRelSettingsComponent(presenterModule, screenModule, interactorModule);
    }

    @Deprecated
    public ObviRelSettingsComponentBuilder setDependencies(
        ObviRelSettingsScreen.Module module) {
      checkNotNull(module);
      return this;
    }
  }
}

/*
 * Builds the info screen's graph and injects an InfoPresenter into InfoActivityView. The builder
 * supplies a ScreenModule, a default MessageErrorDebouncerFactory and a required AppComponent. The
 * constructor stores them, and initProviders wraps seven SwitchProviders, ids 0 to 6, with
 * ScopedProvider.of. The presenter has no provider field: createInteractor builds a new one on
 * every inject from the BasePresenterDependency and ActivityNavigator providers. This view
 * receives no SnackbarShower; that object is used only inside the error handler.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_profile.info.InfoActivityView;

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
import app.info.InfoInjector;
import app.info.InfoPresenter;
import navigation.ActivityNavigator;

import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class InfoActivityComponent implements InfoScreen.Component {
  /**
   * Supplies the scope.Companion from ActivityRouterFactory (id 3). The event delegate manager, id
   * 2, is built from it.
   */
  private DependencyProvider<scope.Companion> boardRepositoryProvider;

  /**
   * Supplies the ScreenState from ActivityScopedNavigatorFactory (id 1).
   */
  private DependencyProvider<ScreenState> chatRepositoryProvider;

  /**
   * Supplies the ActivityNavigator (id 6). Both the base dependency and the presenter take it.
   */
  private DependencyProvider<ActivityNavigator> analyticsProvider;

  /**
   * Supplies the SnackbarShower (id 5). Its only consumer here is the error handler.
   */
  private DependencyProvider<SnackbarShower> settingsProvider;

  /**
   * Always equal to this. It is the reference every SwitchProvider keeps.
   */
  private final InfoActivityComponent self;

  private final ScreenModule presenterModule;

  /**
   * The app-level component. It is the source of the schedulers, storage, data store, activity
   * holder and activity provider.
   */
  private final AppComponent screenModule;

  /**
   * Supplies the ErrorHandler (id 4), built from the debouncer factory and the SnackbarShower.
   */
  private DependencyProvider<ErrorHandler> sessionProvider;

  /**
   * Handed only to ErrorSubscriberFactory. The builder has no setter for it, so it is always a
   * default instance.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * Supplies the ScreenEventDelegateManager (id 2). Both the base dependency and the
   * ActivityNavigator read it.
   */
  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Supplies the BasePresenterDependency (id 0), which is the root of the chain.
   */
  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  /**
   * Providers read the modules from the component's fields when get runs, so those fields must be
   * assigned before the first get. The order of the assignments below does not matter.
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
   * Each call makes a new InfoPresenter. Only the two objects it receives come from the wrapped
   * providers.
   */
  private InfoPresenter createInteractor() {
    return new InfoPresenter(dependencyProvider.get(), analyticsProvider.get());
  }

  private InfoActivityComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule, AppComponent screenModule) {
    // This must come before initProviders. The SwitchProviders copy self, and if they copied it
    // earlier they would hold null.
    this.self = this;
    this.presenterModule = presenterModule;
    this.screenModule = screenModule;
    this.interactorModule = interactorModule;
    initProviders(presenterModule, interactorModule, screenModule);
  }

  public static InfoActivityComponentBuilder builder() {
    return new InfoActivityComponentBuilder();
  }

  /**
   * Sets the presenter on the given view and returns the same view.
   */
  private InfoActivityView injectMembers(InfoActivityView instance) {
    InfoInjector.injectPresenter(instance, createInteractor());
    return instance;
  }

  @Override
  public void inject(InfoActivityView view) {
    injectMembers(view);
  }

  // Builds the dependency selected by id.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final InfoActivityComponent component;

    private final int id;

    SwitchProvider(InfoActivityComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Resolving id 0 calls ids 1, 2 (which calls 3), 4 (which calls 5) and 6 (which calls 2
      // again). One request for the base dependency therefore touches all seven bindings.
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
   * Only the AppComponent, set through setInteractorModule, has no default. build fills in the
   * ScreenModule and the debouncer factory.
   */
  public static final class InfoActivityComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory screenModule;

    private AppComponent interactorModule;

    private InfoActivityComponentBuilder() {
    }

    public InfoActivityComponentBuilder setInteractorModule(
        AppComponent interactorModule) {
      this.interactorModule = checkNotNull(interactorModule);
      return this;
    }

    public InfoActivityComponentBuilder setPresenterModule(
        ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    public InfoScreen.Component build() {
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
      return new InfoActivityComponent(presenterModule, screenModule, interactorModule);
    }

    @Deprecated
    public InfoActivityComponentBuilder setDependencies(InfoScreen.Module module) {
      checkNotNull(module);
      return this;
    }
  }
}

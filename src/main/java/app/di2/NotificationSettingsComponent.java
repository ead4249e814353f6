/*
 * Builds the notification settings screen from an AppComponent and a screen module: an event hub,
 * a settings state, a middleware and a reducer are created, and a coordinator object is produced
 * from them. On injection the view receives the event hub at index 0 and the state at index 6.
 * getScreenRouter separately resolves index 7, which combines the hub, state, middleware, reducer
 * and a binder dependency. Each InstanceProvider switches on an index set in initialize; the
 * indices in use are not contiguous, and each case reaches its inputs through the shared component
 * field. The state at index 6 is read by the view binding, the coordinator and the middleware.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.media.ConnectivityChecker;
import app.middleware.ScreenMiddlewareDependency;
import binder.ScreenStateBinderDependency;
import eventhub.EventHub;
import eventhub.dependency.EventHubDependency;
import navigation.ActivityNavigator;
import is.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import notification.settings.NotificationSettingsBinding;
import notification.settings.NotificationSettingsMiddleware;
import notification.settings.NotificationSettingsReducer;
import notification.settings.NotificationSettingsState;
import ui.state.SettingsEvent;

/**
 * Component for the notification settings screen; it wires eleven scoped providers and exposes
 * the coordinator object through getScreenRouter.
 */
public final class NotificationSettingsComponent implements NotificationSettingsScreen.NotificationSettingsComponent {
  /**
   * Alias for this, handed to each InstanceProvider so its cases can read the modules and sibling
   * providers.
   */
  private final NotificationSettingsComponent component = this;

  /**
   * Index 4, built from the AppComponent storage; it is the input of index 3.
   */
  private DependencyProvider<scope.Companion> navigatorProvider;

  /**
   * Index 3; read only by index 15.
   */
  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Index 1, a new EventHubDependency consumed only by the event hub at index 0.
   */
  private DependencyProvider<EventHubDependency> notificationProvider;

  /**
   * Index 0; bound into the view and passed to the coordinator.
   */
  private DependencyProvider<EventHub<SettingsEvent>> routerProvider;

  /**
   * Index 6; read by the view binding, the coordinator at index 7 and the middleware at index 11.
   */
  private DependencyProvider<NotificationSettingsState> viewStateProvider;

  private DependencyProvider<ScreenStateBinderDependency> cacheProvider;

  private DependencyProvider<ScreenMiddlewareDependency> storageProvider;

  /**
   * Index 15; an input of the middleware at index 11.
   */
  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<NotificationSettingsMiddleware> stateProvider;

  private DependencyProvider<NotificationSettingsReducer> eventProvider;

  /**
   * Index 7, resolved only through getScreenRouter and never during injection.
   */
  private DependencyProvider<Object> coordinatorProvider;

  /**
   * Read by the cases for index 0 and index 7.
   */
  private final NotificationSettingsScreen.NotificationSettingsModule screenModule;

  private final ScreenModule module;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory navigationModule;

  /**
   * Reached only through Builder.build, so every module has already been supplied or defaulted.
   */
  private NotificationSettingsComponent(ScreenModule module,
      MessageErrorDebouncerFactory navigationModule,
      NotificationSettingsScreen.NotificationSettingsModule screenModule,
      AppComponent appComponent) {
    this.module = module;
    this.appComponent = appComponent;
    this.navigationModule = navigationModule;
    this.screenModule = screenModule;

    initialize(module, navigationModule, screenModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private NotificationSettingsActivityView injectNotificationSettingsView(
      NotificationSettingsActivityView instance) {
    // Resolving index 0 also resolves index 1, its EventHubDependency.
    NotificationSettingsBinding.bindEvents(instance, routerProvider.get());
    NotificationSettingsBinding.bindState(instance, viewStateProvider.get());
    return instance;
  }

  /**
   * Creates a new ConnectivityChecker from the AppComponent context on each call; only index 11
   * calls it.
   */
  private ConnectivityChecker createNotificationDependencies() {
    return new ConnectivityChecker(Preconditions.checkComponentNotNull(appComponent.getContext()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule module,
      final MessageErrorDebouncerFactory navigationModule,
      final NotificationSettingsScreen.NotificationSettingsModule screenModule,
      final AppComponent appComponent) {
    // Index numbers are sparse (2, 5, 9, 10, 13 and 14 have no case), so a new provider needs a
    // number that also gets a matching case in get.
    this.navigatorProvider = ScopedProvider.of(new InstanceProvider<>(component, 4));
    this.userRepositoryProvider = ScopedProvider.of(new InstanceProvider<>(component, 3));
    this.notificationProvider = ScopedProvider.of(new InstanceProvider<>(component, 1));
    this.routerProvider = ScopedProvider.of(new InstanceProvider<>(component, 0));
    this.viewStateProvider = ScopedProvider.of(new InstanceProvider<>(component, 6));
    this.cacheProvider = ScopedProvider.of(new InstanceProvider<>(component, 8));
    this.storageProvider = ScopedProvider.of(new InstanceProvider<>(component, 12));
    this.analyticsProvider = ScopedProvider.of(new InstanceProvider<>(component, 15));
    this.stateProvider = ScopedProvider.of(new InstanceProvider<>(component, 11));
    this.eventProvider = ScopedProvider.of(new InstanceProvider<>(component, 16));
    this.coordinatorProvider = ScopedProvider.of(new InstanceProvider<>(component, 7));
  }

  /**
   * Resolving the coordinator pulls indices 8, 0 (and with it 1), 11, 6 and 16; through index 11
   * it also pulls 12, 15, 3 and 4, which covers all eleven providers.
   */
  @Override
  public Object getScreenRouter() {
    return coordinatorProvider.get();
  }

  /**
   * Delegates to the private injector, which sets only the event and state bindings.
   */
  @Override
  public void injectMembers(NotificationSettingsActivityView arg0) {
    injectNotificationSettingsView(arg0);
  }

  /**
   * Maps each index that initialize uses to one construction, taking inputs from other providers
   * through component.
   */
  private static final class InstanceProvider<T> implements DependencyProvider<T> {
    private final NotificationSettingsComponent component;

    private final int index;

    InstanceProvider(NotificationSettingsComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (index) {
        case 0: // eventhub.EventHub<ui.state.SettingsEvent>
        // Combines the screen module with the index-1 EventHubDependency.
        return (T) NotificationEventHubProvider.provide(component.screenModule, component.notificationProvider.get());

        case 1: // eventhub.dependency.EventHubDependency
        // Indices 1, 6, 8, 12 and 16 take no inputs and call a no-argument constructor.
        return (T) new EventHubDependency();

        case 3: // ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.navigatorProvider.get());

        case 4: // scope.Companion
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 6: // notification.settings.NotificationSettingsState
        return (T) new NotificationSettingsState();

        case 7: // Object
        // Arguments in order: the index-8 binder dependency, the event hub, the middleware, the
        // state and the reducer.
        return (T) ObjectProvider.provideObject(component.screenModule, component.cacheProvider.get(), component.routerProvider.get(), component.stateProvider.get(), component.viewStateProvider.get(), component.eventProvider.get());

        case 8: // binder.ScreenStateBinderDependency
        return (T) new ScreenStateBinderDependency();

        case 11: // notification.settings.NotificationSettingsMiddleware
        // Combines index 12, index 15, the AppComponent crash reporter and downloader, the index-6
        // state and a new ConnectivityChecker.
        return (T) new NotificationSettingsMiddleware(component.storageProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getCrashReporter()), Preconditions.checkComponentNotNull(component.appComponent.getDownloader()), component.viewStateProvider.get(), component.createNotificationDependencies());

        case 12: // app.middleware.ScreenMiddlewareDependency
        return (T) new ScreenMiddlewareDependency();

        case 15: // navigation.ActivityNavigator
        // Reads index 3, which first resolves index 4.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.userRepositoryProvider.get());

        case 16: // notification.settings.NotificationSettingsReducer
        return (T) new NotificationSettingsReducer();

        // Reached only if initialize passes an index that has no case.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Gathers the AppComponent and optional modules; no setter exists for navigationModule, so build
   * always supplies a new one.
   */
  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory navigationModule;

    private NotificationSettingsScreen.NotificationSettingsModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NotificationSettingsScreen.NotificationSettingsComponent build() {
      // A module that was never set is replaced by a fresh default.
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new NotificationSettingsScreen.NotificationSettingsModule();
      }
      // appComponent has no default; checkBuilderRequirement is applied to it before construction.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NotificationSettingsComponent(module, navigationModule, screenModule, appComponent);
    }

    /**
     * Optional; when it is skipped, build creates a default NotificationSettingsModule.
     */
    public Builder screenModule(
        NotificationSettingsScreen.NotificationSettingsModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }
}

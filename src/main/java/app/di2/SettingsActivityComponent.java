/*
 * Builds the objects behind a settings screen from an AppComponent and three screen modules: a
 * BoardSettingsState, an EventHub, a SettingsMiddleware, a BoardSettingsFeature and a screen
 * binder that ties them together. initialize assigns eleven SettingsProvider ids, and each
 * provider resolves its case only when get runs. injectMembers gives a SettingsActivityView the
 * state and the hub. getScreenRouter returns the binder, and building the binder pulls in the
 * middleware and everything beneath it. The constructor renames its inputs: componentModule is the
 * settings module, appModule the AppComponent, networkModule the ScreenModule and storageModule
 * the debouncer factory.
 */
package app.di2;

import app.board.settings.BoardSettingsFeature;
import app.board.settings.BoardSettingsState;
import app.board.settings.SettingsMiddleware;
import app.middleware.ScreenMiddlewareDependency;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.nav.UserRoute;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import my.DependencyProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import binder.ScreenStateBinderDependency;
import eventhub.EventHub;
import eventhub.dependency.EventHubDependency;
import events.Event;
import is.mdk.app.domain.user.User;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.app.f_profile.settings.SettingsActivityView;

public final class SettingsActivityComponent implements SettingsScreen.SettingsComponent {
  private final SettingsScreen.SettingsModule componentModule;
  private final AppComponent appModule;
  private final ScreenModule networkModule;
  private final MessageErrorDebouncerFactory storageModule;
  private final SettingsActivityComponent self = this;
  private DependencyProvider<BoardSettingsState> interactorProvider;
  private DependencyProvider<scope.Companion> repositoryProvider;
  private DependencyProvider<ScreenEventDelegateManager> cacheProvider;
  private DependencyProvider<EventHubDependency> contextProvider;
  private DependencyProvider<EventHub<Event>> navigationProvider;
  private DependencyProvider<ScreenStateBinderDependency> viewModelProvider;
  private DependencyProvider<ScreenMiddlewareDependency> mapperProvider;
  private DependencyProvider<ActivityNavigator> schedulerProvider;
  private DependencyProvider<SettingsMiddleware> modelProvider;
  private DependencyProvider<BoardSettingsFeature> eventProvider;
  private DependencyProvider<Object> rootProvider;

  public static SettingsComponentBuilder builder() {
    return new SettingsComponentBuilder();
  }

  private void initialize(final ScreenModule screenModuleParam,
      final MessageErrorDebouncerFactory storageModuleParam,
      final SettingsScreen.SettingsModule settingsModuleParam, final AppComponent appContextParam) {
    // The ids are not contiguous: the cases are 0, 1, 2, 4, 5, 7, 8, 11, 12, 15 and 16. The order
    // of assignment is free, since no get runs during this method.
    this.interactorProvider = ScopedProvider.of(new SettingsProvider<>(self, 0));
    this.repositoryProvider = ScopedProvider.of(new SettingsProvider<>(self, 5));
    this.cacheProvider = ScopedProvider.of(new SettingsProvider<>(self, 4));
    this.contextProvider = ScopedProvider.of(new SettingsProvider<>(self, 2));
    this.navigationProvider = ScopedProvider.of(new SettingsProvider<>(self, 1));
    this.viewModelProvider = ScopedProvider.of(new SettingsProvider<>(self, 8));
    this.mapperProvider = ScopedProvider.of(new SettingsProvider<>(self, 12));
    this.schedulerProvider = ScopedProvider.of(new SettingsProvider<>(self, 15));
    this.modelProvider = ScopedProvider.of(new SettingsProvider<>(self, 11));
    this.eventProvider = ScopedProvider.of(new SettingsProvider<>(self, 16));
    this.rootProvider = ScopedProvider.of(new SettingsProvider<>(self, 7));
  }

  private SettingsActivityView injectSettingsView(SettingsActivityView instance) {
    // stateHolder comes from the same provider that the middleware (id 11) and the binder (id 7)
    // read through interactorProvider.
    instance.stateHolder = interactorProvider.get();
    instance.hub = navigationProvider.get();
    return instance;
  }

  @Override
  public Object getScreenRouter() {
    // The result is typed as Object. Building it resolves ids 8, 1 (with 2), 11 (with 12, 0, 15, 4
    // and 5) and 16.
    return rootProvider.get();
  }

  @Override
  public void injectMembers(SettingsActivityView instance) {
    injectSettingsView(instance);
  }

  public static final class SettingsComponentBuilder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory debouncerFactory;

    private SettingsScreen.SettingsModule settingsModule;

    private AppComponent appComponent;

    private SettingsComponentBuilder() {

    }

    public SettingsScreen.SettingsComponent build() {
      // Missing modules are created here and kept in the builder, so a later build reuses them.
      // There is no setter for debouncerFactory, and appComponent has no default.
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (debouncerFactory == null) {
        this.debouncerFactory = new MessageErrorDebouncerFactory();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsScreen.SettingsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SettingsActivityComponent(screenModule, debouncerFactory, settingsModule, appComponent);
    }

    public SettingsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsComponentBuilder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public SettingsComponentBuilder settingsModule(SettingsScreen.SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }

  private SettingsActivityComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory storageModuleParam,
      SettingsScreen.SettingsModule settingsModuleParam, AppComponent appContextParam) {
    // All four fields are set before initialize, because the providers read componentModule,
    // appModule and networkModule on each get.
    this.componentModule = settingsModuleParam;
    this.appModule = appContextParam;
    this.networkModule = screenModuleParam;
    this.storageModule = storageModuleParam;
    initialize(screenModuleParam, storageModuleParam, settingsModuleParam, appContextParam);

  }

  private static final class SettingsProvider<T> implements DependencyProvider<T> {
    private final SettingsActivityComponent component;

    private final int id;

    SettingsProvider(SettingsActivityComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The casts are unchecked, so each id must match the declared type of the field it is
      // assigned to, or a ClassCastException surfaces at the caller.
      switch (id) {
        case 0: {
          // If getSelfProfile returns null, a new User is used instead, so UserRoute never
          // receives null.
          User self = component.appModule.getFileStore().getSelfProfile();
          return (T) new BoardSettingsState(new UserRoute(self != null ? self : new User()),
              Preconditions.checkComponentNotNull(component.appModule.getImageLoader()));
        }
        case 1: {
          // The hub is made by componentModule.createEventHub from the EventHubDependency of id 2.
          return (T) component.componentModule.createEventHub(component.contextProvider.get());
        }
        case 2: {
          return (T) new EventHubDependency();
        }
        case 4: {
          // repositoryProvider holds id 5, so the event delegate manager is built on the
          // ActivityRouterFactory result.
          return (T) ScreenEventDelegateManagerFactory.provide(component.networkModule, component.repositoryProvider.get());
        }
        case 5: {
          return (T) ActivityRouterFactory.provide(component.networkModule, Preconditions.checkComponentNotNull(component.appModule.getStorage()));
        }
        case 7: {
          // The binder's inputs, in order: id 8 binder dependency, id 1 hub, id 11 middleware, id
          // 0 state and id 16 feature.
          return (T) component.componentModule.createScreenBinder(component.viewModelProvider.get(), component.navigationProvider.get(), component.modelProvider.get(), component.interactorProvider.get(), component.eventProvider.get());
        }
        case 8: {
          return (T) new ScreenStateBinderDependency();
        }
        case 11: {
          // The middleware takes the ScreenMiddlewareDependency of id 12, the state of id 0, the
          // lifecycle handler held in schedulerProvider (id 15), and five app-level services.
          return (T) new SettingsMiddleware(component.mapperProvider.get(), component.interactorProvider.get(), Preconditions.checkComponentNotNull(component.appModule.getAppScope()), component.schedulerProvider.get(), Preconditions.checkComponentNotNull(component.appModule.getImageLoader()), Preconditions.checkComponentNotNull(component.appModule.getSyncScheduler()), Preconditions.checkComponentNotNull(component.appModule.getRouter()), Preconditions.checkComponentNotNull(component.appModule.getAuthInteractor()));
        }
        case 12: {
          return (T) new ScreenMiddlewareDependency();
        }
        case 15: {
          // cacheProvider is id 4, whose case reads id 5 in turn.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.networkModule, Preconditions.checkComponentNotNull(component.appModule.activityProvider()), component.cacheProvider.get());
        }
        case 16: {
          return (T) new BoardSettingsFeature();
        }
        // Ids 3, 6, 9, 10, 13 and 14 have no case, nor does any id above 16.
        default:         throw new AssertionError(id);
      }
    }
  }
}

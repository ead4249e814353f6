/*
 * Assembles a JalraNixSettingsPresenter and its screen-level collaborators from an AppComponent
 * and three screen modules collected by JalraNixComponentBuilder. initialize gives each dependency
 * a JalraNixProvider tagged with an id and wrapped by ScopedProvider.of. Those providers read the
 * component's fields and each other's providers only when get runs. inject is the entry point: it
 * binds the presenter and a SnackbarShower into a JalraNixSettingsActivityView, so initialize has
 * to complete before it runs.
 */
package app.di2;

import app.jalranix.JalraNixBinding;
import app.jalranix.JalraNixSettingsPresenter;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenModule;
import app.di.ActivityRouterFactory;
import app.di.ScreenScopeFactory;
import my.DependencyProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_auth.country.list.JalraNixSettingsActivityView;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class JalraNixComponent implements JalraNixScreen.JalraNixComponent {
  private final ScreenModule screenModule;
  private final AppComponent appComponent;
  private final MessageErrorDebouncerFactory debouncerFactory;
  private final JalraNixScreen.JalraNixModule module;
  /**
   * self already exists when the constructor body runs, because field initializers come first;
   * initialize hands it to every provider.
   */
  private final JalraNixComponent self = this;
  private DependencyProvider<ScreenState> screenEventHandlerProvider;
  private DependencyProvider<scope.Companion> screenStateProvider;
  private DependencyProvider<ScreenEventDelegateManager> screenEventDelegateManagerProvider;
  private DependencyProvider<SnackbarShower> snackbarShowerProvider;
  private DependencyProvider<ErrorHandler> dialogsProvider;
  private DependencyProvider<ActivityNavigator> activityNavigatorProvider;
  private DependencyProvider<BasePresenterDependency> basePresenterDependencyProvider;
  private DependencyProvider<JalraNixSettingsPresenter> presenterProvider;

  public static JalraNixComponentBuilder builder() {
    return new JalraNixComponentBuilder();
  }

  private void initialize(final ScreenModule screenModuleParam,
      final MessageErrorDebouncerFactory debouncerFactoryParam,
      final JalraNixScreen.JalraNixModule moduleParam,
      final AppComponent appComponentParam) {
    // Ids map to cases in JalraNixProvider.get: 2 ActivityScopedNavigatorFactory, 4
    // ActivityRouterFactory, 3 event delegate manager, 6 ScreenScopeFactory, 5
    // ErrorSubscriberFactory, 7 LifecycleSubscriptionHandlerFactory, 1 base presenter dependency
    // and 0 presenter.
    this.screenEventHandlerProvider = ScopedProvider.of(new JalraNixProvider<>(self, 2));
    this.screenStateProvider = ScopedProvider.of(new JalraNixProvider<>(self, 4));
    this.screenEventDelegateManagerProvider = ScopedProvider.of(new JalraNixProvider<>(self, 3));
    this.snackbarShowerProvider = ScopedProvider.of(new JalraNixProvider<>(self, 6));
    this.dialogsProvider = ScopedProvider.of(new JalraNixProvider<>(self, 5));
    this.activityNavigatorProvider = ScopedProvider.of(new JalraNixProvider<>(self, 7));
    this.basePresenterDependencyProvider = ScopedProvider.of(new JalraNixProvider<>(self, 1));
    this.presenterProvider = ScopedProvider.of(new JalraNixProvider<>(self, 0));
  }

  private JalraNixSettingsActivityView injectJalraNixView(
      JalraNixSettingsActivityView instance) {
    // The presenter is built first. Its get pulls ids 1 and 7. Id 1 pulls 2, 3, 5 and 7, id 3
    // pulls 4, and id 5 pulls 6.
    JalraNixBinding.bindPresenter(instance, presenterProvider.get());
    // The snackbar comes from id 6, the same provider from which the error handler (id 5) takes
    // its shower.
    JalraNixBinding.bindSnackbar(instance, snackbarShowerProvider.get());
    return instance;
  }

  @Override
  public void inject(JalraNixSettingsActivityView instance) {
    injectJalraNixView(instance);
  }

  public static final class JalraNixComponentBuilder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory debouncerFactory;

    private JalraNixScreen.JalraNixModule module;

    private AppComponent appComponent;

    private JalraNixComponentBuilder() {

    }

    /**
     * Unset modules are replaced with new defaults and stored back in the builder, so repeated
     * build calls share those objects. No builder method sets debouncerFactory. appComponent is
     * the one input with no fallback.
     */
    public JalraNixScreen.JalraNixComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (debouncerFactory == null) {
        this.debouncerFactory = new MessageErrorDebouncerFactory();
      }
      if (module == null) {
        this.module = new JalraNixScreen.JalraNixModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new JalraNixComponent(screenModule, debouncerFactory, module, appComponent);
    }

    public JalraNixComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public JalraNixComponentBuilder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public JalraNixComponentBuilder jalraNixModule(
        JalraNixScreen.JalraNixModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private JalraNixComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory debouncerFactoryParam,
      JalraNixScreen.JalraNixModule moduleParam,
      AppComponent appComponentParam) {
    // Fields are stored before initialize because the providers it creates read them on every get.
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.debouncerFactory = debouncerFactoryParam;
    this.module = moduleParam;
    initialize(screenModuleParam, debouncerFactoryParam, moduleParam, appComponentParam);

  }

  private static final class JalraNixProvider<T> implements DependencyProvider<T> {
    private final JalraNixComponent component;

    private final int id;

    JalraNixProvider(JalraNixComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each cast to T is unchecked. The id given to a field in initialize must produce that
      // field's declared type, or the mismatch shows up as a ClassCastException at the caller.
      switch (id) {
        case 0: {
          // activityNavigatorProvider is read twice on this path: directly here and again inside
          // id 1. The route argument comes from module through JalraNixRouteFactory.
          return (T) new JalraNixSettingsPresenter(component.basePresenterDependencyProvider.get(), component.activityNavigatorProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), JalraNixRouteFactory.provide(component.module), Preconditions.checkComponentNotNull(component.appComponent.getCrashReporter()));
        }
        case 1: {
          // The ScreenState argument is filled from screenEventHandlerProvider (id 2, the
          // ActivityScopedNavigatorFactory result), and the event delegate manager from id 3.
          return (T) BasePresenterDependencyFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.screenEventHandlerProvider.get(), component.screenEventDelegateManagerProvider.get(), component.dialogsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());
        }
        case 2: {
          return (T) ActivityScopedNavigatorFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));
        }
        case 3: {
          // screenStateProvider holds id 4, so the event delegate manager is built on the
          // ActivityRouterFactory result.
          return (T) ScreenEventDelegateManagerFactory.provide(component.screenModule, component.screenStateProvider.get());
        }
        case 4: {
          return (T) ActivityRouterFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));
        }
        case 5: {
          return (T) ErrorSubscriberFactory.provide(component.debouncerFactory, component.snackbarShowerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));
        }
        case 6: {
          return (T) ScreenScopeFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));
        }
        case 7: {
          // Lifecycle handling depends on id 3, the same event delegate manager provider that id 1
          // uses.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.screenEventDelegateManagerProvider.get());
        }
        // Only ids 0 to 7 are handed out in initialize; any other value lands here.
        default:         throw new AssertionError(id);
      }
    }
  }
}

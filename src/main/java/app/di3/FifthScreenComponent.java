/*
 * Assembles the screen-level objects behind a NavigatingDialogPresenter and hands that presenter
 * to a NoCameraPermissionDialogFragment. The builder gathers a ScreenModule, a
 * MessageErrorDebouncerFactory and the AppComponent. The constructor stores them and wires nine
 * providers, each a DoubleCheck around a SwitchingProvider whose integer id picks one branch of
 * its switch. Nothing is built until inject asks presenterProvider for a value. That call walks
 * the whole chain once, and every node is then cached, so later injections from the same component
 * receive the same presenter and the same collaborators.
 */
package app.di3;

import app.core2.AppComponent;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityRouterFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenScopeFactory;
import navigation.ActivityNavigator;
import ui.confirm.NavigatingDialogPresenter;
import permission.NoCameraPermissionDialogFragment;
import permission.TelbeRoInjector;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class FifthScreenComponent implements SignupScreen.SignupView {

  /**
   * Filled by case 3 from the AppComponent storage. Cases 2, 4 and 7 all read it, so they share
   * one instance per component.
   */
  private Provider<scope.Companion> dataSourceProvider;

  private Provider<ScreenState> repositoryProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<scope.Companion> mapperProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ErrorHandler> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<NavigatingDialogPresenter> presenterProvider;

  /**
   * Lets the SwitchingProvider instances created in initProviders reach this component's fields
   * when their get runs.
   */
  private final FifthScreenComponent selfReference = this;

  private final ScreenModule presenterModule;

  private final AppComponent appDependencies;

  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Only wraps providers and calls no get, so no factory runs here. Assignment order does not
   * matter, because each SwitchingProvider reads the component's fields only when get is called,
   * and by then all nine are set.
   */
  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependenciesParam) {

    // DoubleCheck keeps the first value its delegate returns, so each provider yields a single
    // instance for this component's lifetime.
    this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(selfReference, 3
    ));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(selfReference, 2
    ));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(selfReference, 4
    ));
    this.mapperProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(selfReference, 7
    ));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(selfReference, 6
    ));
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(selfReference, 5
    ));
    this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(selfReference, 8
    ));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(selfReference, 1
    ));
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<NavigatingDialogPresenter>(selfReference, 0
    ));
  }

  /**
   * The first presenterProvider.get builds ids 0 to 6 and 8 in one pass. Later calls reuse the
   * cached presenter, so two fragments injected from one component share it.
   */
  private NoCameraPermissionDialogFragment injectMembers(NoCameraPermissionDialogFragment instance) {
    TelbeRoInjector.setTelbeRo(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoCameraPermissionDialogFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Stores all modules before initProviders. Field initialisers such as selfReference have already
   * run before this body.
   */
  private FifthScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependenciesParam) {

    this.presenterModule = presenterModuleParam;
    this.appDependencies = appDependenciesParam;
    this.networkModule = networkModuleParam;
    initProviders(presenterModule, networkModule, appDependencies);

  }

  public static FifthScreenComponentBuilder builder() {
    return new FifthScreenComponentBuilder();
  }

  public static final class FifthScreenComponentBuilder {

    private ScreenModule presenterModuleParam;

    private MessageErrorDebouncerFactory networkModuleParam;

    private AppComponent appDependenciesParam;

    private FifthScreenComponentBuilder() {
    }

    @Deprecated
    public FifthScreenComponentBuilder setLegacyModule(SignupScreen.SignupModule legacyModuleParam) {
      // The module is not used by this component; the argument is only checked for null.
      Preconditions.checkNotNull(legacyModuleParam);
      return this;
    }

    public FifthScreenComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    public FifthScreenComponentBuilder setAppDependencies(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * Uses a fresh ScreenModule when none was set. The builder has no setter for
     * MessageErrorDebouncerFactory, so a new one is always created here. Only the AppComponent is
     * mandatory: checkBuilderRequirement throws IllegalStateException when it was never given.
     */
    public SignupScreen.SignupView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new ScreenModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new FifthScreenComponent(presenterModuleParam, networkModuleParam, appDependenciesParam);
    }
  }

  /**
   * Maps an integer id to one factory call and fetches that branch's inputs lazily, through the
   * component's cached providers, only when get runs.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    private final FifthScreenComponent component;

    private final int id;

    SwitchingProvider(FifthScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // For the first presenter request (id 0) the calls run in this order: id 1 asks id 2, which
      // builds id 3; id 4 reuses the cached id 3; id 5 builds id 6; id 8 reuses id 4. Back in id
      // 0, the navigator (id 8) is read from the cache.
      switch (id) {

        case 0:
        return (T) new NavigatingDialogPresenter(component.presenterDependencyProvider.get(), component.navigatorProvider.get());

        case 1:
        // Arguments are evaluated left to right, so schedulers come from the AppComponent before
        // any screen object exists. checkNotNullFromComponent throws NullPointerException when an
        // AppComponent getter returns null.
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 2:
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 3:
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getStorage()));

        case 4:
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 5:
        // The error handler is the one branch fed by networkModule rather than presenterModule. It
        // also pulls the snackbar shower from id 6 and two AppComponent values.
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 6:
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 7:
        // Hands back the cached id 3 object, not a new one, so mapperProvider and
        // dataSourceProvider return the same instance.
        return (T) component.dataSourceProvider.get();

        case 8:
        // Depends on the event delegate manager from id 4, so asking for the navigator alone still
        // builds id 3 first.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()), component.routerProvider.get());

        default:
        // Reached only for an id that initProviders never assigns; the error carries that id.
        throw new AssertionError(id);
      }
    }
  }
}

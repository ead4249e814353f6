/*
 * Wires the dependencies of an ImageSourceSelectPresenter and passes that presenter, via
 * StateSetter.setState, into an ImageSourceSelectDialogFragment. The builder supplies the modules
 * and the AppComponent; the constructor stores them and creates nine cached providers, whose
 * SwitchingProvider ids select the factory each uses. The presenter itself needs only the shared
 * presenter dependency and the app RxBus. Building that dependency, however, also constructs the
 * screen state, event delegate manager, error handler, snackbar shower and navigator. All of them
 * are cached, so every fragment injected from one component gets the same presenter.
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
import app.imagesource.ImageSourceSelectDialogFragment;
import app.imagesource.ImageSourceSelectPresenter;
import app.imagesource.StateSetter;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class FourthScreenComponent implements LoginScreen.LoginView {

  /**
   * Holds the case 3 result built from AppComponent storage; cases 2, 4 and 7 read it.
   */
  private Provider<scope.Companion> dataSourceProvider;

  private Provider<ScreenState> repositoryProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  /**
   * Returns exactly what dataSourceProvider returns, since case 7 only forwards it.
   */
  private Provider<scope.Companion> mapperProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ErrorHandler> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<ImageSourceSelectPresenter> presenterProvider;

  private final FourthScreenComponent selfReference = this;

  private final ScreenModule presenterModule;

  private final AppComponent appDependencies;

  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Creates wrappers only. No factory runs until some get call, so the order of these assignments
   * has no effect on what is built.
   */
  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependenciesParam) {

    // Each DoubleCheck remembers the first value from its SwitchingProvider, making every binding
    // a single instance per component.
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
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ImageSourceSelectPresenter>(selfReference, 0
    ));
  }

  /**
   * The first call creates the presenter together with ids 1 to 6 and 8; later calls reuse the
   * cached presenter.
   */
  private ImageSourceSelectDialogFragment injectMembers(ImageSourceSelectDialogFragment instance) {
    StateSetter.setState(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ImageSourceSelectDialogFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * Module fields are set before initProviders, so they are in place before any branch can read
   * them.
   */
  private FourthScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependenciesParam) {

    this.presenterModule = presenterModuleParam;
    this.appDependencies = appDependenciesParam;
    this.networkModule = networkModuleParam;
    initProviders(presenterModule, networkModule, appDependencies);

  }

  public static FourthScreenComponentBuilder builder() {
    return new FourthScreenComponentBuilder();
  }

  public static final class FourthScreenComponentBuilder {

    private ScreenModule presenterModuleParam;

    private MessageErrorDebouncerFactory networkModuleParam;

    private AppComponent appDependenciesParam;

    private FourthScreenComponentBuilder() {
    }

    @Deprecated
    public FourthScreenComponentBuilder setLegacyModule(LoginScreen.LoginModule legacyModuleParam) {
      // The module is not used by this component; the argument is only checked for null.
      Preconditions.checkNotNull(legacyModuleParam);
      return this;
    }

    /**
     * Null is refused here with NullPointerException, so build never sees a null module from this
     * setter.
     */
    public FourthScreenComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    public FourthScreenComponentBuilder setAppDependencies(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * A missing ScreenModule is replaced by a new one. The MessageErrorDebouncerFactory has no
     * setter and is always created here. A missing AppComponent makes checkBuilderRequirement
     * throw IllegalStateException.
     */
    public LoginScreen.LoginView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new ScreenModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new FourthScreenComponent(presenterModuleParam, networkModuleParam, appDependenciesParam);
    }
  }

  /**
   * Chooses the factory by id at get time and reads its inputs through the component's own cached
   * providers.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {

    private final FourthScreenComponent component;

    private final int id;

    SwitchingProvider(FourthScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Tracing a first presenter request: id 0 asks id 1, and id 1 resolves id 2 (which creates
      // id 3), id 4 (reusing id 3), id 5 (which creates id 6) and id 8 (reusing id 4).
      switch (id) {

        case 0:
        // getRxBus is read from the AppComponent only when this branch runs. That happens once per
        // component, because presenterProvider caches the result.
        return (T) new ImageSourceSelectPresenter(component.presenterDependencyProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getRxBus()));

        case 1:
        // checkNotNullFromComponent turns a null from an AppComponent getter into a
        // NullPointerException at this point.
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 2:
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 3:
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getStorage()));

        case 4:
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 5:
        // Only this branch uses networkModule. It takes the snackbar shower from id 6 plus the
        // data store and activity provider from AppComponent.
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 6:
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 7:
        // No new object: the cached id 3 value is returned as is.
        return (T) component.dataSourceProvider.get();

        case 8:
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()), component.routerProvider.get());

        default:
        // Unknown ids end here; initProviders assigns only 0 to 8.
        throw new AssertionError(id);
      }
    }
  }
}

package app.di2;

import app.buycoins.BuyTelbeRoActivityInjector;
import app.buycoins.BuyTelbeRoPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenScopeFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView;
import navigation.ActivityNavigator;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class BuyTelbeRoComponent implements BuyTelbeRoScreen.Component {
  private DependencyProvider<ScreenState> storeProvider;

  private DependencyProvider<scope.Companion> repositoryProvider;

  private DependencyProvider<ScreenEventDelegateManager> interactorProvider;

  private DependencyProvider<SnackbarShower> navigatorProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  private DependencyProvider<BuyTelbeRoPresenter> presenterProvider;

  private final BuyTelbeRoComponent componentSelf = this;

  private final ScreenModule screenModule;

  private final MessageErrorDebouncerFactory dataModule;

  private final BuyTelbeRoScreen.Module viewModule;

  private final AppComponent appDependencies;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule screenModule,
      final MessageErrorDebouncerFactory dataModule, final BuyTelbeRoScreen.Module viewModule,
      final AppComponent appDependencies) {

    this.storeProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 2));

    this.repositoryProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 4));

    this.interactorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 3));

    this.navigatorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 6));

    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 5));

    this.resourcesProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 7));

    this.dependencyProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 1));

    this.presenterProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 0));
  }

  private BuyTelbeRoActivityView injectView(BuyTelbeRoActivityView instance) {
    BuyTelbeRoActivityInjector.setCoinsPresenter(instance, this.presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BuyTelbeRoActivityView activityView) {
    injectView(activityView);
  }

  private BuyTelbeRoComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, BuyTelbeRoScreen.Module viewModuleParam,
      AppComponent appDependenciesParam) {
    this.screenModule = screenModuleParam;
    this.appDependencies = appDependenciesParam;
    this.dataModule = dataModuleParam;
    this.viewModule = viewModuleParam;
    initialize(screenModuleParam, dataModuleParam, viewModuleParam, appDependenciesParam);
  }

  // Creates the dependency selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final BuyTelbeRoComponent componentSelf;

    private final int id;

    SwitchingProvider(BuyTelbeRoComponent componentSelf, int id) {
      this.componentSelf = componentSelf;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {

      switch (id) {
        case 0:
          return (T) new BuyTelbeRoPresenter(this.componentSelf.dependencyProvider.get(),
              BuyTelbeRoModuleProvider.provide(this.componentSelf.viewModule), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTaskRunner()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getNotificationManager()), this.componentSelf.resourcesProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getAuthInteractor()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSessionChangedInteractor()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getRouter()));

        case 1:
          return (T) BasePresenterDependencyFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSchedulersProvider()), this.componentSelf.storeProvider.get(), this.componentSelf.interactorProvider.get(), this.componentSelf.settingsProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getActivityHolder()), this.componentSelf.resourcesProvider.get());

        case '\u0002':
          return (T) ActivityScopedNavigatorFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerFactory.provide(this.componentSelf.screenModule, this.componentSelf.repositoryProvider.get());

        case 4:
          return (T) ActivityRouterFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 5:
          return (T) ErrorSubscriberFactory.provide(this.componentSelf.dataModule, this.componentSelf.navigatorProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getDataStore()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()));

        case 7:
          return (T) LifecycleSubscriptionHandlerFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()), this.componentSelf.interactorProvider.get());

        default:
          throw new AssertionError(id);
      }


    }
  }

  public static final class Builder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory dataModule;

    private BuyTelbeRoScreen.Module viewModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder appDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder viewModule(BuyTelbeRoScreen.Module viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public BuyTelbeRoScreen.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (viewModule == null) {
        this.viewModule = new BuyTelbeRoScreen.Module();
      }
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new BuyTelbeRoComponent(screenModule, dataModule, viewModule, appDependency);
    }
  }
}

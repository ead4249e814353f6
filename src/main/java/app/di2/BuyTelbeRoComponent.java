package app.di2;

import app.buycoins.BuyTelbeRoActivityInjector;
import app.buycoins.BuyTelbeRoPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.SettingsProvider;
import app.di.BasePresenterDependencyProvider;
import app.di.NavigatorProvider;
import app.di.RepositoryProvider;
import app.di.ResourcesProvider;
import app.di.ScreenEventDelegateManagerProvider;
import app.di.ScreenModule;
import app.di.StoreProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_balance.buy_coins.BuyTelbeRoActivityView;
import navigation.ActivityNavigator;
import repository.Repository;
import inject.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import store.Store;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import settings.Settings;

public final class BuyTelbeRoComponent implements BuyTelbeRoScreen.Component {
  private DependencyProvider<Store> storeProvider;

  private DependencyProvider<Repository> repositoryProvider;

  private DependencyProvider<ScreenEventDelegateManager> interactorProvider;

  private DependencyProvider<SnackbarShower> navigatorProvider;

  private DependencyProvider<Settings> settingsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  private DependencyProvider<BuyTelbeRoPresenter> presenterProvider;

  private final BuyTelbeRoComponent componentSelf = this;

  private final ScreenModule screenModule;

  private final MessageErrorDebouncerFactory dataModule;

  private final BuyTelbeRoScreen.Module viewModule;

  private final AppComponent appDependencies;

  public static Builder builder13() {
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
    BuyTelbeRoActivityInjector.setPresenter(instance, this.presenterProvider.get());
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
              DependencyProviderFive.provide(this.componentSelf.viewModule), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTaskRunner()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getNotificationManager()), this.componentSelf.resourcesProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getAuthInteractor()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSessionChangedInteractor()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getRouter()));

        case 1:
          return (T) BasePresenterDependencyProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSchedulersProvider()), this.componentSelf.storeProvider.get(), this.componentSelf.interactorProvider.get(), this.componentSelf.settingsProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getActivityHolder()), this.componentSelf.resourcesProvider.get());

        case '\u0002':
          return (T) StoreProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerProvider.provide(this.componentSelf.screenModule, this.componentSelf.repositoryProvider.get());

        case 4:
          return (T) RepositoryProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 5:
          return (T) SettingsProvider.provide(this.componentSelf.dataModule, this.componentSelf.navigatorProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getDataStore()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTertiaryService()));

        case 6:
          return (T) NavigatorProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTertiaryService()));

        case 7:
          return (T) ResourcesProvider.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getTertiaryService()), this.componentSelf.interactorProvider.get());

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

package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.di.ActivityNavigatorModule;
import app.di.InteractorModule;
import app.di.PresenterDependencyModule;
import app.di.PresenterModule;
import app.di.PresentersModule;
import app.di.RepositoryModule;
import app.di.RouterModule;
import app.di.SnackbarModule;
import app.snackbar.SnackbarShower;
import app.navigation.ActivityNavigator;
import app.repository.Repository;
import app.presentation.PresenterModel;
import cydara.CydaRaFragmentView;
import cydara.CydaRaInjector;
import cydara.CydaRaPresenter;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.interactor.Interactor;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import app.debounce.ApiModule;
import app.api.Api;

/**
 * Builds the graph for the media fullscreen screen. The presenter ids match the SwitchProvider
 * cases.
 */
public final class ItemScreenComponent implements CydaRaScreenController.CydaRaScreenComponent {
  private my.a_2<PresenterModel> presenterProvider;

  private my.a_2<Interactor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<Repository> repositoryProvider;

  private my.a_2<SnackbarShower> cacheProvider;

  private my.a_2<Api> apiProvider;

  private my.a_2<ActivityNavigator> configProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<CydaRaPresenter> eventProvider;

  private final CydaRaScreenController.CydaRaScreenBuilder screenModule;

  private final PresentersModule presentersModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final ItemScreenComponent self = this;

  /**
   * Only binds ids. No value is created until get() is called, and every field must be set before
   * inject().
   */
  private void initialize(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final CydaRaScreenController.CydaRaScreenBuilder screenModule, final AppComponent appComponent) {
    // Id chain: 0 needs 1 and the screen module; 1 needs 2, 4, 5 and 8; 5 needs 6; 6 needs 7; 7
    // needs 2; 2 needs 3.
    this.presenterProvider = lf.a_2.a(new SwitchProvider<PresenterModel>(self, 3));
    this.interactorProvider = lf.a_2.a(new SwitchProvider<Interactor>(self, 2));
    this.routerProvider = lf.a_2.a(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.repositoryProvider = lf.a_2.a(new SwitchProvider<Repository>(self, 7));
    this.cacheProvider = lf.a_2.a(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = lf.a_2.a(new SwitchProvider<Api>(self, 5));
    this.configProvider = lf.a_2.a(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = lf.a_2.a(new SwitchProvider<BasePresenterDependency>(self, 1));
    this.eventProvider = lf.a_2.a(new SwitchProvider<CydaRaPresenter>(self, 0));
  }

  private CydaRaFragmentView injectView(CydaRaFragmentView instance) {
    CydaRaInjector.injectPresenter(instance, eventProvider.get());
    return instance;
  }

  @Override
  public void inject(CydaRaFragmentView instance) {
    injectView(instance);
  }

  /**
   * screenModule must be assigned before initialize(), because case 0 reads it through the
   * component.
   */
  private ItemScreenComponent(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final CydaRaScreenController.CydaRaScreenBuilder screenModule, final AppComponent appComponent) {
    this.screenModule = screenModule;
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    initialize(presentersModule, networkModule, screenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dispatches on id. Keep the ids here in line with initialize(). An unknown id throws
   * AssertionError.
   */
  private static final class SwitchProvider<T> implements my.a_2<T> {
    private final ItemScreenComponent component;

    private final int id;

    SwitchProvider(ItemScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: {
          // DependencyProvider2 derives the screen value from screenModule, and that value is the
          // first constructor argument.
          return (T) new CydaRaPresenter(DependencyProvider2.provide(component.screenModule), component.dependencyProvider.get(), lf.b_2.c(component.appComponent.getNavigator()));
        }

        case 1: {
          return (T) PresenterDependencyModule.provide(component.presentersModule, lf.b_2.c(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.apiProvider.get(), lf.b_2.c(component.appComponent.getActivityHolder()), component.configProvider.get());
        }

        case 2: {
          return (T) InteractorModule.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 3: {
          return (T) PresenterModule.provide(component.presentersModule);
        }

        case 4: {
          return (T) RouterModule.provide(component.presentersModule);
        }

        case 5: {
          return (T) ApiModule.provide(component.networkModule, component.cacheProvider.get(), lf.b_2.c(component.appComponent.getDataStore()), lf.b_2.c(component.appComponent.getTertiaryService()));
        }

        case 6: {
          return (T) SnackbarModule.provide(component.presentersModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        }

        case 7: {
          return (T) RepositoryModule.provide(component.presentersModule, component.interactorProvider.get());
        }

        case 8: {
          return (T) ActivityNavigatorModule.provide(component.presentersModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get(), component.routerProvider.get());
        }

        default: {
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * presentersModule and screenModule are optional, networkModule is always defaulted, and
   * appComponent is mandatory.
   */
  public static final class Builder {
    private PresentersModule presentersModule;

    private ErrorDebouncerFactory networkModule;

    private CydaRaScreenController.CydaRaScreenBuilder screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = lf.b_2.b(appComponent);
      return this;
    }

    /**
     * Fills the defaults, then checks appComponent before constructing the component.
     */
    public CydaRaScreenController.CydaRaScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (networkModule == null) {
        this.networkModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new CydaRaScreenController.CydaRaScreenBuilder();
      }
      lf.b_2.a(appComponent, AppComponent.class);
      return new ItemScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final CydaRaScreenController.CydaRaScreenBuilder screenModule) {
      this.screenModule = lf.b_2.b(screenModule);
      return this;
    }

    public Builder presentersModule(final PresentersModule presentersModule) {
      this.presentersModule = lf.b_2.b(presentersModule);
      return this;
    }
  }
}

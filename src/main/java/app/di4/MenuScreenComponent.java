package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ApiModule;
import app.di.ActivityNavigatorModule;
import app.di.InteractorModule;
import app.di.PresenterDependencyModule;
import app.di.PresenterModule;
import app.di.PresentersModule;
import app.di.RepositoryModule;
import app.di.RouterModule;
import app.di.SnackbarModule;
import app.snackbar.SnackbarShower;
import app.boards.MyBoardsFragment;
import app.boards.MyBoardsFragmentPresenter;
import app.boards.MyBoardsInjector;
import app.navigation.ActivityNavigator;
import app.repository.Repository;
import app.presentation.PresenterModel;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.interactor.Interactor;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import app.api.Api;

/**
 * Builds the graph for the my-boards screen. The presenter has no provider field here and is built
 * by createPresenter() instead, so ids start at 0 with the presenter dependency.
 */
public final class MenuScreenComponent implements MyBoardsScreenHost.MyBoardsScreenComponent {
  private my.a_2<PresenterModel> presenterProvider;

  private my.a_2<Interactor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<Repository> repositoryProvider;

  private my.a_2<SnackbarShower> cacheProvider;

  private my.a_2<Api> apiProvider;

  private my.a_2<ActivityNavigator> configProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private final MenuScreenComponent self = this;

  private final PresentersModule presentersModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final MyBoardsScreenHost.MyBoardsScreenModule screenModule;

  /**
   * Ids are shifted down by one compared with the other screen components. Keep them in line with
   * the cases in get().
   */
  private void initialize(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final MyBoardsScreenHost.MyBoardsScreenModule screenModule, final AppComponent appComponent) {
    // Id chain: 0 needs 1, 3, 4 and 7; 4 needs 5; 5 needs 6; 6 needs 1; 1 needs 2.
    this.presenterProvider = lf.a_2.a(new SwitchProvider<PresenterModel>(self, 2));
    this.interactorProvider = lf.a_2.a(new SwitchProvider<Interactor>(self, 1));
    this.routerProvider = lf.a_2.a(new SwitchProvider<ScreenEventDelegateManager>(self, 3));
    this.repositoryProvider = lf.a_2.a(new SwitchProvider<Repository>(self, 6));
    this.cacheProvider = lf.a_2.a(new SwitchProvider<SnackbarShower>(self, 5));
    this.apiProvider = lf.a_2.a(new SwitchProvider<Api>(self, 4));
    this.configProvider = lf.a_2.a(new SwitchProvider<ActivityNavigator>(self, 7));
    this.dependencyProvider = lf.a_2.a(new SwitchProvider<BasePresenterDependency>(self, 0));
  }

  private MyBoardsFragment injectView(MyBoardsFragment instance) {
    MyBoardsInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * A new presenter is constructed on every inject() call. It is not taken from a provider field.
   */
  private MyBoardsFragmentPresenter createPresenter() {
    return new MyBoardsFragmentPresenter(dependencyProvider.get(), MyBoardsScreenProvider.provide(screenModule), configProvider.get(), lf.b_2.c(appComponent.getRouter()), lf.b_2.c(appComponent.getAuthInteractor()));
  }

  @Override
  public void inject(MyBoardsFragment instance) {
    injectView(instance);
  }

  /**
   * Fields are stored before initialize(), because both the provider cases and createPresenter()
   * read them.
   */
  private MenuScreenComponent(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final MyBoardsScreenHost.MyBoardsScreenModule screenModule, final AppComponent appComponent) {
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    this.screenModule = screenModule;
    initialize(presentersModule, networkModule, screenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolves one binding per id. An id with no case throws AssertionError.
   */
  private static final class SwitchProvider<T> implements my.a_2<T> {
    private final MenuScreenComponent component;

    private final int id;

    SwitchProvider(MenuScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: {
          return (T) PresenterDependencyModule.provide(component.presentersModule, lf.b_2.c(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.apiProvider.get(), lf.b_2.c(component.appComponent.getActivityHolder()), component.configProvider.get());
        }

        case 1: {
          return (T) InteractorModule.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 2: {
          return (T) PresenterModule.provide(component.presentersModule);
        }

        case 3: {
          return (T) RouterModule.provide(component.presentersModule);
        }

        case 4: {
          return (T) ApiModule.provide(component.networkModule, component.cacheProvider.get(), lf.b_2.c(component.appComponent.getDataStore()), lf.b_2.c(component.appComponent.getTertiaryService()));
        }

        case 5: {
          return (T) SnackbarModule.provide(component.presentersModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get());
        }

        case 6: {
          return (T) RepositoryModule.provide(component.presentersModule, component.interactorProvider.get());
        }

        case 7: {
          return (T) ActivityNavigatorModule.provide(component.presentersModule, lf.b_2.c(component.appComponent.getTertiaryService()), component.repositoryProvider.get(), component.routerProvider.get());
        }

        default: {
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * appComponent is required. The other modules get default instances when they are not set.
   */
  public static final class Builder {
    private PresentersModule presentersModule;

    private ErrorDebouncerFactory networkModule;

    private MyBoardsScreenHost.MyBoardsScreenModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = lf.b_2.b(appComponent);
      return this;
    }

    /**
     * Defaults are filled in, then appComponent is checked before construction.
     */
    public MyBoardsScreenHost.MyBoardsScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (networkModule == null) {
        this.networkModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new MyBoardsScreenHost.MyBoardsScreenModule();
      }
      lf.b_2.a(appComponent, AppComponent.class);
      return new MenuScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final MyBoardsScreenHost.MyBoardsScreenModule screenModule) {
      this.screenModule = lf.b_2.b(screenModule);
      return this;
    }

    public Builder presentersModule(final PresentersModule presentersModule) {
      this.presentersModule = lf.b_2.b(presentersModule);
      return this;
    }
  }
}

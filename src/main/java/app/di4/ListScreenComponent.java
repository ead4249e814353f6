package app.di4;

import app.api.Api;
import app.core2.AppComponent;
import app.debounce.ApiModule;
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
import app.following.notifications.FollowingNotificationFragmentView;
import app.following.notifications.FollowingNotificationInjector;
import app.following.notifications.FollowingNotificationPresenter;
import app.repository.Repository;
import app.presentation.PresenterModel;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.interactor.Interactor;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Builds the graph for the following-notifications screen. Unlike the other screen components, it
 * takes no screen module.
 */
public final class ListScreenComponent implements FollowingNotificationScreenController.FollowingNotificationScreenComponent {
  private my.a_2<PresenterModel> presenterProvider;

  private my.a_2<Interactor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<Repository> repositoryProvider;

  private my.a_2<SnackbarShower> cacheProvider;

  private my.a_2<Api> apiProvider;

  private my.a_2<ActivityNavigator> configProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<FollowingNotificationPresenter> itemProvider;

  private final ListScreenComponent self = this;

  private final PresentersModule presentersModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  /**
   * Assigns providers only. The lookups happen later through SwitchProvider, so the assignment
   * order here is free.
   */
  private void initialize(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule, final AppComponent appComponent) {
    // Id chain: 0 needs 1 and 8; 1 needs 2, 4, 5 and 8; 5 needs 6; 6 needs 7; 7 needs 2; 2 needs
    // 3.
    this.presenterProvider = lf.a_2.a(new SwitchProvider<PresenterModel>(self, 3));
    this.interactorProvider = lf.a_2.a(new SwitchProvider<Interactor>(self, 2));
    this.routerProvider = lf.a_2.a(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.repositoryProvider = lf.a_2.a(new SwitchProvider<Repository>(self, 7));
    this.cacheProvider = lf.a_2.a(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = lf.a_2.a(new SwitchProvider<Api>(self, 5));
    this.configProvider = lf.a_2.a(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = lf.a_2.a(new SwitchProvider<BasePresenterDependency>(self, 1));
    this.itemProvider = lf.a_2.a(new SwitchProvider<FollowingNotificationPresenter>(self, 0));
  }

  private FollowingNotificationFragmentView injectView(
      FollowingNotificationFragmentView instance) {
    FollowingNotificationInjector.injectPresenter(instance, itemProvider.get());
    return instance;
  }

  @Override
  public void inject(FollowingNotificationFragmentView instance) {
    injectView(instance);
  }

  /**
   * Fields must be set before initialize(), because provider cases dereference them.
   */
  private ListScreenComponent(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule, final AppComponent appComponent) {
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    initialize(presentersModule, networkModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolves one binding per id. An id that has no case throws AssertionError when get() is
   * called.
   */
  private static final class SwitchProvider<T> implements my.a_2<T> {
    private final ListScreenComponent component;

    private final int id;

    SwitchProvider(ListScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: {
          // The presenter is built from the presenter dependency and the navigator, plus
          // navigator, downloader and crash reporter from appComponent.
          return (T) new FollowingNotificationPresenter(component.dependencyProvider.get(), component.configProvider.get(), lf.b_2.c(component.appComponent.getNavigator()), lf.b_2.c(component.appComponent.getDownloader()), lf.b_2.c(component.appComponent.getCrashReporter()));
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
   * There is no screenModule setter. networkModule always gets a fresh default, and appComponent
   * is required.
   */
  public static final class Builder {
    private PresentersModule presentersModule;

    private ErrorDebouncerFactory networkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = lf.b_2.b(appComponent);
      return this;
    }

    /**
     * Defaults are filled in first, then appComponent is checked before construction.
     */
    public FollowingNotificationScreenController.FollowingNotificationScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (networkModule == null) {
        this.networkModule = new ErrorDebouncerFactory();
      }
      lf.b_2.a(appComponent, AppComponent.class);
      return new ListScreenComponent(presentersModule, networkModule, appComponent);
    }

    public Builder presentersModule(final PresentersModule presentersModule) {
      this.presentersModule = lf.b_2.b(presentersModule);
      return this;
    }
  }
}

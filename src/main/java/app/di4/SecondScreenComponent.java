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
import app.interactor.Interactor;
import app.navigation.ActivityNavigator;
import app.presentation.PresenterModel;
import app.repository.Repository;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import comments2.CommentsFragment;
import comments2.CommentsInjector;
import comments2.CommentsPresenter;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Builds the object graph for the comments screen. The provider ids match the cases in
 * SwitchProvider.get().
 */
public final class SecondScreenComponent implements CommentsScreenController.CommentsScreenComponent {
  private my.a_2<PresenterModel> presenterProvider;

  private my.a_2<Interactor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<Repository> repositoryProvider;

  private my.a_2<SnackbarShower> cacheProvider;

  private my.a_2<Api> apiProvider;

  private my.a_2<ActivityNavigator> configProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<CommentsPresenter> viewModelProvider;

  private final SecondScreenComponent self = this;

  private final PresentersModule presentersModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final CommentsScreenController.CommentsScreenBuilder screenModule;

  /**
   * Only binds providers to ids. SwitchProvider reads the fields when get() is called, so all
   * fields must be assigned before inject().
   */
  private void initialize(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final CommentsScreenController.CommentsScreenBuilder screenModule, final AppComponent appComponent) {
    // Dependency chain by id: 0 needs 1 and 8; 1 needs 2, 4, 5 and 8; 5 needs 6; 6 needs 7; 7
    // needs 2; 2 needs 3.
    this.presenterProvider = lf.a_2.a(new SwitchProvider<PresenterModel>(self, 3));
    this.interactorProvider = lf.a_2.a(new SwitchProvider<Interactor>(self, 2));
    this.routerProvider = lf.a_2.a(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.repositoryProvider = lf.a_2.a(new SwitchProvider<Repository>(self, 7));
    this.cacheProvider = lf.a_2.a(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = lf.a_2.a(new SwitchProvider<Api>(self, 5));
    this.configProvider = lf.a_2.a(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = lf.a_2.a(new SwitchProvider<BasePresenterDependency>(self, 1));
    this.viewModelProvider = lf.a_2.a(new SwitchProvider<CommentsPresenter>(self, 0));
  }

  /**
   * Only the presenter is injected here. The comments fragment receives no snackbar shower from
   * this component.
   */
  private CommentsFragment injectView(CommentsFragment instance) {
    CommentsInjector.injectPresenter(instance, viewModelProvider.get());
    return instance;
  }

  @Override
  public void inject(CommentsFragment instance) {
    injectView(instance);
  }

  /**
   * Modules are assigned before initialize() so that provider cases can read them through the
   * component reference.
   */
  private SecondScreenComponent(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final CommentsScreenController.CommentsScreenBuilder screenModule, final AppComponent appComponent) {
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
   * Selects one binding per id. The id set in initialize() must have a case here, otherwise get()
   * throws AssertionError.
   */
  private static final class SwitchProvider<T> implements my.a_2<T> {
    private final SecondScreenComponent component;

    private final int id;

    SwitchProvider(SecondScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: {
          // The screen value comes from ServiceProvider using screenModule. The remaining
          // arguments are appComponent getters and the presenter dependency.
          return (T) new CommentsPresenter(component.dependencyProvider.get(), ServiceProvider.provideService(component.screenModule), lf.b_2.c(component.appComponent.getCrashReporter()), lf.b_2.c(component.appComponent.getPrefsProvider()), component.configProvider.get(), lf.b_2.c(component.appComponent.getNavigator()));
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
   * appComponent must be set before build(). The modules fall back to new default instances.
   */
  public static final class Builder {
    private PresentersModule presentersModule;

    private ErrorDebouncerFactory networkModule;

    private CommentsScreenController.CommentsScreenBuilder screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = lf.b_2.b(appComponent);
      return this;
    }

    /**
     * Default modules are created before the appComponent check. A repeated build() reuses them.
     */
    public CommentsScreenController.CommentsScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (networkModule == null) {
        this.networkModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new CommentsScreenController.CommentsScreenBuilder();
      }
      lf.b_2.a(appComponent, AppComponent.class);
      return new SecondScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final CommentsScreenController.CommentsScreenBuilder screenModule) {
      this.screenModule = lf.b_2.b(screenModule);
      return this;
    }

    public Builder presentersModule(final PresentersModule presentersModule) {
      this.presentersModule = lf.b_2.b(presentersModule);
      return this;
    }
  }
}

package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.di.PresenterDependencyModule;
import app.di.PresenterModule;
import app.di.PresentersModule;
import app.di.RepositoryModule;
import app.di.RouterModule;
import app.di.SnackbarModule;
import app.di.ActivityNavigatorModule;
import app.di.InteractorModule;
import app.snackbar.SnackbarShower;
import app.topics.choose.ChooseTopicsFragment;
import app.topics.choose.ChooseTopicsInjector;
import app.topics.choose.ChooseTopicsPresenter;
import app.debounce.ApiModule;
import app.navigation.ActivityNavigator;
import app.repository.Repository;
import app.presentation.PresenterModel;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.interactor.Interactor;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import app.api.Api;

/**
 * Builds the object graph for the choose-topics screen. Every provider is a SwitchProvider whose
 * integer id selects a case in SwitchProvider.get(), so ids and cases must stay in step.
 */
public final class ScreenComponent implements ChooseTopicsScreenController.ChooseTopicsScreenComponent {
  private my.a_2<PresenterModel> presenterProvider;

  private my.a_2<Interactor> interactorProvider;

  private my.a_2<ScreenEventDelegateManager> routerProvider;

  private my.a_2<Repository> repositoryProvider;

  private my.a_2<SnackbarShower> cacheProvider;

  private my.a_2<Api> apiProvider;

  private my.a_2<ActivityNavigator> configProvider;

  private my.a_2<BasePresenterDependency> dependencyProvider;

  private my.a_2<ChooseTopicsPresenter> presenterDependencyProvider;

  private final ScreenComponent self = this;

  private final PresentersModule presentersModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory networkModule;

  private final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule;

  /**
   * Wires each provider field to its SwitchProvider id. No value is built here: SwitchProvider
   * reads the component's fields only when get() is called. The assignment order therefore does
   * not matter, as long as every field is set before inject() runs.
   */
  private void initialize(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule, final AppComponent appComponent) {
    // Ids follow the dependency chain resolved in get(). 0 (presenter) needs 1 and 8. 1 needs 2,
    // 4, 5 and 8. 5 needs 6, 6 needs 7, 7 needs 2, and 2 needs 3.
    this.presenterProvider = lf.a_2.a(new SwitchProvider<PresenterModel>(self, 3));
    this.interactorProvider = lf.a_2.a(new SwitchProvider<Interactor>(self, 2));
    this.routerProvider = lf.a_2.a(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.repositoryProvider = lf.a_2.a(new SwitchProvider<Repository>(self, 7));
    this.cacheProvider = lf.a_2.a(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = lf.a_2.a(new SwitchProvider<Api>(self, 5));
    this.configProvider = lf.a_2.a(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = lf.a_2.a(new SwitchProvider<BasePresenterDependency>(self, 1));
    this.presenterDependencyProvider = lf.a_2.a(new SwitchProvider<ChooseTopicsPresenter>(self, 0));
  }

  /**
   * The presenter is injected before the snackbar shower. Each value is taken from its own
   * provider field.
   */
  private ChooseTopicsFragment injectView(ChooseTopicsFragment instance) {
    ChooseTopicsInjector.injectPresenter(instance, presenterDependencyProvider.get());
    ChooseTopicsInjector.injectSnackbarShower(instance, cacheProvider.get());
    return instance;
  }

  @Override
  public void inject(ChooseTopicsFragment instance) {
    injectView(instance);
  }

  /**
   * Fields are stored before initialize() runs, because SwitchProvider cases read
   * presentersModule, networkModule, screenModule and appComponent from the component.
   */
  private ScreenComponent(final PresentersModule presentersModule,
      final ErrorDebouncerFactory networkModule,
      final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule, final AppComponent appComponent) {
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
   * Dispatches on id to build one binding. A new case needs a matching id in initialize(). An id
   * with no case throws AssertionError on the first get().
   */
  private static final class SwitchProvider<T> implements my.a_2<T> {
    private final ScreenComponent component;

    private final int id;

    SwitchProvider(ScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Values from appComponent getters go through lf.b_2.c before being passed on.
      // Component-local bindings come from the other provider fields.
      switch (id) {
        case 0: {
          return (T) new ChooseTopicsPresenter(component.dependencyProvider.get(), PaymentProviderFactory.provide(component.screenModule), lf.b_2.c(component.appComponent.getImageLoader()), component.configProvider.get(), lf.b_2.c(component.appComponent.getNetworkClient()), lf.b_2.c(component.appComponent.getRouter()), lf.b_2.c(component.appComponent.getCrashReporter()), lf.b_2.c(component.appComponent.getNavigator()));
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
          // Reached only if a SwitchProvider is created with an id that has no case.
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * presentersModule and screenModule are optional and get default instances in build().
   * appComponent has no default and is checked in build().
   */
  public static final class Builder {
    private PresentersModule presentersModule;

    private ErrorDebouncerFactory networkModule;

    private ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = lf.b_2.b(appComponent);
      return this;
    }

    /**
     * Unset modules are filled in before the appComponent check. Calling build() twice reuses the
     * modules already stored.
     */
    public ChooseTopicsScreenController.ChooseTopicsScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (networkModule == null) {
        this.networkModule = new ErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new ChooseTopicsScreenController.ChooseTopicsScreenBuilder();
      }
      // appComponent is the only input with no fallback. It is checked here before the component
      // is constructed.
      lf.b_2.a(appComponent, AppComponent.class);
      return new ScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final ChooseTopicsScreenController.ChooseTopicsScreenBuilder screenModule) {
      this.screenModule = lf.b_2.b(screenModule);
      return this;
    }

    public Builder presentersModule(final PresentersModule presentersModule) {
      this.presentersModule = lf.b_2.b(presentersModule);
      return this;
    }
  }
}

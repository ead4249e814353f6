package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorDebouncerProvider;
import app.di.ContextProvider;
import app.di.ErrorHandlerProvider;
import app.di.ErrorReporterProvider;
import app.di.NavigationStateProvider;
import app.di.PresenterModule;
import app.di.PresenterProviderFactory;
import app.di.ScreenEventProvider;
import app.di.ScreenStateProvider;
import app.di.SchedulersProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import telbero.BoardFragment;
import telbero.BoardInjector;
import telbero.BoardPresenter;
import activitynav.ActivityNavigator;
import dialognav.DialogNavigator;
import statestore.StateStore;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navstate.NavigationState;
import results.ResultHandler;
import errors.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped dependency graph for the board coins screen. Each binding is wrapped in a
 * ScopedProvider, so one component instance hands out one shared instance per binding.
 */
public final class TelbeRoComponent implements TelbeRoScreenHost.TelbeRoScreenComponent {
  private final TelbeRoComponent self = this;

  private final PresenterModule presenterModule;

  private final AppComponent appDependency;

  private final ErrorDebouncerFactory errorDebouncerModule;

  private final TelbeRoScreenHost.TelbeRoScreenModule featureModule;

  private DependencyProvider<StateStore> sessionProvider;

  private DependencyProvider<NavigationState> storageProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> cacheProvider;

  private DependencyProvider<SnackbarShower> mapperProvider;

  private DependencyProvider<ResultHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<DialogNavigator> routerProvider;

  private DependencyProvider<BoardPresenter> boardPresenterProvider;

  private TelbeRoComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory errorDebouncerModuleParam,
      TelbeRoScreenHost.TelbeRoScreenModule featureModuleParam, AppComponent appDependencyParam) {
    this.presenterModule = presenterModuleParam;
    this.appDependency = appDependencyParam;
    this.errorDebouncerModule = errorDebouncerModuleParam;
    this.featureModule = featureModuleParam;
    // initialize reads the fields set above through the providers, so those assignments must come
    // before this call.
    initialize(presenterModuleParam, errorDebouncerModuleParam, featureModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterModule presenterModuleParam,
      final ErrorDebouncerFactory errorDebouncerModuleParam,
      final TelbeRoScreenHost.TelbeRoScreenModule featureModuleParam, final AppComponent appDependencyParam) {
    // Provider fields are assigned in an order that differs from their switch indexes. This is
    // fine because providers only dereference each other lazily inside get(), never during
    // initialize.
    this.sessionProvider = ScopedProvider.of(new SwitchingProvider<StateStore>(self, 3));
    this.storageProvider = ScopedProvider.of(new SwitchingProvider<NavigationState>(self, 2));
    this.apiProvider = ScopedProvider.of(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = ScopedProvider.of(new SwitchingProvider<ErrorHandler>(self, 7));
    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<SnackbarShower>(self, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<ResultHandler>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<ActivityNavigator>(self, 8));
    // Index 1 builds the presenter dependency bundle from indexes 2, 4, 5 and 8. Those are
    // resolved on first get(), so every field must be assigned before any get() call.
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<BasePresenterDependency>(self, 1));
    this.routerProvider = ScopedProvider.of(new SwitchingProvider<DialogNavigator>(self, 9));
    // The presenter is scoped too, so repeated injections from this component receive the same
    // BoardPresenter instance.
    this.boardPresenterProvider = ScopedProvider.of(new SwitchingProvider<BoardPresenter>(self, 0));
  }

  @Override
  public void inject(BoardFragment fragment) {
    injectDependencies(fragment);
  }

  /**
   * Asking for the presenter here triggers the whole lazy chain: indexes 0, 1, 2 through 9 and the
   * app-level getters. Any null from an AppComponent getter fails at this point, not at build
   * time.
   */
  private BoardFragment injectDependencies(BoardFragment fragment) {
    BoardInjector.inject(fragment,  boardPresenterProvider.get());
    return fragment;
  }

  /**
   * A single class serves every binding. The index chooses the factory, and the unchecked cast
   * relies on each index being paired with the matching type in initialize.
   */
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final TelbeRoComponent owner;

    private final int index;

    SwitchingProvider(TelbeRoComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The index selects which binding this provider creates (see initialize).
      switch (index) {
        case 0: {
          // checkComponentNotNull rejects null from AppComponent getters when the presenter is
          // created. ViewProvider reads the feature module passed to the builder, or the default
          // one.
          return (T) new BoardPresenter(owner.presenterDependencyProvider.get(), ViewProvider.provide(owner.featureModule), Preconditions.checkComponentNotNull(owner.appDependency.getRouter()), owner.analyticsProvider.get(), owner.routerProvider.get(), Preconditions.checkComponentNotNull(owner.appDependency.getAuthInteractor()), Preconditions.checkComponentNotNull(owner.appDependency.getSessionChangedInteractor()));
        }
        case 1: {
          return (T) PresenterProviderFactory.provide(owner.presenterModule, Preconditions.checkComponentNotNull(owner.appDependency.getSchedulersProvider()), owner.storageProvider.get(), owner.apiProvider.get(), owner.settingsProvider.get(), Preconditions.checkComponentNotNull(owner.appDependency.getActivityHolder()), owner.analyticsProvider.get());
        }
        case 2: {
          // Index 2 depends on index 3 (sessionProvider), so the context is created before the
          // screen state.
          return (T) ScreenStateProvider.provide(owner.presenterModule, owner.sessionProvider.get());
        }
        case 3: {
          return (T) ContextProvider.provide(owner.presenterModule);
        }
        case 4: {
          return (T) SchedulersProvider.provide(owner.presenterModule);
        }
        case 5: {
          // Index 5 depends on index 6, which depends on index 7, which depends on index 2. A
          // cycle introduced among these indexes would recurse on get() with no guard.
          return (T) ErrorDebouncerProvider.provide(owner.errorDebouncerModule, owner.mapperProvider.get(), Preconditions.checkComponentNotNull(owner.appDependency.getDataStore()), Preconditions.checkComponentNotNull(owner.appDependency.getTertiaryService()));
        }
        case 6: {
          return (T) ErrorHandlerProvider.provide(owner.presenterModule, Preconditions.checkComponentNotNull(owner.appDependency.getTertiaryService()), owner.cacheProvider.get());
        }
        case 7: {
          return (T) NavigationStateProvider.provide(owner.presenterModule, owner.storageProvider.get());
        }
        case 8: {
          return (T) ScreenEventProvider.provide(owner.presenterModule, Preconditions.checkComponentNotNull(owner.appDependency.getTertiaryService()), owner.cacheProvider.get(), owner.apiProvider.get());
        }
        case 9: {
          return (T) ErrorReporterProvider.provide(owner.presenterModule, Preconditions.checkComponentNotNull(owner.appDependency.getTertiaryService()), owner.cacheProvider.get());
        }
        default: {
          // Reached only if an index outside 0 through 9 is passed in initialize.
          throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Builder for the component. The presenter, debouncer and feature modules are optional and
   * default to fresh instances. Only AppComponent is required.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory errorDebouncerModule;

    private TelbeRoScreenHost.TelbeRoScreenModule featureModule;

    private AppComponent appDependency;

    private Builder() {
    }

    /**
     * A null argument is rejected right away instead of falling back to the default module.
     */
    public Builder setPresenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder setFeatureModule(TelbeRoScreenHost.TelbeRoScreenModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public TelbeRoScreenHost.TelbeRoScreenComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new ErrorDebouncerFactory();
      }
      if (featureModule == null) {
        this.featureModule = new TelbeRoScreenHost.TelbeRoScreenModule();
      }
      // Throws if setAppDependency was never called. There is no default for the app component.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new TelbeRoComponent(presenterModule, errorDebouncerModule, featureModule, appDependency);
    }
  }
}

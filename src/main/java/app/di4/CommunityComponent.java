package app.di4;

import app.community.CommunityFragment;
import app.community.CommunityInjector;
import app.community.CommunityPresenter;
import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorDebouncerProvider;
import app.di.ContextProvider;
import app.di.ErrorHandlerProvider;
import app.di.NavigationStateProvider;
import app.di.PresenterModule;
import app.di.PresenterProviderFactory;
import app.di.ScreenEventProvider;
import app.di.ScreenStateProvider;
import app.di.SchedulersProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import activitynav.ActivityNavigator;
import statestore.StateStore;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navstate.NavigationState;
import results.ResultHandler;
import errors.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped graph for the community screen. Indexes run from 0 to 8, with no dialog navigator
 * binding.
 */
public final class CommunityComponent implements CommunityScreenHost.CommunityScreenComponent {
  private final CommunityComponent self = this;

  private final PresenterModule presenterModule;

  private final AppComponent appDependency;

  private final ErrorDebouncerFactory errorDebouncerModule;

  private final CommunityScreenHost.CommunityScreenModule featureModule;

  private DependencyProvider<StateStore> sessionProvider;

  private DependencyProvider<NavigationState> storageProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> cacheProvider;

  private DependencyProvider<SnackbarShower> mapperProvider;

  private DependencyProvider<ResultHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<CommunityPresenter> communityPresenterProvider;

  private CommunityComponent(PresenterModule presenterModuleParam,
      ErrorDebouncerFactory errorDebouncerModuleParam,
      CommunityScreenHost.CommunityScreenModule featureModuleParam, AppComponent appDependencyParam) {
    this.presenterModule = presenterModuleParam;
    this.appDependency = appDependencyParam;
    this.errorDebouncerModule = errorDebouncerModuleParam;
    this.featureModule = featureModuleParam;
    // The fields must already be set, because the providers built in initialize read them later
    // through owner.
    initialize(presenterModuleParam, errorDebouncerModuleParam, featureModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterModule presenterModuleParam,
      final ErrorDebouncerFactory errorDebouncerModuleParam,
      final CommunityScreenHost.CommunityScreenModule featureModuleParam, final AppComponent appDependencyParam) {
    // Resolution is lazy, so the order of these assignments does not have to follow the dependency
    // order.
    this.sessionProvider = ScopedProvider.of(new SwitchingProvider<StateStore>(self, 3));
    this.storageProvider = ScopedProvider.of(new SwitchingProvider<NavigationState>(self, 2));
    this.apiProvider = ScopedProvider.of(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = ScopedProvider.of(new SwitchingProvider<ErrorHandler>(self, 7));
    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<SnackbarShower>(self, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<ResultHandler>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<BasePresenterDependency>(self, 1));
    // Scoped, so each inject from this component reuses one CommunityPresenter.
    this.communityPresenterProvider = ScopedProvider.of(new SwitchingProvider<CommunityPresenter>(self, 0));
  }

  @Override
  public void inject(CommunityFragment fragment) {
    injectCommunityFragment(fragment);
  }

  /**
   * The snackbar is scoped, so the fragment gets the same instance the error debouncer (index 5)
   * used while the presenter was being built.
   */
  private CommunityFragment injectCommunityFragment(CommunityFragment fragment) {
    CommunityInjector.injectPresenter(fragment,  communityPresenterProvider.get());
    CommunityInjector.injectSnackbarShower(fragment,  mapperProvider.get());
    return fragment;
  }

  /**
   * Index-dispatched factory. Each unchecked cast is valid only while the indexes in initialize
   * match the generic types.
   */
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final CommunityComponent owner;

    private final int index;

    SwitchingProvider(CommunityComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The index selects which binding this provider creates (see initialize).
      switch (index) {
        case 0: {
          // Null-checks the router, settings store and auth interactor from AppComponent when the
          // presenter is first created.
          return (T) new CommunityPresenter(owner.presenterDependencyProvider.get(), ModuleProviderFactory.provide(owner.featureModule), owner.analyticsProvider.get(), Preconditions.checkComponentNotNull(owner.appDependency.getRouter()), Preconditions.checkComponentNotNull(owner.appDependency.getSettingsStore()), Preconditions.checkComponentNotNull(owner.appDependency.getAuthInteractor()));
        }
        case 1: {
          return (T) PresenterProviderFactory.provide(owner.presenterModule, Preconditions.checkComponentNotNull(owner.appDependency.getSchedulersProvider()), owner.storageProvider.get(), owner.apiProvider.get(), owner.settingsProvider.get(), Preconditions.checkComponentNotNull(owner.appDependency.getActivityHolder()), owner.analyticsProvider.get());
        }
        case 2: {
          return (T) ScreenStateProvider.provide(owner.presenterModule, owner.sessionProvider.get());
        }
        case 3: {
          return (T) ContextProvider.provide(owner.presenterModule);
        }
        case 4: {
          return (T) SchedulersProvider.provide(owner.presenterModule);
        }
        case 5: {
          // Chain: 5 needs 6, 6 needs 7, and 7 needs 2. Adding a back-edge would cause recursion
          // on first get().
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
        default: {
          // Reached only for an index outside 0 through 8.
          throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Modules that are not set default to new instances. AppComponent must be supplied.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory errorDebouncerModule;

    private CommunityScreenHost.CommunityScreenModule featureModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder setPresenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder setFeatureModule(CommunityScreenHost.CommunityScreenModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public CommunityScreenHost.CommunityScreenComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new ErrorDebouncerFactory();
      }
      if (featureModule == null) {
        this.featureModule = new CommunityScreenHost.CommunityScreenModule();
      }
      // Throws if setAppDependency was never called.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new CommunityComponent(presenterModule, errorDebouncerModule, featureModule, appDependency);
    }
  }
}

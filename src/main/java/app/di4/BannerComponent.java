/*
 * Assembles the objects a banner screen's presenter needs and hands a BannerPresenter to a
 * BannerHost. Builder gathers three modules and the required AppComponent, the private constructor
 * stores them, and initialize wraps one index-tagged SwitchingProvider per binding in
 * ScopedProvider.of. A SwitchingProvider reads its owner's modules and sibling provider fields
 * only when its get runs. So inject is what pulls the presenter and, through it, every other
 * binding. Each binding comes either from a stored module or from an AppComponent getter.
 */
package app.di4;

import app.banner.injection.BannerHost;
import app.banner.injection.BannerInjector;
import app.banner.injection.BannerPresenter;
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

public final class BannerComponent implements BannerScreenHost.BannerScreenComponent {
  /**
   * Handed to every SwitchingProvider as its owner, so the static nested class can reach this
   * component's private fields.
   */
  private final BannerComponent self = this;

  private final PresenterModule presenterModule;

  /**
   * Read only inside SwitchingProvider.get, and every getter result passes through
   * Preconditions.checkComponentNotNull before use.
   */
  private final AppComponent appDependency;

  /**
   * Used only by case 5. Builder has no setter for it, so build always supplies a new
   * ErrorDebouncerFactory.
   */
  private final ErrorDebouncerFactory errorDebouncerModule;

  private final BannerScreenHost.BannerScreenModule featureModule;

  /**
   * The nine provider fields are assigned once in initialize and read by SwitchingProvider.get
   * through owner. The index each field is created with picks the case that builds its value.
   */
  private DependencyProvider<StateStore> sessionProvider;

  private DependencyProvider<NavigationState> storageProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> cacheProvider;

  private DependencyProvider<SnackbarShower> mapperProvider;

  private DependencyProvider<ResultHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<BannerPresenter> bannerPresenterProvider;

  private BannerComponent(PresenterModule presenterModuleParam, ErrorDebouncerFactory errorDebouncerModuleParam,
      BannerScreenHost.BannerScreenModule featureModuleParam, AppComponent appDependencyParam) {
    this.presenterModule = presenterModuleParam;
    this.appDependency = appDependencyParam;
    this.errorDebouncerModule = errorDebouncerModuleParam;
    this.featureModule = featureModuleParam;
    initialize(presenterModuleParam, errorDebouncerModuleParam, featureModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterModule presenterModuleParam,
      final ErrorDebouncerFactory errorDebouncerModuleParam,
      final BannerScreenHost.BannerScreenModule featureModuleParam, final AppComponent appDependencyParam) {
    // Index to case: 0 presenter, 1 presenter dependency, 2 storage, 3 session, 4 api, 5 settings,
    // 6 mapper, 7 cache, 8 analytics. An index paired with the wrong type parameter is not caught
    // here. The unchecked cast fails with ClassCastException only where the value is used as its
    // declared type.
    this.sessionProvider = ScopedProvider.of(new SwitchingProvider<StateStore>(self, 3));
    this.storageProvider = ScopedProvider.of(new SwitchingProvider<NavigationState>(self, 2));
    this.apiProvider = ScopedProvider.of(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = ScopedProvider.of(new SwitchingProvider<ErrorHandler>(self, 7));
    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<SnackbarShower>(self, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<ResultHandler>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<BasePresenterDependency>(self, 1));
    this.bannerPresenterProvider = ScopedProvider.of(new SwitchingProvider<BannerPresenter>(self, 0));
  }

  @Override
  public void inject(BannerHost fragment) {
    injectBannerHost(fragment);
  }

  private BannerHost injectBannerHost(BannerHost fragment) {
    // Asking for case 0 first resolves case 1. That asks for storage (2, which needs session 3),
    // api (4), settings (5, which needs mapper 6, then cache 7, then storage 2 again) and
    // analytics (8, which needs cache 7 and api 4).
    BannerInjector.injectBannerDependency(fragment,  bannerPresenterProvider.get());
    return fragment;
  }

  /**
   * One provider class serves all nine bindings; the index fixed at construction chooses the
   * switch case.
   */
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final BannerComponent owner;

    private final int index;

    SwitchingProvider(BannerComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The index selects which binding this provider creates (see initialize).
      switch (index) {
        case 0: {
          // Combines the presenter dependency, whatever BannerArgsProvider derives from
          // featureModule, and three AppComponent objects, each checked with
          // checkComponentNotNull.
          return (T) new BannerPresenter(owner.presenterDependencyProvider.get(), BannerArgsProvider.provide(owner.featureModule), Preconditions.checkComponentNotNull(owner.appDependency.getNetworkClient()), Preconditions.checkComponentNotNull(owner.appDependency.getRouter()), Preconditions.checkComponentNotNull(owner.appDependency.getSettingsStore()));
        }
        case 1: {
          // Needs four sibling bindings (storage, api, settings, analytics) plus the app's
          // schedulers provider and activity holder.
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
          // The only case that reads errorDebouncerModule; it needs mapper plus two AppComponent
          // objects.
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
          // Any index without a case above ends here with an AssertionError carrying that index;
          // initialize passes only 0 to 8.
          throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * build writes any defaults back into these fields, so a second build from the same builder
   * reuses the same module instances and AppComponent.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory errorDebouncerModule;

    private BannerScreenHost.BannerScreenModule featureModule;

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

    public Builder setFeatureModule(BannerScreenHost.BannerScreenModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public BannerScreenHost.BannerScreenComponent build() {
      // Absent modules get no-argument defaults; only appDependency is required.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new ErrorDebouncerFactory();
      }
      if (featureModule == null) {
        this.featureModule = new BannerScreenHost.BannerScreenModule();
      }
      // Checked after the defaults are filled in and before the component is constructed.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new BannerComponent(presenterModule, errorDebouncerModule, featureModule, appDependency);
    }
  }
}

/*
 * Wires the objects that a board comment editing screen's presenter needs and delivers a
 * BoardEditCommentPresenter to a BoardEditCommentFragment. Builder collects three modules and the
 * required AppComponent. The private constructor stores them, and initialize wraps one
 * index-tagged SwitchingProvider per binding in ScopedProvider.of. Each SwitchingProvider looks up
 * its owner's modules and sibling provider fields only inside get, so the whole chain is first
 * walked when inject asks for the presenter.
 */
package app.di4;

import app.boardedit.BoardEditCommentFragment;
import app.boardedit.BoardEditCommentInjector;
import app.boardedit.BoardEditCommentPresenter;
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

public final class BoardEditCommentComponent implements BoardEditCommentScreenHost.BoardEditCommentScreenComponent {
  /**
   * Owner reference handed to every SwitchingProvider so the static nested class reaches this
   * component's private fields.
   */
  private final BoardEditCommentComponent self = this;

  private final PresenterModule presenterModule;

  /**
   * Consulted only inside SwitchingProvider.get; each getter result goes through
   * Preconditions.checkComponentNotNull.
   */
  private final AppComponent appDependency;

  /**
   * Only case 5 reads this. Builder offers no setter for it, so build always supplies a new
   * ErrorDebouncerFactory.
   */
  private final ErrorDebouncerFactory errorDebouncerModule;

  private final BoardEditCommentScreenHost.BoardEditCommentScreenModule featureModule;

  /**
   * The nine provider fields are set once in initialize and read by SwitchingProvider.get via
   * owner; the index given to each decides which case builds it.
   */
  private DependencyProvider<StateStore> sessionProvider;

  private DependencyProvider<NavigationState> storageProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> cacheProvider;

  private DependencyProvider<SnackbarShower> mapperProvider;

  private DependencyProvider<ResultHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<BoardEditCommentPresenter> commentPresenterProvider;

  private BoardEditCommentComponent(PresenterModule presenterModuleParam, ErrorDebouncerFactory errorDebouncerModuleParam,
      BoardEditCommentScreenHost.BoardEditCommentScreenModule featureModuleParam, AppComponent appDependencyParam) {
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
      final BoardEditCommentScreenHost.BoardEditCommentScreenModule featureModuleParam, final AppComponent appDependencyParam) {
    // Index to case: 0 presenter, 1 presenter dependency, 2 storage, 3 session, 4 api, 5 settings,
    // 6 mapper, 7 cache, 8 analytics. A wrong index for the type parameter is not detected here.
    // The unchecked cast only fails with ClassCastException where the value is used as its
    // declared type.
    this.sessionProvider = ScopedProvider.of(new SwitchingProvider<StateStore>(self, 3));
    this.storageProvider = ScopedProvider.of(new SwitchingProvider<NavigationState>(self, 2));
    this.apiProvider = ScopedProvider.of(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = ScopedProvider.of(new SwitchingProvider<ErrorHandler>(self, 7));
    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<SnackbarShower>(self, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<ResultHandler>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<BasePresenterDependency>(self, 1));
    this.commentPresenterProvider = ScopedProvider.of(new SwitchingProvider<BoardEditCommentPresenter>(self, 0));
  }

  @Override
  public void inject(BoardEditCommentFragment fragment) {
    injectFragment(fragment);
  }

  private BoardEditCommentFragment injectFragment(BoardEditCommentFragment fragment) {
    // Requesting case 0 first resolves case 1, which requests storage (2, needing session 3), api
    // (4), settings (5, needing mapper 6, then cache 7, then storage 2) and analytics (8, needing
    // cache 7 and api 4).
    BoardEditCommentInjector.inject(fragment,  commentPresenterProvider.get());
    // The returned fragment is the argument itself; inject ignores it.
    return fragment;
  }

  /**
   * Single provider class for all nine bindings, with the switch case chosen by the index fixed at
   * construction.
   */
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final BoardEditCommentComponent owner;

    private final int index;

    SwitchingProvider(BoardEditCommentComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The index selects which binding this provider creates (see initialize).
      switch (index) {
        case 0: {
          // Unlike the other cases, this one uses a single AppComponent object. It joins that
          // object with the presenter dependency and whatever BoardEditCommentArgsProvider derives
          // from featureModule.
          return (T) new BoardEditCommentPresenter(owner.presenterDependencyProvider.get(), BoardEditCommentArgsProvider.provide(owner.featureModule), Preconditions.checkComponentNotNull(owner.appDependency.getNetworkClient()));
        }
        case 1: {
          // Pulls four sibling bindings (storage, api, settings, analytics) along with the app's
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
          // The one case that reads errorDebouncerModule; it depends on mapper and two
          // AppComponent objects.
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
          // Reached by any index lacking a case above, with an AssertionError holding that index;
          // initialize uses only 0 to 8.
          throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * build stores defaults back into these fields, so building twice from one builder gives both
   * components the same module instances and AppComponent.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory errorDebouncerModule;

    private BoardEditCommentScreenHost.BoardEditCommentScreenModule featureModule;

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

    public Builder setFeatureModule(BoardEditCommentScreenHost.BoardEditCommentScreenModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public BoardEditCommentScreenHost.BoardEditCommentScreenComponent build() {
      // Missing modules are replaced by no-argument defaults; appDependency has no default.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new ErrorDebouncerFactory();
      }
      if (featureModule == null) {
        this.featureModule = new BoardEditCommentScreenHost.BoardEditCommentScreenModule();
      }
      // Validated after the defaults are filled in and before the component is created.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new BoardEditCommentComponent(presenterModule, errorDebouncerModule, featureModule, appDependency);
    }
  }
}

package app.di4;

import app.board.wiring.BoardFragment;
import app.board.wiring.BoardLoaderBinder;
import app.board.wiring.BoardPresenter;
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
import app.injection.activity.ActivityInjector;
import app.injection.activity.MuteUserConfirmDialogFragment;
import app.injection.activity.MuteUserPresenter;
import app.snackbar.SnackbarShower;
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
 * Screen-scoped graph for the board screen. It also injects the mute-user dialog, and that dialog
 * shares this component's BoardPresenter.
 */
public final class BoardComponent implements BoardScreenHost.BoardScreenComponent {
  private final BoardComponent self = this;

  private final PresenterModule presenterModule;

  private final AppComponent appDependency;

  private final ErrorDebouncerFactory errorDebouncerModule;

  private final BoardScreenHost.BoardScreenModule featureModule;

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

  private BoardComponent(PresenterModule presenterModuleParam, ErrorDebouncerFactory errorDebouncerModuleParam,
      BoardScreenHost.BoardScreenModule featureModuleParam, AppComponent appDependencyParam) {
    this.presenterModule = presenterModuleParam;
    this.appDependency = appDependencyParam;
    this.errorDebouncerModule = errorDebouncerModuleParam;
    this.featureModule = featureModuleParam;
    // Providers built here dereference these fields only lazily, so the fields must be assigned
    // before this call.
    initialize(presenterModuleParam, errorDebouncerModuleParam, featureModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterModule presenterModuleParam,
      final ErrorDebouncerFactory errorDebouncerModuleParam,
      final BoardScreenHost.BoardScreenModule featureModuleParam, final AppComponent appDependencyParam) {
    // The order differs from the indexes on purpose. Nothing is resolved until the first get().
    this.sessionProvider = ScopedProvider.of(new SwitchingProvider<StateStore>(self, 3));
    this.storageProvider = ScopedProvider.of(new SwitchingProvider<NavigationState>(self, 2));
    this.apiProvider = ScopedProvider.of(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = ScopedProvider.of(new SwitchingProvider<ErrorHandler>(self, 7));
    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<SnackbarShower>(self, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<ResultHandler>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<BasePresenterDependency>(self, 1));
    this.routerProvider = ScopedProvider.of(new SwitchingProvider<DialogNavigator>(self, 9));
    // Scoped, so the board fragment and the mute-user dialog receive the same presenter instance.
    this.boardPresenterProvider = ScopedProvider.of(new SwitchingProvider<BoardPresenter>(self, 0));
  }

  @Override
  public void onDialogReady(MuteUserConfirmDialogFragment fragment) {
    injectMuteUserDialog(fragment);
  }

  /**
   * The dialog presenter is not scoped. A new MuteUserPresenter is created on each injection,
   * wrapping the shared board presenter.
   */
  private MuteUserConfirmDialogFragment injectMuteUserDialog(MuteUserConfirmDialogFragment fragment) {
    ActivityInjector.injectPresenter(fragment,  provideMuteUserPresenter());
    return fragment;
  }

  private MuteUserPresenter provideMuteUserPresenter() {
    return MuteUserPresenterProvider.provide(featureModule, boardPresenterProvider.get());
  }

  @Override
  public void inject(BoardFragment fragment) {
    injectBoardFragment(fragment);
  }

  /**
   * The controller is set before the loader. Resolving the presenter first builds the chain that
   * the snackbar binding (index 6) also uses.
   */
  private BoardFragment injectBoardFragment(BoardFragment fragment) {
    BoardLoaderBinder.setController(fragment, boardPresenterProvider.get());
    // The snackbar provider is scoped, so this is the same instance the error debouncer (index 5)
    // received.
    BoardLoaderBinder.setLoader(fragment, mapperProvider.get());
    return fragment;
  }

  /**
   * One factory for all bindings, chosen by index. The unchecked cast holds only while the indexes
   * in initialize match the generic types.
   */
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final BoardComponent owner;

    private final int index;

    SwitchingProvider(BoardComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The index selects which binding this provider creates (see initialize).
      switch (index) {
        case 0: {
          // Eight AppComponent getters are each null-checked, so a missing app-level binding fails
          // when the presenter is created.
          return (T) new BoardPresenter(owner.presenterDependencyProvider.get(), BoardArgsProvider.provide(owner.featureModule), owner.analyticsProvider.get(), owner.routerProvider.get(), Preconditions.checkComponentNotNull(owner.appDependency.getSyncScheduler()), Preconditions.checkComponentNotNull(owner.appDependency.getSettingsStore()), Preconditions.checkComponentNotNull(owner.appDependency.getRouter()), Preconditions.checkComponentNotNull(owner.appDependency.getCrashReporter()), Preconditions.checkComponentNotNull(owner.appDependency.getAuthInteractor()), Preconditions.checkComponentNotNull(owner.appDependency.getSessionChangedInteractor()), Preconditions.checkComponentNotNull(owner.appDependency.getNavigator()));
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
          // Dependency chain: 5 needs 6, 6 needs 7, and 7 needs 2. There is no cycle guard, so a
          // new back-edge would recurse forever.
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
          // Reached only if initialize registers an index outside 0 through 9.
          throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Missing presenter, debouncer or feature modules are replaced with defaults. AppComponent has
   * no default.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private ErrorDebouncerFactory errorDebouncerModule;

    private BoardScreenHost.BoardScreenModule featureModule;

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

    public Builder setFeatureModule(BoardScreenHost.BoardScreenModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public BoardScreenHost.BoardScreenComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new ErrorDebouncerFactory();
      }
      if (featureModule == null) {
        this.featureModule = new BoardScreenHost.BoardScreenModule();
      }
      // Throws if setAppDependency was never called.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new BoardComponent(presenterModule, errorDebouncerModule, featureModule, appDependency);
    }
  }
}

/*
 * Builds the presenter for a FavoredUserListActivityView and injects it into the view. App-wide
 * objects come from an AppComponent and screen-level ones from three modules. A Builder fills in
 * default modules, requires the AppComponent and calls the private constructor, which stores the
 * modules and then fills eight provider fields in initialize. Each field wraps a SwitchProvider
 * whose integer id picks one construction branch. Branches reach each other back through those
 * fields, so asking for the presenter (id 0) walks the rest of the graph on demand.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ActivityRouterFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenScopeFactory;
import app.di.support.ScopedProvider;
import app.di.support.Preconditions;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import melvitro.FavoredUserListPresenter;
import melvitro.FavoredUserListViewInjector;
import is.mdk.app.f_post.post.favored.FavoredUserListActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoredUserListActivityComponent implements FavoredUserListScreen.FavoredUserListComponent {
  // Self reference handed to every SwitchProvider so the nested class can read this component's
  // private provider, module and AppComponent fields.
  private final FavoredUserListActivityComponent favoredUserListActivityComponent = this;

  // Read each provider field by its type parameter, not its name. initialize gives them these ids:
  // viewStateProvider 0 (the presenter), presenterDependencyProvider 1, presenterProvider 2,
  // apiProvider 3, dependencyProvider 4, settingsProvider 5, repositoryProvider 6, userProvider 7.
  private DependencyProvider<scope.Companion> dependencyProvider;

  private DependencyProvider<ScreenState> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<FavoredUserListPresenter> viewStateProvider;

  private DependencyProvider<SnackbarShower> repositoryProvider;

  // Source of router, sync scheduler, schedulers, activity holder, storage, data store and
  // activity provider; every read in SwitchProvider passes through checkComponentNotNull.
  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  // Read only by case 0, which turns it into the route handed to the presenter.
  private final FavoredUserListScreen.FavoredUserListModule activityModule;

  // Reached only from Builder.build, which has already defaulted the three modules and run
  // checkBuilderRequirement on appComponent.
  private FavoredUserListActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam,
      FavoredUserListScreen.FavoredUserListModule activityModuleParam, AppComponent appComponentParam) {

    this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        this.activityModule = activityModuleParam;
        // The SwitchProviders read the stored fields, not these parameters, when get() is later
        // called, so the four assignments above must stay ahead of any provider use.
        initialize(presenterModuleParam, dataModuleParam, activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam,
      final FavoredUserListScreen.FavoredUserListModule activityModuleParam, final AppComponent appComponentParam) {

    // Assignment order here need not follow dependency order: a SwitchProvider touches the other
    // fields only inside get(), so all eight just have to be set before the first inject. A new
    // binding needs a field, an id here and a matching case in get().
    this.presenterProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 2));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 4));
    this.apiProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 3));
    this.repositoryProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 5));
    this.userProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 1));
    this.viewStateProvider = ScopedProvider.of(new SwitchProvider<>(favoredUserListActivityComponent, 0));
  }

  // Asks viewStateProvider for the presenter, which runs case 0 and reaches cases 1 to 7 through
  // their providers, then passes it to FavoredUserListViewInjector.injectPresenter and returns the
  // same view.
  private FavoredUserListActivityView injectFavoredUserListActivityView(
      FavoredUserListActivityView instance) {
    FavoredUserListViewInjector.injectPresenter(instance, viewStateProvider.get());
    return instance;
  }

  @Override
  public void inject(FavoredUserListActivityView favoredUserListActivityView) {
    injectFavoredUserListActivityView(favoredUserListActivityView);
  }

  // One provider class serves every binding of this component; id picks the branch in get(), and
  // the stored component gives that branch access to the fields.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final FavoredUserListActivityComponent favoredUserListActivityComponent;

    private final int id;

    SwitchProvider(FavoredUserListActivityComponent favoredUserListActivityComponent, int id) {
      this.favoredUserListActivityComponent = favoredUserListActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Dependency trace: 0 needs 1 and 7; 1 needs 2, 3, 5 and 7; 3 needs 4; 5 needs 6; 7 needs 3.
      // There is no loop, and both 1 and 7 request apiProvider (3) through the same field.
      switch (id) {
        // Router and sync scheduler come from AppComponent and fail fast through
        // checkComponentNotNull if either is null.
        case 0: return (T) new FavoredUserListPresenter(favoredUserListActivityComponent.presenterDependencyProvider.get(), favoredUserListActivityComponent.userProvider.get(), Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getRouter()), FavoredUserListRouteFactory.provide(favoredUserListActivityComponent.activityModule), Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getSyncScheduler()));

        // Combines schedulers, ScreenState (2), ScreenEventDelegateManager (3), ErrorHandler (5),
        // the activity holder and ActivityNavigator (7).
        case 1: return (T) BasePresenterDependencyFactory.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getSchedulersProvider()), favoredUserListActivityComponent.presenterProvider.get(), favoredUserListActivityComponent.apiProvider.get(), favoredUserListActivityComponent.settingsProvider.get(), Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getActivityHolder()), favoredUserListActivityComponent.userProvider.get());

        case 2: return (T) ActivityScopedNavigatorFactory.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getStorage()));

        case 3: return (T) ScreenEventDelegateManagerFactory.provide(favoredUserListActivityComponent.presenterModule, favoredUserListActivityComponent.dependencyProvider.get());

        case 4: return (T) ActivityRouterFactory.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getStorage()));

        // The ErrorHandler takes the SnackbarShower from case 6 together with the data store and
        // activity provider.
        case 5: return (T) ErrorSubscriberFactory.provide(favoredUserListActivityComponent.dataModule, favoredUserListActivityComponent.repositoryProvider.get(), Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.getDataStore()), Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.activityProvider()));

        case 6: return (T) ScreenScopeFactory.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.activityProvider()));

        case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkComponentNotNull(favoredUserListActivityComponent.appComponent.activityProvider()), favoredUserListActivityComponent.apiProvider.get());

        // initialize only issues ids 0 to 7; any other id fails here with an AssertionError
        // carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }

  // dataModule has no setter, so build always creates its own.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private FavoredUserListScreen.FavoredUserListModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Missing modules are replaced with new instances stored back in the builder, so a second
     * build reuses those same module objects; appComponent alone has no default and must be set
     * first.
     */
    public FavoredUserListScreen.FavoredUserListComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (activityModule == null) {
        this.activityModule = new FavoredUserListScreen.FavoredUserListModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FavoredUserListActivityComponent(presenterModule, dataModule, activityModule, appComponent);
    }

    /**
     * Replaces the default module that case 0 turns into the presenter's route.
     */
    public Builder setActivityModule(FavoredUserListScreen.FavoredUserListModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}

/*
 * Assembles the PrideToPresenter and injects it into a PrideToActivityView. The Builder collects
 * an AppComponent and optional modules, and the constructor stores them and sets up eight provider
 * fields. Each field wraps a SwitchProvider keyed by an id from 0 to 7. When inject asks for the
 * presenter, the branches build each other through those fields, taking shared services from the
 * AppComponent. Unlike the other branches, the presenter case mixes in a fragment navigator and an
 * rx bus.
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
import prideto.PrideToPresenter;
import prideto.PrideToViewInjector;
import is.mdk.app.f_profile.faved.PrideToActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrideToActivityComponent implements PrideToScreen.PrideToComponent {
  // Gives each SwitchProvider a way back to this component's private state.
  private final PrideToActivityComponent prideToActivityComponent = this;

  // Read each field by its type. Id mapping from initialize: 0 viewStateProvider
  // (PrideToPresenter), 1 presenterDependencyProvider, 2 presenterProvider, 3 apiProvider, 4
  // dependencyProvider, 5 settingsProvider, 6 repositoryProvider, 7 userProvider.
  private DependencyProvider<scope.Companion> dependencyProvider;

  private DependencyProvider<ScreenState> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<PrideToPresenter> viewStateProvider;

  private DependencyProvider<SnackbarShower> repositoryProvider;

  // Supplies sync scheduler, fragment navigator, rx bus, crash reporter, schedulers, activity
  // holder, storage, data store and activity provider to the switch cases.
  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  // Consumed only by case 0, through PrideToRouteFactory.
  private final PrideToScreen.PrideToModule activityModule;

  // Private; Builder.build is the only caller and has already settled every module and checked
  // appComponent.
  private PrideToActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, PrideToScreen.PrideToModule activityModuleParam,
      AppComponent appComponentParam) {

    this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        this.activityModule = activityModuleParam;
        // Must come after the field assignments in spirit: SwitchProviders read these fields once
        // get() is called, never the parameters handed to initialize.
        initialize(presenterModuleParam, dataModuleParam, activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam,
      final PrideToScreen.PrideToModule activityModuleParam, final AppComponent appComponentParam) {

    // The ids are not assigned in numeric order, and they do not need to be; fields are only read
    // lazily inside get(), so this order is free as long as all eight are set before inject.
    this.presenterProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 2));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 4));
    this.apiProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 3));
    this.repositoryProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 5));
    this.userProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 1));
    this.viewStateProvider = ScopedProvider.of(new SwitchProvider<>(prideToActivityComponent, 0));
  }

  // viewStateProvider.get() builds the presenter through case 0 and its chain of cases 1 to 7;
  // PrideToViewInjector.inject then attaches it to the view, which is returned unchanged.
  private PrideToActivityView injectPrideToActivityView(
      PrideToActivityView instance) {
    PrideToViewInjector.inject(instance, viewStateProvider.get());
    return instance;
  }

  @Override
  public void inject(PrideToActivityView prideToActivityView) {
    injectPrideToActivityView(prideToActivityView);
  }

  // Each instance holds one id and the component; get() switches on the id to decide what to
  // construct.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final PrideToActivityComponent prideToActivityComponent;

    private final int id;

    SwitchProvider(PrideToActivityComponent prideToActivityComponent, int id) {
      this.prideToActivityComponent = prideToActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Trace: 0 needs 1; 1 needs 2, 3, 5 and 7; 3 needs 4; 5 needs 6; 7 needs 3. The presenter
      // does not take ActivityNavigator itself, but case 1 still requires case 7.
      switch (id) {
        // Values from AppComponent go through checkComponentNotNull, so a null from
        // AppComponent fails here rather than inside the presenter.
        case 0: return (T) new PrideToPresenter(prideToActivityComponent.presenterDependencyProvider.get(), PrideToRouteFactory.provide(prideToActivityComponent.activityModule), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getSyncScheduler()), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.fragmentNavigator()), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getRxBus()), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getCrashReporter()));

        // Combines ScreenState (2), ScreenEventDelegateManager (3), ErrorHandler (5) and
        // ActivityNavigator (7) with schedulers and the activity holder from AppComponent.
        case 1: return (T) BasePresenterDependencyFactory.provide(prideToActivityComponent.presenterModule, Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getSchedulersProvider()), prideToActivityComponent.presenterProvider.get(), prideToActivityComponent.apiProvider.get(), prideToActivityComponent.settingsProvider.get(), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getActivityHolder()), prideToActivityComponent.userProvider.get());

        case 2: return (T) ActivityScopedNavigatorFactory.provide(prideToActivityComponent.presenterModule, Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getStorage()));

        case 3: return (T) ScreenEventDelegateManagerFactory.provide(prideToActivityComponent.presenterModule, prideToActivityComponent.dependencyProvider.get());

        case 4: return (T) ActivityRouterFactory.provide(prideToActivityComponent.presenterModule, Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getStorage()));

        // Building the ErrorHandler first builds the SnackbarShower of case 6.
        case 5: return (T) ErrorSubscriberFactory.provide(prideToActivityComponent.dataModule, prideToActivityComponent.repositoryProvider.get(), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.getDataStore()), Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.activityProvider()));

        case 6: return (T) ScreenScopeFactory.provide(prideToActivityComponent.presenterModule, Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.activityProvider()));

        // Uses the event delegate manager of case 3, which itself requires case 4.
        case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(prideToActivityComponent.presenterModule, Preconditions.checkComponentNotNull(prideToActivityComponent.appComponent.activityProvider()), prideToActivityComponent.apiProvider.get());

        // Reachable only with an id that has no case; ids 0 to 7 are the only ones used.
        default: throw new AssertionError(id);
      }
    }
  }

  // Holds optional modules and the required AppComponent until build; there is no setter for the
  // debouncer factory.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private PrideToScreen.PrideToModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at the point of setting.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Example: calling builder().setAppComponent(c).build() creates a new ScreenModule, a new
     * MessageErrorDebouncerFactory and a new PrideToModule, then passes all four to the
     * constructor. Those defaults stay in the builder fields, so a later build reuses them.
     */
    public PrideToScreen.PrideToComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (activityModule == null) {
        this.activityModule = new PrideToScreen.PrideToModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PrideToActivityComponent(presenterModule, dataModule, activityModule, appComponent);
    }

    /**
     * The supplied module replaces the default that case 0 turns into the presenter's route.
     */
    public Builder setActivityModule(PrideToScreen.PrideToModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}

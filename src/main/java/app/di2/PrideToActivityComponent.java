package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.MessageErrorDebouncerProvider;
import app.di.CacheProvider;
import app.di.PresenterProvider;
import app.di.ScreenEventDelegateManagerProvider;
import app.di.ScreenModule;
import app.di.ScreenSubscriberProvider;
import app.di.StorageProvider;
import app.di.TertiaryServiceProvider;
import app.di.support.DoubleCheck;
import app.di.support.Preconditions;
import app.eventdelegate.ScreenEventDelegate;
import app.eventhandling.ScreenEventHandler;
import app.eventmanager.ScreenEventDelegateManager;
import app.navigator.ActivityNavigator;
import app.ru.surfstudio.android.core.ui.state.ScreenState;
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
public final class PrideToActivityComponent implements PrideToComponent {
  // Self-reference handed to every SwitchProvider so that each one reads this component's fields
  // when get() runs, not when it is constructed.
  private final PrideToActivityComponent prideToActivityComponent = this;

  private DependencyProvider<ScreenEventDelegate> dependencyProvider;

  private DependencyProvider<ScreenEventHandler> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ScreenState> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<PrideToPresenter> viewStateProvider;

  private DependencyProvider<SnackbarShower> repositoryProvider;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  private final PrideToModule activityModule;

  // Only the Builder calls this. The modules are stored before initialize() runs because the
  // providers read these fields once get() is called.
  private PrideToActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, PrideToModule activityModuleParam,
      AppComponent appComponentParam) {

    this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        this.activityModule = activityModuleParam;
        initialize(presenterModuleParam, dataModuleParam, activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires each provider field to a SwitchProvider id, each wrapped in DoubleCheck.provider. The
  // assignment order does not have to follow the dependency order, because a SwitchProvider
  // resolves other provider fields only inside get(). No get() may run before this method returns,
  // or it would find a null field.
  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam,
      final PrideToModule activityModuleParam, final AppComponent appComponentParam) {

    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 2));
    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 4));
    this.apiProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 3));
    this.repositoryProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 6));
    this.settingsProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 5));
    this.userProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 7));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 1));
    this.viewStateProvider = DoubleCheck.provider(new SwitchProvider<>(prideToActivityComponent, 0));
  }

  // The view receives the presenter built by id 0. That pulls in its whole chain: 0 needs 1, 1
  // needs 2, 3, 5 and 7, 3 needs 4, 5 needs 6, and 7 needs 3.
  private PrideToActivityView injectPrideToActivityView(
      PrideToActivityView instance) {
    PrideToViewInjector.inject(instance, viewStateProvider.get());
    return instance;
  }

  @Override
  public void inject(PrideToActivityView prideToActivityView) {
    injectPrideToActivityView(prideToActivityView);
  }

  // Provides a value for one id. Each id is one case of the switch, so adding a provider means
  // adding both a case and a field assignment in initialize().
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final PrideToActivityComponent prideToActivityComponent;

    private final int id;

    SwitchProvider(PrideToActivityComponent prideToActivityComponent, int id) {
      this.prideToActivityComponent = prideToActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        // Values from AppComponent go through checkNotNullFromComponent, so a null from
        // AppComponent fails here rather than inside the presenter.
        case 0: return (T) new PrideToPresenter(prideToActivityComponent.presenterDependencyProvider.get(), PrideToModuleProvider.provide(prideToActivityComponent.activityModule), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getSyncScheduler()), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getNetworkClient()), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getNavigator()), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getCrashReporter()));

        case 1: return (T) PresenterProvider.provide(prideToActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getSchedulersProvider()), prideToActivityComponent.presenterProvider.get(), prideToActivityComponent.apiProvider.get(), prideToActivityComponent.settingsProvider.get(), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getActivityHolder()), prideToActivityComponent.userProvider.get());

        case 2: return (T) StorageProvider.provide(prideToActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getStorage()));

        case 3: return (T) ScreenEventDelegateManagerProvider.provide(prideToActivityComponent.presenterModule, prideToActivityComponent.dependencyProvider.get());

        case 4: return (T) CacheProvider.provide(prideToActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getStorage()));

        case 5: return (T) MessageErrorDebouncerProvider.provide(prideToActivityComponent.dataModule, prideToActivityComponent.repositoryProvider.get(), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getTertiaryService()));

        case 6: return (T) TertiaryServiceProvider.provide(prideToActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getTertiaryService()));

        case 7: return (T) ScreenSubscriberProvider.provide(prideToActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(prideToActivityComponent.appComponent.getTertiaryService()), prideToActivityComponent.apiProvider.get());

        // Reached only for an id with no case. Every id assigned in initialize() lies in 0 to 7.
        default: throw new AssertionError(id);
      }
    }
  }

  // The data module has no setter, so build() always creates a new MessageErrorDebouncerFactory.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private PrideToModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Setters reject null right away instead of leaving a field for build() to fill in.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Missing modules are replaced by new default instances. The AppComponent has no default, so
     * checkBuilderRequirement fails the build if it was never set.
     */
    public PrideToComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (activityModule == null) {
        this.activityModule = new PrideToModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PrideToActivityComponent(presenterModule, dataModule, activityModule, appComponent);
    }

    public Builder setActivityModule(PrideToModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}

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
import melvitro.FavoredUserListPresenter;
import melvitro.FavoredUserListViewInjector;
import is.mdk.app.f_post.post.favored.FavoredUserListActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoredUserListActivityComponent implements FavoredUserListComponent {
  // Self-reference read by each SwitchProvider when get() runs.
  private final FavoredUserListActivityComponent favoredUserListActivityComponent = this;

  private DependencyProvider<ScreenEventDelegate> dependencyProvider;

  private DependencyProvider<ScreenEventHandler> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ScreenState> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<FavoredUserListPresenter> viewStateProvider;

  private DependencyProvider<SnackbarShower> repositoryProvider;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  private final FavoredUserListModule activityModule;

  // Only the Builder calls this. The fields are set before initialize() because the providers read
  // them lazily.
  private FavoredUserListActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam,
      FavoredUserListModule activityModuleParam, AppComponent appComponentParam) {

    this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        this.activityModule = activityModuleParam;
        initialize(presenterModuleParam, dataModuleParam, activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Ids 0 to 7 are assigned in no dependency order. This works because each SwitchProvider looks
  // up other fields only in get(), which must not run before this returns.
  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam,
      final FavoredUserListModule activityModuleParam, final AppComponent appComponentParam) {

    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 2));
    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 4));
    this.apiProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 3));
    this.repositoryProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 6));
    this.settingsProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 5));
    this.userProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 7));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 1));
    this.viewStateProvider = DoubleCheck.provider(new SwitchProvider<>(favoredUserListActivityComponent, 0));
  }

  // The presenter from id 0 is built here. Its chain is: 0 needs 1 and 7, 1 needs 2, 3, 5 and 7, 3
  // needs 4, 5 needs 6, and 7 needs 3.
  private FavoredUserListActivityView injectFavoredUserListActivityView(
      FavoredUserListActivityView instance) {
    FavoredUserListViewInjector.inject(instance, viewStateProvider.get());
    return instance;
  }

  @Override
  public void inject(FavoredUserListActivityView favoredUserListActivityView) {
    injectFavoredUserListActivityView(favoredUserListActivityView);
  }

  // One case per id. A new dependency needs both a case and a field assignment.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final FavoredUserListActivityComponent favoredUserListActivityComponent;

    private final int id;

    SwitchProvider(FavoredUserListActivityComponent favoredUserListActivityComponent, int id) {
      this.favoredUserListActivityComponent = favoredUserListActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        // Router and sync scheduler come from AppComponent and fail fast through
        // checkNotNullFromComponent if either is null.
        case 0: return (T) new FavoredUserListPresenter(favoredUserListActivityComponent.presenterDependencyProvider.get(), favoredUserListActivityComponent.userProvider.get(), Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getRouter()), FavoredUserListModuleProvider.provide(favoredUserListActivityComponent.activityModule), Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getSyncScheduler()));

        case 1: return (T) PresenterProvider.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getSchedulersProvider()), favoredUserListActivityComponent.presenterProvider.get(), favoredUserListActivityComponent.apiProvider.get(), favoredUserListActivityComponent.settingsProvider.get(), Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getActivityHolder()), favoredUserListActivityComponent.userProvider.get());

        case 2: return (T) StorageProvider.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getStorage()));

        case 3: return (T) ScreenEventDelegateManagerProvider.provide(favoredUserListActivityComponent.presenterModule, favoredUserListActivityComponent.dependencyProvider.get());

        case 4: return (T) CacheProvider.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getStorage()));

        case 5: return (T) MessageErrorDebouncerProvider.provide(favoredUserListActivityComponent.dataModule, favoredUserListActivityComponent.repositoryProvider.get(), Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getTertiaryService()));

        case 6: return (T) TertiaryServiceProvider.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getTertiaryService()));

        case 7: return (T) ScreenSubscriberProvider.provide(favoredUserListActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(favoredUserListActivityComponent.appComponent.getTertiaryService()), favoredUserListActivityComponent.apiProvider.get());

        // Reached only for an id outside 0 to 7.
        default: throw new AssertionError(id);
      }
    }
  }

  // The data module has no setter and is always built with its default constructor.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private FavoredUserListModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null immediately; leaving the field unset is what lets build() supply a default.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Modules that were not set are replaced with new instances. The AppComponent is required and
     * checked last.
     */
    public FavoredUserListComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (activityModule == null) {
        this.activityModule = new FavoredUserListModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FavoredUserListActivityComponent(presenterModule, dataModule, activityModule, appComponent);
    }

    public Builder setActivityModule(FavoredUserListModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}

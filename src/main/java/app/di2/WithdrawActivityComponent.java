/*
 * Builds a WithdrawPresenter and injects it as listener into a WithdrawActivityView, together with
 * a SnackbarShower as adapter. Nine provider fields, ids 0 to 8, each wrap a SwitchProvider that
 * builds its value from this component's other fields and the AppComponent. Null checks use
 * Dagger's Preconditions, so a null from the AppComponent or a setter throws NullPointerException.
 * A Builder defaults the two modules, requires the AppComponent and hands everything to the
 * private constructor.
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
import app.di.ActivityScopedNavigatorProvider;
import app.di.support.ScopedProvider;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;
import app.di2.WithdrawScreen.WithdrawComponent;
import app.di2.WithdrawScreen.WithdrawModule;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import app.withdraw.WithdrawActivityInjector;
import app.withdraw.WithdrawPresenter;
import is.mdk.app.f_balance.withdraw.WithdrawActivityView;
import my.DependencyProvider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawActivityComponent implements WithdrawComponent {
  // Passed to every SwitchProvider so get() can reach this component's private fields.
  private final WithdrawActivityComponent withdrawActivityComponent = this;

  // Ids from initialize: withdrawPresenterProvider 0, presenterDependencyProvider 1,
  // presenterProvider 2, apiProvider 3, dependencyProvider 4, settingsProvider 5,
  // repositoryProvider 6, userProvider 7, dialogNavigatorProvider 8; read each by its type.
  private DependencyProvider<scope.Companion> dependencyProvider;

  private DependencyProvider<ScreenState> presenterProvider;

  private DependencyProvider<ScreenEventDelegateManager> apiProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> userProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<DialogNavigator> dialogNavigatorProvider;

  private DependencyProvider<WithdrawPresenter> withdrawPresenterProvider;

  // Feeds two consumers: the ErrorHandler of case 5 and the adapter slot filled during injection.
  private DependencyProvider<SnackbarShower> repositoryProvider;

  // Supplies task runner, crash reporter, schedulers, activity holder, storage, data store and
  // activity provider; a null from any of them throws NullPointerException via
  // checkNotNullFromComponent.
  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private final ScreenModule presenterModule;

  // Takes only two modules plus the AppComponent; Builder.build is the sole caller.
  private WithdrawActivityComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, AppComponent appComponentParam) {

    this.presenterModule = presenterModuleParam;
        this.appComponent = appComponentParam;
        this.dataModule = dataModuleParam;
        initialize(presenterModuleParam, dataModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule presenterModuleParam,
      final MessageErrorDebouncerFactory dataModuleParam, final AppComponent appComponentParam) {

    // Order here is free because fields are only dereferenced inside get(); all nine must be set
    // before inject runs.
    this.presenterProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 2));
    this.dependencyProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 4));
    this.apiProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 3));
    this.repositoryProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 6));
    this.settingsProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 5));
    this.userProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 1));
    this.dialogNavigatorProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 8));
    this.withdrawPresenterProvider = ScopedProvider.of(new SwitchProvider<>(withdrawActivityComponent, 0));
  }

  // The listener is set first; building the presenter already requests repositoryProvider through
  // cases 1 and 5, so the adapter call reads the same provider field a second time.
  private WithdrawActivityView injectWithdrawActivityView(WithdrawActivityView instance) {
    WithdrawActivityInjector.injectListener(instance, withdrawPresenterProvider.get());
    WithdrawActivityInjector.injectAdapter(instance, repositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(WithdrawActivityView withdrawActivityView) {
    injectWithdrawActivityView(withdrawActivityView);
  }

  // One provider class for all nine bindings; the id selects which constructor or factory call
  // get() makes.
  private static final class SwitchProvider<T> implements DependencyProvider<T> {
    private final WithdrawActivityComponent withdrawActivityComponent;

    private final int id;

    SwitchProvider(WithdrawActivityComponent withdrawActivityComponent, int id) {
      this.withdrawActivityComponent = withdrawActivityComponent;
      this.id = id;
    }

    @Override
    public T get() {
      // Trace: 0 needs 1, 7 and 8; 1 needs 2, 3, 5 and 7; 3 needs 4; 5 needs 6; 7 needs 3; 8 needs
      // only AppComponent.
      switch (id) {
        // Argument order: presenter dependency (1), ActivityNavigator (7), DialogNavigator (8),
        // task runner, crash reporter.
        case 0: return (T) new WithdrawPresenter(withdrawActivityComponent.presenterDependencyProvider.get(), withdrawActivityComponent.userProvider.get(), withdrawActivityComponent.dialogNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getTaskRunner()), Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getCrashReporter()));

        case 1: return (T) BasePresenterDependencyFactory.provide(withdrawActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getSchedulersProvider()), withdrawActivityComponent.presenterProvider.get(), withdrawActivityComponent.apiProvider.get(), withdrawActivityComponent.settingsProvider.get(), Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getActivityHolder()), withdrawActivityComponent.userProvider.get());

        case 2: return (T) ActivityScopedNavigatorFactory.provide(withdrawActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getStorage()));

        case 3: return (T) ScreenEventDelegateManagerFactory.provide(withdrawActivityComponent.presenterModule, withdrawActivityComponent.dependencyProvider.get());

        case 4: return (T) ActivityRouterFactory.provide(withdrawActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getStorage()));

        // The ErrorHandler needs the SnackbarShower of case 6, the data store and the activity
        // provider.
        case 5: return (T) ErrorSubscriberFactory.provide(withdrawActivityComponent.dataModule, withdrawActivityComponent.repositoryProvider.get(), Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.activityProvider()));

        case 6: return (T) ScreenScopeFactory.provide(withdrawActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.activityProvider()));

        case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(withdrawActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.activityProvider()), withdrawActivityComponent.apiProvider.get());

        // The DialogNavigator comes from the screen module and the activity provider.
        case 8: return (T) ActivityScopedNavigatorProvider.provide(withdrawActivityComponent.presenterModule, Preconditions.checkNotNullFromComponent(withdrawActivityComponent.appComponent.activityProvider()));

        // Any id outside 0 to 8 ends here with an AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Only the AppComponent is required; the ScreenModule is optional and the debouncer factory is
  // always created by build.
  public static final class Builder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Dagger's checkNotNull throws NullPointerException here on null, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Throws on null but stores nothing; the component has no WithdrawModule field, so this call
     * leaves the built component unchanged.
     */
    @Deprecated
    public Builder setLegacyModule(WithdrawModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A missing ScreenModule or debouncer factory gets a new instance stored back in the builder.
     * A missing AppComponent makes Dagger's checkBuilderRequirement throw IllegalStateException.
     */
    public WithdrawComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WithdrawActivityComponent(presenterModule, dataModule, appComponent);
    }
  }
}

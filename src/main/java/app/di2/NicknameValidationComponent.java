/*
 * Wires the nickname validation view to a presenter and a snackbar shower, using an AppComponent
 * plus three modules that the Builder fills in by default. Eight index-numbered InstanceProviders
 * are each wrapped in Dagger's DoubleCheck, so each index is built at most once per component and
 * later get calls return that same instance. InstanceProvider.get switches on the index and takes
 * the inputs of each case from sibling providers through the shared component field. Injecting
 * resolves the presenter at index 0, which cascades through the other seven indices. The snackbar
 * shower bound afterwards is the same cached index-6 instance that the value at index 5 was given.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.media.ConnectivityChecker;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import nickname.NicknameValidationBinding;
import nickname.NicknameValidationPresenter;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class NicknameValidationComponent implements NicknameValidationScreen.NicknameValidationComponent {
  /**
   * Alias for this, passed to every InstanceProvider so its cases can reach the modules and
   * sibling providers.
   */
  private final NicknameValidationComponent component = this;

  /**
   * Index 2, built from the AppComponent storage by ActivityScopedNavigatorFactory.
   */
  private Provider<ScreenState> interactorProvider;

  private Provider<scope.Companion> navigatorProvider;

  /**
   * Index 3; read by index 1 and index 7.
   */
  private Provider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Index 6; an input of index 5 and bound into the view as its snackbar.
   */
  private Provider<SnackbarShower> validatorProvider;

  /**
   * Index 5; read only by index 1.
   */
  private Provider<ErrorHandler> analyticsTrackerProvider;

  /**
   * Index 7; read by both index 0 and index 1, which share one cached instance.
   */
  private Provider<ActivityNavigator> presenterFactory;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Index 0; the single presenter instance that inject binds.
   */
  private Provider<NicknameValidationPresenter> presenter;

  private final ScreenModule module;

  private final MessageErrorDebouncerFactory navigationModule;

  /**
   * Read only by NicknameValidationRouteFactory at index 0.
   */
  private final NicknameValidationScreen.NicknameValidationModule screenModule;

  private final AppComponent appComponent;

  /**
   * Reached only from Builder.build, which has already defaulted every module.
   */
  private NicknameValidationComponent(ScreenModule module,
      MessageErrorDebouncerFactory navigationModule,
      NicknameValidationScreen.NicknameValidationModule screenModule, AppComponent appComponent) {
    this.module = module;
    this.appComponent = appComponent;
    this.navigationModule = navigationModule;
    this.screenModule = screenModule;

    initialize(module, navigationModule, screenModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule module,
      final MessageErrorDebouncerFactory navigationModule,
      final NicknameValidationScreen.NicknameValidationModule screenModule,
      final AppComponent appComponent) {
    // DoubleCheck memoizes the first result of each provider, so, for example, index 7 is built
    // once even though index 0 and index 1 both ask for it.
    this.interactorProvider = DoubleCheck.provider(new InstanceProvider<>(component, 2));
    this.navigatorProvider = DoubleCheck.provider(new InstanceProvider<>(component, 4));
    this.userRepositoryProvider = DoubleCheck.provider(new InstanceProvider<>(component, 3));
    this.validatorProvider = DoubleCheck.provider(new InstanceProvider<>(component, 6));
    this.analyticsTrackerProvider = DoubleCheck.provider(new InstanceProvider<>(component, 5));
    this.presenterFactory = DoubleCheck.provider(new InstanceProvider<>(component, 7));
    this.presenterDependencyProvider = DoubleCheck.provider(new InstanceProvider<>(component, 1));
    this.presenter = DoubleCheck.provider(new InstanceProvider<>(component, 0));
  }

  private NicknameValidationActivityView injectNicknameValidationView(
      NicknameValidationActivityView instance) {
    // The first call resolves the whole graph; a second inject on the same component gets the same
    // presenter instance.
    NicknameValidationBinding.bindPresenter(instance, presenter.get());
    // Returns the cached index-6 instance, the same one index 5 received while the presenter was
    // being built.
    NicknameValidationBinding.bindSnackbar(instance, validatorProvider.get());
    return instance;
  }

  /**
   * Not cached itself: it creates a new ConnectivityChecker each time it is called, and only index
   * 0 calls it, which DoubleCheck runs once.
   */
  private ConnectivityChecker createPresenterDependencies() {
    // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns a null
    // context.
    return new ConnectivityChecker(Preconditions.checkNotNullFromComponent(appComponent.getContext()));
  }

  @Override
  public void inject(NicknameValidationActivityView arg0) {
    injectNicknameValidationView(arg0);
  }

  /**
   * Implements javax.inject.Provider and maps an index from 0 to 7 to one construction, reading
   * inputs through component.
   */
  private static final class InstanceProvider<T> implements Provider<T> {
    private final NicknameValidationComponent component;

    private final int index;

    InstanceProvider(NicknameValidationComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (index) {
        case 0: // nickname.NicknameValidationPresenter
        // The argument order must match the presenter constructor; every AppComponent getter goes
        // through checkNotNullFromComponent, so a null from the parent fails here with a
        // NullPointerException.
        return (T) new NicknameValidationPresenter(component.presenterDependencyProvider.get(), NicknameValidationRouteFactory.provide(component.screenModule), component.presenterFactory.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), Preconditions.checkNotNullFromComponent(component.appComponent.getResourceProvider()), Preconditions.checkNotNullFromComponent(component.appComponent.getTimeProvider()), Preconditions.checkNotNullFromComponent(component.appComponent.getEventBus()), Preconditions.checkNotNullFromComponent(component.appComponent.getSessionInteractor()), Preconditions.checkNotNullFromComponent(component.appComponent.getSyncScheduler()), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()), component.createPresenterDependencies(), Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()));

        case 1: // BasePresenterDependency
        // Takes indices 2, 3, 5 and 7; index 7 also reaches index 3, and DoubleCheck keeps that as
        // one shared instance.
        return (T) BasePresenterDependencyFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.userRepositoryProvider.get(), component.analyticsTrackerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.presenterFactory.get());

        case 2: // eventsource.ScreenEventSource
        return (T) ActivityScopedNavigatorFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

        case 3: // ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
        // Depends on index 4, so resolving index 3 first builds index 4.
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.navigatorProvider.get());

        case 4: // settingsdata.SettingsDataSource
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

        case 5: // screenstate.ScreenStateHolder
        // Uses navigationModule rather than module, and needs index 6 plus the AppComponent data
        // store and activity provider.
        return (T) ErrorSubscriberFactory.provide(component.navigationModule, component.validatorProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 6: // app.snackbar.SnackbarShower
        return (T) ScreenScopeFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 7: // navigation.ActivityNavigator
        // Reads index 3, the same cached value that index 1 receives.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.userRepositoryProvider.get());

        // initialize creates only indices 0 to 7, so any other value throws here.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Collects the AppComponent and optional modules; build fills in the defaults and constructs the
   * component.
   */
  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory navigationModule;

    private NicknameValidationScreen.NicknameValidationModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Dagger's checkNotNull throws a NullPointerException on null, so a missing value fails at
      // the setter rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NicknameValidationScreen.NicknameValidationComponent build() {
      // Each module left unset gets a freshly constructed default.
      if (module == null) {
        this.module = new ScreenModule();
      }
      // No setter exists for navigationModule, so a new one is always created here.
      if (navigationModule == null) {
        this.navigationModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new NicknameValidationScreen.NicknameValidationModule();
      }
      // checkBuilderRequirement throws an IllegalStateException when appComponent was never set;
      // it is the only input with no default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NicknameValidationComponent(module, navigationModule, screenModule, appComponent);
    }

    /**
     * Optional; when it is skipped, build creates a default NicknameValidationModule.
     */
    public Builder screenModule(
        NicknameValidationScreen.NicknameValidationModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }
}

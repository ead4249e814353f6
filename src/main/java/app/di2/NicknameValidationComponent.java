package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.MessageErrorDebouncerProvider;
import app.di.ActivityRouterProvider;
import app.di.ScreenEventProvider;
import app.di.ScreenLifecycleProvider;
import app.di.ScreenModule;
import app.di.ScreenStateProvider;
import app.di.ScreenStorageProvider;
import app.di.StorageProvider;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.media.ConnectivityChecker;
import app.snackbar.SnackbarShower;
import navigation.ActivityNavigator;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;
import settingsdata.SettingsDataSource;
import inject.DependencyProvider;
import screenevents.ScreenEventDelegateManager;
import eventsource.ScreenEventSource;
import nickname.NicknameValidationBinding;
import nickname.NicknameValidationPresenter;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import screenstate.ScreenStateHolder;

/**
 * Component for the nickname validation screen; it wires eight scoped providers and hands the view
 * its presenter and snackbar shower.
 */
public final class NicknameValidationComponent implements NicknameValidationScreen.NicknameValidationComponent {
  private final NicknameValidationComponent component = this;

  private DependencyProvider<ScreenEventSource> interactorProvider;

  private DependencyProvider<SettingsDataSource> navigatorProvider;

  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  private DependencyProvider<SnackbarShower> validatorProvider;

  private DependencyProvider<ScreenStateHolder> analyticsTrackerProvider;

  private DependencyProvider<ActivityNavigator> presenterFactory;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<NicknameValidationPresenter> presenter;

  private final ScreenModule module;

  private final MessageErrorDebouncerFactory navigationModule;

  private final NicknameValidationScreen.NicknameValidationModule screenModule;

  private final AppComponent appComponent;

  /**
   * Fields must be assigned before initialize, because the providers read them back through the
   * component only when they are first resolved.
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
    // Indices follow the switch below: 0 presenter, 1 presenter dependency, 2 event source, 3
    // delegate manager, 4 settings data, 5 state holder, 6 snackbar shower, 7 navigator; field
    // names do not match the types they hold.
    this.interactorProvider = ScopedProvider.of(new InstanceProvider<>(component, 2));
    this.navigatorProvider = ScopedProvider.of(new InstanceProvider<>(component, 4));
    this.userRepositoryProvider = ScopedProvider.of(new InstanceProvider<>(component, 3));
    this.validatorProvider = ScopedProvider.of(new InstanceProvider<>(component, 6));
    this.analyticsTrackerProvider = ScopedProvider.of(new InstanceProvider<>(component, 5));
    this.presenterFactory = ScopedProvider.of(new InstanceProvider<>(component, 7));
    this.presenterDependencyProvider = ScopedProvider.of(new InstanceProvider<>(component, 1));
    this.presenter = ScopedProvider.of(new InstanceProvider<>(component, 0));
  }

  private NicknameValidationActivityView injectNicknameValidationView(
      NicknameValidationActivityView instance) {
    // The presenter is resolved first, which builds and caches the snackbar shower through index
    // 5, so the next line gets that same cached instance.
    NicknameValidationBinding.bindPresenter(instance, presenter.get());
    NicknameValidationBinding.bindSnackbar(instance, validatorProvider.get());
    return instance;
  }

  /**
   * A new ConnectivityChecker is created on each call rather than cached; here it is called once
   * per presenter construction.
   */
  private ConnectivityChecker createPresenterDependencies() {
    return new ConnectivityChecker(Preconditions.checkComponentNotNull(appComponent.getContext()));
  }

  @Override
  public void inject(NicknameValidationActivityView arg0) {
    injectNicknameValidationView(arg0);
  }

  private static final class InstanceProvider<T> implements DependencyProvider<T> {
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
        // Takes the scoped navigator at index 7, which is also passed to the presenter dependency
        // at index 1, so both hold the same instance.
        return (T) new NicknameValidationPresenter(component.presenterDependencyProvider.get(), NicknameValidationModuleProvider.provide(component.screenModule), component.presenterFactory.get(), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getResourceProvider()), Preconditions.checkComponentNotNull(component.appComponent.getTimeProvider()), Preconditions.checkComponentNotNull(component.appComponent.getEventBus()), Preconditions.checkComponentNotNull(component.appComponent.getSessionInteractor()), Preconditions.checkComponentNotNull(component.appComponent.getSyncScheduler()), Preconditions.checkComponentNotNull(component.appComponent.getCrashReporter()), component.createPresenterDependencies(), Preconditions.checkComponentNotNull(component.appComponent.getNavigator()));

        case 1: // BasePresenterDependency
        // The order of arguments is fixed by ScreenEventProvider.provide; the navigator resolved
        // here is the same scoped instance the presenter receives.
        return (T) ScreenEventProvider.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.userRepositoryProvider.get(), component.analyticsTrackerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.presenterFactory.get());

        case 2: // eventsource.ScreenEventSource
        return (T) StorageProvider.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 3: // screenevents.ScreenEventDelegateManager
        return (T) ScreenStateProvider.provide(component.module, component.navigatorProvider.get());

        case 4: // settingsdata.SettingsDataSource
        return (T) ScreenStorageProvider.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 5: // screenstate.ScreenStateHolder
        // The state holder needs the snackbar shower, so resolving index 5 first builds index 6.
        return (T) MessageErrorDebouncerProvider.provide(component.navigationModule, component.validatorProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));

        case 6: // app.snackbar.SnackbarShower
        return (T) ActivityRouterProvider.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));

        case 7: // navigation.ActivityNavigator
        // The navigator depends on the delegate manager at index 3, which depends on settings data
        // at index 4.
        return (T) ScreenLifecycleProvider.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.userRepositoryProvider.get());

        // Reached only if an index outside 0 to 7 is passed in initialize.
        default: throw new AssertionError(index);
      }
    }
  }

  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory navigationModule;

    private NicknameValidationScreen.NicknameValidationModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Each module left unset is replaced by a default instance; only appComponent must be
     * supplied, or build fails.
     */
    public NicknameValidationScreen.NicknameValidationComponent build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new NicknameValidationScreen.NicknameValidationModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NicknameValidationComponent(module, navigationModule, screenModule, appComponent);
    }

    /**
     * Overrides the default screen module that build would otherwise create; null is rejected
     * immediately.
     */
    public Builder screenModule(
        NicknameValidationScreen.NicknameValidationModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }
}

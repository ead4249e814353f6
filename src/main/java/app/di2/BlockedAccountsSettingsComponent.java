/*
 * Assembles the blocked-accounts settings view's dependencies from an AppComponent, a ScreenModule
 * and a MessageErrorDebouncerFactory, then binds a presenter and a message controller into the
 * view. Seven InstanceProviders, each fixed to an index from 0 to 6 and wrapped by ScopedProvider,
 * make up the graph. Each case of InstanceProvider.get pulls the values it needs from sibling
 * providers through the shared component reference. Resolving the base presenter dependency at
 * index 0 fans out to indices 1, 2, 4 and 6, and those reach 3 and 5 in turn. The presenter itself
 * is built outside the providers by createPresenterDependencies, once per inject call.
 */
package app.di2;

import app.blockedaccounts.BlockedAccountsSettingsBinder;
import app.blockedaccounts.BlockedAccountsSettingsPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ScreenScopeFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenModule;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import navigation.ActivityNavigator;
import is.mdk.app.f_profile.settings.blockedaccounts.BlockedAccountsSettingsActivityView;

import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class BlockedAccountsSettingsComponent implements BlockedAccountsSettingsScreen.BlockedAccountsSettingsComponent {
  /**
   * Alias for this, shared with every InstanceProvider so its cases can read the modules and other
   * providers.
   */
  private final BlockedAccountsSettingsComponent component = this;

  /**
   * Index 1, built by ActivityScopedNavigatorFactory from the AppComponent storage.
   */
  private DependencyProvider<ScreenState> interactorProvider;

  /**
   * Index 3, built from the AppComponent storage; it is the input of index 2.
   */
  private DependencyProvider<scope.Companion> navigatorProvider;

  /**
   * Index 2; both index 0 and index 6 read it.
   */
  private DependencyProvider<ScreenEventDelegateManager> userRepositoryProvider;

  /**
   * Index 5; an input of index 4 and also bound into the view as its message controller.
   */
  private DependencyProvider<SnackbarShower> analyticsTrackerProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  /**
   * Index 6; read by index 0 and by createPresenterDependencies.
   */
  private DependencyProvider<ActivityNavigator> presenterProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private final ScreenModule module;

  private final AppComponent appComponent;

  /**
   * Passed only to ErrorSubscriberFactory at index 4; the Builder has no setter for it, so build
   * always supplies a new MessageErrorDebouncerFactory.
   */
  private final MessageErrorDebouncerFactory navigationModule;

  /**
   * Reached only through Builder.build, so every argument is already non-null or defaulted.
   */
  private BlockedAccountsSettingsComponent(ScreenModule module,
      MessageErrorDebouncerFactory navigationModule, AppComponent appComponent) {
    this.module = module;
    this.appComponent = appComponent;
    this.navigationModule = navigationModule;

    initialize(module, navigationModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Constructs a new presenter on each call, without a scoped provider, from the index-0 base
   * dependency, the AppComponent router and the index-6 value.
   */
  private BlockedAccountsSettingsPresenter createPresenterDependencies() {
    return new BlockedAccountsSettingsPresenter(presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(appComponent.getRouter()), presenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenModule module,
      final MessageErrorDebouncerFactory navigationModule, final AppComponent appComponent) {
    // Indices are not assigned in field order; the meaning of each number is fixed by its case in
    // InstanceProvider.get, so changing a number here rewires which value a field yields.
    this.interactorProvider = ScopedProvider.of(new InstanceProvider<>(component, 1));
    this.navigatorProvider = ScopedProvider.of(new InstanceProvider<>(component, 3));
    this.userRepositoryProvider = ScopedProvider.of(new InstanceProvider<>(component, 2));
    this.analyticsTrackerProvider = ScopedProvider.of(new InstanceProvider<>(component, 5));
    this.settingsProvider = ScopedProvider.of(new InstanceProvider<>(component, 4));
    this.presenterProvider = ScopedProvider.of(new InstanceProvider<>(component, 6));
    this.presenterDependencyProvider = ScopedProvider.of(new InstanceProvider<>(component, 0));
  }

  private BlockedAccountsSettingsActivityView injectBlockedAccountsSettingsView(
      BlockedAccountsSettingsActivityView instance) {
    // Building the presenter resolves index 0, which through index 4 also resolves index 5 before
    // bindMessageController asks for it.
    BlockedAccountsSettingsBinder.bindPresenter(instance, createPresenterDependencies());
    BlockedAccountsSettingsBinder.bindMessageController(instance, analyticsTrackerProvider.get());
    return instance;
  }

  @Override
  public void inject(BlockedAccountsSettingsActivityView arg0) {
    injectBlockedAccountsSettingsView(arg0);
  }

  /**
   * Maps an index from 0 to 6 to one factory call, reading the inputs of that call from the
   * component's other providers.
   */
  private static final class InstanceProvider<T> implements DependencyProvider<T> {
    private final BlockedAccountsSettingsComponent component;

    private final int index;

    InstanceProvider(BlockedAccountsSettingsComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (index) {
        case 0: // BasePresenterDependency
        // The settings-named field holds the ErrorHandler; resolving it also builds the
        // snackbar shower at index 5.
        return (T) BasePresenterDependencyFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.userRepositoryProvider.get(), component.settingsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.presenterProvider.get());

        case 1: // ru.surfstudio.android.core.ui.state.ScreenState
        // Uses the same AppComponent storage as index 3 but passes it to
        // ActivityScopedNavigatorFactory.
        return (T) ActivityScopedNavigatorFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 2: // ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
        // Depends on index 3, so resolving index 2 first builds index 3.
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.navigatorProvider.get());

        case 3: // settingsdata.scope.Companion
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

        case 4: // ru.surfstudio.android.core.mvp.error.ErrorHandler
        // Uses navigationModule rather than module, and needs index 5 plus the AppComponent's data
        // store and activity provider.
        return (T) ErrorSubscriberFactory.provide(component.navigationModule, component.analyticsTrackerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

        case 5: // app.snackbar.SnackbarShower
        return (T) ScreenScopeFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

        case 6: // navigation.ActivityNavigator
        // Shares index 2 with index 0, so both read the same userRepositoryProvider.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.userRepositoryProvider.get());

        // initialize creates only indices 0 to 6; any other index ends here.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Gathers the AppComponent and an optional ScreenModule; build supplies the missing modules.
   */
  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory navigationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // The argument is checked with checkNotNull before it is stored.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /** The module instance is not used by this component; it is only checked for null. */
    @Deprecated
    public Builder settingsModule(
        BlockedAccountsSettingsScreen.BlockedAccountsSettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public BlockedAccountsSettingsScreen.BlockedAccountsSettingsComponent build() {
      // Without a call to module, a new ScreenModule is created.
      if (module == null) {
        this.module = new ScreenModule();
      }
      // No setter exists for navigationModule, so this branch always runs and each build gets a
      // new factory.
      if (navigationModule == null) {
        this.navigationModule = new MessageErrorDebouncerFactory();
      }
      // appComponent is the one input without a default; checkBuilderRequirement is applied to it
      // before construction.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BlockedAccountsSettingsComponent(module, navigationModule, appComponent);
    }
  }
}

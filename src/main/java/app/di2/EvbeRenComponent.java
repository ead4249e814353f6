/*
 * Wires the EvbeRen screen's presenter and its screen-scoped helpers, and sets the presenter on an
 * EvbeRenActivityView, using Dagger's DoubleCheck and Preconditions. The Builder takes the
 * required AppComponent and optional modules. The private constructor stores them, and initialize
 * wraps one numbered SwitchingProvider per binding in DoubleCheck.provider. DoubleCheck builds the
 * value on the first get and returns that same instance afterwards. Requesting the presenter from
 * inject pulls in the BasePresenterDependency and, through it, every other binding, each created
 * once per component.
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_main.boards_topic.EvbeRenActivityView;
import evberen.EvbeRenActivityInjector;
import evberen.EvbeRenPresenter;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class EvbeRenComponent implements EvbeRenScreen.Component {
  private Provider<ScreenState> storeProvider;

  private Provider<scope.Companion> repositoryProvider;

  private Provider<ScreenEventDelegateManager> interactorProvider;

  private Provider<SnackbarShower> navigatorProvider;

  private Provider<ErrorHandler> settingsProvider;

  private Provider<ActivityNavigator> resourcesProvider;

  private Provider<BasePresenterDependency> dependencyProvider;

  private Provider<EvbeRenPresenter> presenterProvider;

  /**
   * A field initializer runs before the constructor body, so componentSelf is already set when
   * initialize hands it to the providers.
   */
  private final EvbeRenComponent componentSelf = this;

  private final ScreenModule screenModule;

  private final MessageErrorDebouncerFactory dataModule;

  private final EvbeRenScreen.Module viewModule;

  private final AppComponent appDependencies;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule screenModule,
      final MessageErrorDebouncerFactory dataModule, final EvbeRenScreen.Module viewModule,
      final AppComponent appDependencies) {

    // DoubleCheck caches per component instance. So the event delegate manager (id 3), reached
    // from both the BasePresenterDependency and the lifecycle handler, is one shared object. A
    // bare SwitchingProvider would run its factory again on every get.
    this.storeProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 2));

    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 4));

    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 3));

    this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 6));

    this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 5));

    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 7));

    this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 1));

    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(componentSelf, 0));
  }

  private EvbeRenActivityView injectView(EvbeRenActivityView instance) {
    // The first call builds the provider chain. Later inject calls on the same component receive
    // the same cached presenter.
    EvbeRenActivityInjector.setPresenter(instance, this.presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(EvbeRenActivityView activityView) {
    injectView(activityView);
  }

  private EvbeRenComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, EvbeRenScreen.Module viewModuleParam,
      AppComponent appDependenciesParam) {
    this.screenModule = screenModuleParam;
    this.appDependencies = appDependenciesParam;
    this.dataModule = dataModuleParam;
    this.viewModule = viewModuleParam;
    // The fields are assigned before initialize, so any later get on a SwitchingProvider finds
    // them set.
    initialize(screenModuleParam, dataModuleParam, viewModuleParam, appDependenciesParam);
  }

  // Creates the dependency selected by id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final EvbeRenComponent componentSelf;

    private final int id;

    SwitchingProvider(EvbeRenComponent componentSelf, int id) {
      this.componentSelf = componentSelf;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {

      // Trace of the first presenter request: case 0 calls case 1. Case 1 resolves 2, then 3
      // (which first resolves 4), then 5 (which first resolves 6), then 7. Case 7's own request
      // for 3 returns the value already cached by DoubleCheck.
      switch (id) {
        case 0:
          // checkNotNullFromComponent throws NullPointerException when an AppComponent method
          // returns null. A missing fragment navigator or event bus therefore fails at the first
          // presenter request, not at build time.
          return (T) new EvbeRenPresenter(this.componentSelf.dependencyProvider.get(),
              EvbeRenModuleProvider.provide(this.componentSelf.viewModule), Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.fragmentNavigator()), Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.getEventBus()));

        case 1:
          return (T) BasePresenterDependencyFactory.provide(this.componentSelf.screenModule, Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.getSchedulersProvider()), this.componentSelf.storeProvider.get(), this.componentSelf.interactorProvider.get(), this.componentSelf.settingsProvider.get(), Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.getActivityHolder()), this.componentSelf.resourcesProvider.get());

        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(this.componentSelf.screenModule, Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerFactory.provide(this.componentSelf.screenModule, this.componentSelf.repositoryProvider.get());

        case 4:
          return (T) ActivityRouterFactory.provide(this.componentSelf.screenModule, Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.getStorage()));

        case 5:
          return (T) ErrorSubscriberFactory.provide(this.componentSelf.dataModule, this.componentSelf.navigatorProvider.get(), Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(this.componentSelf.screenModule, Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.activityProvider()));

        case 7:
          return (T) LifecycleSubscriptionHandlerFactory.provide(this.componentSelf.screenModule, Preconditions.checkNotNullFromComponent(this.componentSelf.appDependencies.activityProvider()), this.componentSelf.interactorProvider.get());

        default:
          // Reached only for an id outside 0 to 7, which initialize never uses.
          throw new AssertionError(id);
      }


    }
  }

  /**
   * Only AppComponent is required, and each setter's checkNotNull rejects a null argument with
   * NullPointerException. No setter assigns dataModule, so build always creates a new
   * MessageErrorDebouncerFactory.
   */
  public static final class Builder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory dataModule;

    private EvbeRenScreen.Module viewModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder appDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder viewModule(EvbeRenScreen.Module viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public EvbeRenScreen.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (viewModule == null) {
        this.viewModule = new EvbeRenScreen.Module();
      }
      // Dagger's checkBuilderRequirement throws IllegalStateException naming AppComponent when
      // appDependency was never set.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new EvbeRenComponent(screenModule, dataModule, viewModule, appDependency);
    }
  }
}

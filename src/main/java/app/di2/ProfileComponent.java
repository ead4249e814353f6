/*
 * Builds the profile screen's object graph and sets its presenter on a ProfileActivityView. The
 * Builder gathers the AppComponent and optional modules, the constructor stores them, and
 * initialize wraps one numbered SwitchingProvider per binding in ScopedProvider.of. Each
 * SwitchingProvider defers all work to get, where its case reads this component's fields and other
 * providers. Asking for the presenter from inject therefore pulls in BasePresenterDependency and
 * the screen helpers below it. The view module supplies the ProfileRoute through
 * ModuleProviderFactoryDeps.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenScopeFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.profile3.ProfileActivityInjector;
import app.profile3.ProfilePresenter;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.profile.ProfileActivityView;
import navigation.ActivityNavigator;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class ProfileComponent implements ProfileScreen.ProfileComponent {
  private DependencyProvider<ScreenState> storeProvider;

  private DependencyProvider<scope.Companion> repositoryProvider;

  private DependencyProvider<ScreenEventDelegateManager> interactorProvider;

  private DependencyProvider<SnackbarShower> navigatorProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  private DependencyProvider<ProfilePresenter> presenterProvider;

  /**
   * A field initializer runs before the constructor body, so componentSelf is set before
   * initialize uses it.
   */
  private final ProfileComponent componentSelf = this;

  private final ScreenModule screenModule;

  private final MessageErrorDebouncerFactory dataModule;

  private final ProfileScreen.ProfileModule viewModule;

  private final AppComponent appDependencies;

  /**
   * The Builder's constructor is private, so this is how callers obtain one.
   */
  public static Builder builder12() {
    return new Builder();
  }

  private void initialize(final ScreenModule screenModule,
      final MessageErrorDebouncerFactory dataModule, final ProfileScreen.ProfileModule viewModule,
      final AppComponent appDependencies) {

    // Id mapping: 0 presenter, 1 BasePresenterDependency, 2 ScreenState, 3
    // ScreenEventDelegateManager, 4 scope.Companion, 5 ErrorHandler, 6 SnackbarShower, 7
    // ActivityNavigator. An id that does not match its case hands the wrong type through an
    // unchecked cast, which fails only where the value is used.
    this.storeProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 2));

    this.repositoryProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 4));

    this.interactorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 3));

    this.navigatorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 6));

    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 5));

    this.resourcesProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 7));

    this.dependencyProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 1));

    this.presenterProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 0));
  }

  private ProfileActivityView injectView(ProfileActivityView instance) {
    // Requesting the presenter here is what first runs the SwitchingProvider cases. Until then no
    // binding exists.
    ProfileActivityInjector.setPresenter(instance, this.presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileActivityView activityView) {
    injectView(activityView);
  }

  private ProfileComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, ProfileScreen.ProfileModule viewModuleParam,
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
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final ProfileComponent componentSelf;

    private final int id;

    SwitchingProvider(ProfileComponent componentSelf, int id) {
      this.componentSelf = componentSelf;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {

      // Dependencies: 0 needs 1 and 7; 1 needs 2, 3, 5 and 7; 3 needs 4; 5 needs 6; 7 needs 3.
      // Resolving the presenter thus reaches all eight ids, with 3 and 7 each requested from two
      // places.
      switch (id) {
        case 0:
          // The presenter takes the ActivityNavigator from resourcesProvider (id 7), the same
          // provider that case 1 reads. It also takes the ProfileRoute that
          // ModuleProviderFactoryDeps obtains from viewModule, and the app's fragment navigator.
          return (T) new ProfilePresenter(this.componentSelf.dependencyProvider.get(),
              ModuleProviderFactoryDeps.provideFromModule(this.componentSelf.viewModule), this.componentSelf.resourcesProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.fragmentNavigator()));

        case 1:
          return (T) BasePresenterDependencyFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSchedulersProvider()), this.componentSelf.storeProvider.get(), this.componentSelf.interactorProvider.get(), this.componentSelf.settingsProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getActivityHolder()), this.componentSelf.resourcesProvider.get());

        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerFactory.provide(this.componentSelf.screenModule, this.componentSelf.repositoryProvider.get());

        case 4:
          return (T) ActivityRouterFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 5:
          return (T) ErrorSubscriberFactory.provide(this.componentSelf.dataModule, this.componentSelf.navigatorProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getDataStore()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()));

        case 7:
          return (T) LifecycleSubscriptionHandlerFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()), this.componentSelf.interactorProvider.get());

        default:
          // Reached only for an id outside 0 to 7, which initialize never uses.
          throw new AssertionError(id);
      }


    }
  }

  /**
   * Only AppComponent is required. No setter assigns dataModule, so build always creates a new
   * MessageErrorDebouncerFactory. The viewModule setter appears after build, but callers may
   * invoke the setters in any order before build.
   */
  public static final class Builder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory dataModule;

    private ProfileScreen.ProfileModule viewModule;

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

    public ProfileScreen.ProfileComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (viewModule == null) {
        this.viewModule = new ProfileScreen.ProfileModule();
      }
      // This check runs after the defaults are filled in, so only a missing AppComponent stops the
      // build here.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new ProfileComponent(screenModule, dataModule, viewModule, appDependency);
    }

    public Builder viewModule(ProfileScreen.ProfileModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }
  }
}

/*
 * Injects an AuthDialogView with a new AuthPresenter and a shared SnackbarShower, built from a
 * screen-scoped object graph. The builder supplies default modules, requires an AppComponent and
 * creates the component. The constructor registers DoubleCheck-wrapped SwitchingProviders that
 * resolve their index only when get is first called. createPresenterFactory and
 * createRouterFactory build fresh objects on each call, while everything behind the providers is
 * created once per component and reused. No screen-specific module is kept: the one passed to
 * setScreenModule is checked and dropped.
 */
package app.di3;

import app.auth.AuthDialogMembersInjector;
import app.auth.AuthDialogView;
import app.auth.AuthPresenter;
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
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import oauth.CookieManagerHelper;
import oauth.OAuthManager;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class MainScreenComponent implements ArticleScreen.ArticleView {
  private final ScreenModule presenterModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory networkModule;

  private final MainScreenComponent self = this;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<BasePresenterDependency> dependencyProvider;

  /**
   * Index 6 here holds the ActivityRouterFactory result. The navigator (1) and the event delegate
   * manager (3) both take it from this cached provider, so they share one instance.
   */
  private Provider<scope.Companion> repositoryProvider;

  private Provider<SnackbarShower> eventBusProvider;

  private Provider<ErrorHandler> storeProvider;

  private Provider<ActivityNavigator> ioProvider;

  private Provider<DialogNavigator> preferencesProvider;

  /**
   * Index 9 builds the OAuthManager; because it is cached, every AuthPresenter created by inject
   * shares the same OAuthManager.
   */
  private Provider<OAuthManager> analyticsProvider;

  private MainScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;

    initProviders(presenterModuleParam, networkModuleParam, appComponentParam);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Creates a new CookieManagerHelper from the AppComponent's cookie manager and sync manager,
   * each null-checked; case 9 is its only caller.
   */
  private CookieManagerHelper createRouterFactory() {
    return new CookieManagerHelper(Preconditions.checkNotNullFromComponent(appComponent.getCookieManager()),
        Preconditions.checkNotNullFromComponent(appComponent.getCookieSyncManager()));
  }

  /**
   * Builds a new presenter on every call. Its dependency, navigator, dialog navigator and
   * OAuthManager come from cached providers. The crash reporter, event bus and session interactor
   * are read from the AppComponent each time with a null check.
   */
  private AuthPresenter createPresenterFactory() {
    return new AuthPresenter(dependencyProvider.get(), ioProvider.get(),
        preferencesProvider.get(), 
        Preconditions.checkNotNullFromComponent(appComponent.getCrashReporter()), 
        analyticsProvider.get(), 
        Preconditions.checkNotNullFromComponent(appComponent.getEventBus()), 
        Preconditions.checkNotNullFromComponent(appComponent.getSessionInteractor()));
  }

  /**
   * Assignment order is irrelevant because get reads the sibling fields only when it runs, after
   * the constructor returns.
   */
  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appComponentParam) {
    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(this.self, 1));

    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 3));

    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(this.self, 6));

    this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(this.self, 5));

    this.storeProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(this.self, 4));

    this.ioProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(this.self, 7));

    // createPresenterFactory requests index 0 first, and that first call creates indices 1, 3, 4,
    // 5, 6 and 7.
    this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(this.self, 0));

    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(this.self, 8));

    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<OAuthManager>(this.self, 9));
  }

  /**
   * The presenter is injected before the SnackbarShower. Creating the presenter builds the graph
   * first, so the later eventBusProvider.get returns the instance already made for the error
   * handler at index 4.
   */
  private AuthDialogView injectMembers(AuthDialogView instance) {
    AuthDialogMembersInjector.injectPresenter(instance, createPresenterFactory());
    AuthDialogMembersInjector.injectSnackbarShower(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Each call injects a new AuthPresenter but the same SnackbarShower.
   */
  @Override
  public void inject(AuthDialogView target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory networkModule;

    private AppComponent appComponent;

    /**
     * Required: without it build throws IllegalStateException, and null throws
     * NullPointerException right away.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Keeps nothing: the argument is only checked for null, which throws NullPointerException, and
     * build never sees it.
     */
    @Deprecated
    public ComponentBuilder setScreenModule(ArticleScreen.ArticleModule screenModuleParam) {
      Preconditions.checkNotNull(screenModuleParam);
      return this;
    }

    /**
     * Optional; when unset, build creates a new ScreenModule.
     */
    public ComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
      this.presenterModule = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    /**
     * Defaults fill any module left unset. No setter exists for networkModule, so it is always a
     * new MessageErrorDebouncerFactory.
     */
    public ArticleScreen.ArticleView build() {
      if (presenterModule == null) {
        presenterModule = new ScreenModule();
      }
      if (networkModule == null) {
        networkModule = new MessageErrorDebouncerFactory();
      }
      // Throws IllegalStateException when setAppComponent was never called. The defaults assigned
      // above stay in the builder and are reused by a later build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainScreenComponent(presenterModule, networkModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final MainScreenComponent component;

    private final int index;

    SwitchingProvider(MainScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each case must match the index registered in initProviders. The dependency chains are: 0
      // on 1, 3, 4 and 7; 1 and 3 on 6; 4 on 5; 7 on 3; 9 on 3.
      switch (index) {
        case 0: 
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.storeProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.ioProvider.get());
        case 1: 
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.repositoryProvider.get());
        case 3: 
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.repositoryProvider.get());
        case 4: 
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.eventBusProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 5: 
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 6: 
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        case 7: 
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        case 8: 
        // Calls the module method directly rather than a static factory, and the result is
        // returned without a null check.
        return (T) component.presenterModule.provideActivityScopedNavigator(Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 9: 
        // Builds a new CookieManagerHelper through createRouterFactory and reuses the cached event
        // delegate manager from index 3. The activity provider and billing client come from the
        // AppComponent with null checks.
        return (T) new OAuthManager(Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.createRouterFactory(), component.routerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getBillingClient()));
        // Any index that has no case ends here, with the index as the message.
        default: throw new AssertionError(index);
      }
    }
  }
}

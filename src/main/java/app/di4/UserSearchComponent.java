/*
 * Builds the user search tab's SearchPresenter by id dispatch. initialize wraps one
 * SwitchingProvider per binding in DoubleCheck, and each get creates its binding by fetching
 * siblings through this component's fields. Inputs are the ScreenModule, the
 * MessageErrorDebouncerFactory and AppComponent getters such as getRouter, getRxBus and
 * getSettingsStore. Builder fills in defaults and checks appDependency, the constructor stores the
 * modules and then calls initialize, and inject triggers creation.
 */
package app.di4;

import app.search4.SearchFragment;
import app.search4.SearchPresenter;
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
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Screen-scoped graph for the search screen's user tab; bindings are memoized per component instance.
 */
public final class UserSearchComponent implements UserSearchRouter.Component {
  /**
   * Given to each SwitchingProvider so bindings read sibling providers and modules from this
   * instance at get time.
   */
  private final UserSearchComponent self = this;

  private final ScreenModule presenterModule;

  private final AppComponent appDependency;

  private final MessageErrorDebouncerFactory errorDebouncerModule;

  private Provider<scope.Companion> scopeProvider;

  private Provider<ScreenState> screenStateProvider;

  private Provider<ScreenEventDelegateManager> eventDelegateProvider;

  private Provider<SnackbarShower> snackbarProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  /**
   * The modules are assigned before initialize, because a provider's get reads them.
   */
  private UserSearchComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory errorDebouncerModuleParam, AppComponent appDependencyParam) {
    this.presenterModule = presenterModuleParam;
    this.appDependency = appDependencyParam;
    this.errorDebouncerModule = errorDebouncerModuleParam;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates wrappers only. DoubleCheck caches the first value, so each id is built once per
   * component. The navigator uses id 8, so an id and its case in get must be changed together.
   */
  private void initialize() {
    this.scopeProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 3));
    this.screenStateProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
    this.eventDelegateProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 4));
    this.snackbarProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
    this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
    this.activityNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
    // Scoped, so each inject from this component reuses one SearchPresenter.
    this.searchPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SearchPresenter>(self, 0));
  }

  @Override
  public void inject(SearchFragment fragment) {
    // The first call creates the presenter and, through it, ids 1 to 6 and 8.
    fragment.presenter = searchPresenterProvider.get();
  }

  private static final class SwitchingProvider<T> implements Provider<T> {
    private final UserSearchComponent owner;

    /**
     * Chooses the case in get; the cases are 0 to 6 and 8.
     */
    private final int index;

    SwitchingProvider(UserSearchComponent instance, int sortIndex) {
      this.owner = instance;
      this.index = sortIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // On the first inject, id 0 requests id 1, which requests id 2, which requests id 3 (built
      // from storage). Id 4 reuses the cached id 3, id 5 requests id 6, and id 8 reuses id 4. Back
      // in id 0, the cached id 8 navigator is passed again.
      switch (index) {
        case 0:
          // Router, RxBus and settings store come straight from AppComponent, and
          // checkNotNullFromComponent throws NullPointerException if any of those getters returns
          // null.
          return (T) new SearchPresenter(owner.presenterDependencyProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getRouter()), owner.activityNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getRxBus()), Preconditions.checkNotNullFromComponent(owner.appDependency.getSettingsStore()));
        case 1:
          return (T) BasePresenterDependencyFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.getSchedulersProvider()), owner.screenStateProvider.get(), owner.eventDelegateProvider.get(), owner.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getActivityHolder()), owner.activityNavigatorProvider.get());
        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(owner.presenterModule, owner.scopeProvider.get());
        case 3:
          return (T) ActivityRouterFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.getStorage()));
        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(owner.presenterModule, owner.scopeProvider.get());
        case 5:
          // The snackbar value from id 6 and both AppComponent values are passed to the factory
          // together with errorDebouncerModule.
          return (T) ErrorSubscriberFactory.provide(owner.errorDebouncerModule, owner.snackbarProvider.get(), Preconditions.checkNotNullFromComponent(owner.appDependency.getDataStore()), Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()));
        case 6:
          return (T) ScreenScopeFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()));
        case 8:
          return (T) LifecycleSubscriptionHandlerFactory.provide(owner.presenterModule, Preconditions.checkNotNullFromComponent(owner.appDependency.activityProvider()), owner.eventDelegateProvider.get());
        // Any id without a case, including 7, ends here.
        default:
          throw new AssertionError(index);
      }
    }
  }

  /**
   * Missing presenter, debouncer or feature modules are replaced with defaults. AppComponent has
   * no default.
   */
  public static final class Builder {
    /**
     * Stays null unless set, and build then substitutes a fresh ScreenModule.
     */
    private ScreenModule presenterModule;

    /**
     * No setter assigns this, so build always creates a new MessageErrorDebouncerFactory.
     */
    private MessageErrorDebouncerFactory errorDebouncerModule;

    private AppComponent appDependency;

    private Builder() {
    }

    /**
     * Rejects null at once with checkNotNull, before build can apply its default.
     */
    public Builder setFragmentModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public UserSearchRouter.Component build() {
      if (presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (errorDebouncerModule == null) {
        this.errorDebouncerModule = new MessageErrorDebouncerFactory();
      }
      // Throws if setAppDependency was never called.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      // Reached only after the requirement check, so a built component always holds a non-null
      // appDependency.
      return new UserSearchComponent(presenterModule, errorDebouncerModule, appDependency);
    }
  }
}

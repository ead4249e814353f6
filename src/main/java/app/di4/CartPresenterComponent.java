/*
 * Builds the feed tab's PagedFeedPresenter and its whole dependency chain on the first inject,
 * then hands the same presenter to each later inject. Every binding is a ComponentProvider tagged
 * with a numeric id and wrapped in DoubleCheck, so its switch case runs at most once per
 * component, and cases ask each other for inputs through the component's provider fields. One
 * scope.Companion feeds both the ScreenState and the ScreenEventDelegateManager, and that event
 * manager goes to both the presenter dependency and the ActivityNavigator.
 */
package app.di4;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.media.ConnectivityChecker;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import paged.feed.PagedFeedFragmentView;
import paged.feed.PagedFeedPresenter;
import paged.feed.SettingsBinder;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Screen-scoped injector for PagedFeedFragmentView (the feed tab): builds its PagedFeedPresenter
 * once per component on the app component and the fragment's screen module.
 */
public final class CartPresenterComponent implements PagedFeedRouter.PagedFeedComponent {

  /**
   * Alias of this, set by a field initializer, so it is non-null before the constructor body
   * passes it to the providers.
   */
  private final CartPresenterComponent component = this;

  private final ScreenModule screenModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

  private Provider<scope.Companion> scopeProvider;

  private Provider<ScreenState> screenStateProvider;

  private Provider<ScreenEventDelegateManager> eventDelegateManagerProvider;

  private Provider<SnackbarShower> snackbarShowerProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<DialogNavigator> dialogNavigatorProvider;

  private Provider<PagedFeedPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private CartPresenterComponent(ScreenModule screenModule, MessageErrorDebouncerFactory dataModule,
      AppComponent appComponent) {
    this.screenModule = screenModule;
    this.dataModule = dataModule;
    this.appComponent = appComponent;
    // Assignment order does not matter, since no provider runs before inject calls
    // presenterProvider.get(), when all fields are set. Ids map as 0 presenter, 1 dependency, 2
    // screen state, 3 scope, 4 event manager, 5 error handler, 6 snackbar, 7 dialog navigator, 8
    // activity navigator.
    this.scopeProvider = DoubleCheck.provider(new ComponentProvider<>(component, 3));
    this.screenStateProvider = DoubleCheck.provider(new ComponentProvider<>(component, 2));
    this.eventDelegateManagerProvider = DoubleCheck.provider(new ComponentProvider<>(component, 4));
    this.snackbarShowerProvider = DoubleCheck.provider(new ComponentProvider<>(component, 6));
    this.errorHandlerProvider = DoubleCheck.provider(new ComponentProvider<>(component, 5));
    this.activityNavigatorProvider = DoubleCheck.provider(new ComponentProvider<>(component, 8));
    this.presenterDependencyProvider = DoubleCheck.provider(new ComponentProvider<>(component, 1));
    this.dialogNavigatorProvider = DoubleCheck.provider(new ComponentProvider<>(component, 7));
    this.presenterProvider = DoubleCheck.provider(new ComponentProvider<>(component, 0));
  }

  @Override
  public void inject(PagedFeedFragmentView view) {
    // The first call resolves the whole chain; later calls get the cached presenter.
    SettingsBinder.setPreferences(view, presenterProvider.get());
  }

  /**
   * One class serves every binding: providerId picks the switch case, and the unchecked cast to T
   * holds only while each field pairs its Provider type with the matching id.
   */
  private static final class ComponentProvider<T> implements Provider<T> {
    private final CartPresenterComponent component;

    private final int providerId;

    ComponentProvider(CartPresenterComponent component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      // Trace of the first get with id 0: it asks id 1, which asks 2 (which asks 3 for the scope),
      // then 4 (reusing the cached scope), 5 (which asks 6) and 8 (reusing the cached event
      // manager); id 0 then asks 7.
      AppComponent app = component.appComponent;
      switch (providerId) {
        // Each app-component value is checked with checkNotNullFromComponent, which throws
        // NullPointerException on null; the ConnectivityChecker is created only with the
        // presenter, so once.
        case 0:
          return (T) new PagedFeedPresenter(
              Preconditions.checkNotNullFromComponent(app.getSyncScheduler()),
              Preconditions.checkNotNullFromComponent(app.getRouter()),
              Preconditions.checkNotNullFromComponent(app.getSessionChangedInteractor()),
              component.presenterDependencyProvider.get(),
              Preconditions.checkNotNullFromComponent(app.getCrashReporter()),
              Preconditions.checkNotNullFromComponent(app.getRxBus()),
              new ConnectivityChecker(Preconditions.checkNotNullFromComponent(app.getContext())),
              component.dialogNavigatorProvider.get());
        // The app's ActivityHolder is passed in the ConnectionProvider position of
        // BasePresenterDependencyFactory.
        case 1:
          return (T) BasePresenterDependencyFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(app.getSchedulersProvider()), component.screenStateProvider.get(), component.eventDelegateManagerProvider.get(), component.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(app.getActivityHolder()), component.activityNavigatorProvider.get());
        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(component.screenModule, component.scopeProvider.get());
        // The shared scope, ScreenModule.asScreenScope over the app storage, built once and reused
        // by ids 2 and 4.
        case 3:
          return (T) ActivityRouterFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(app.getStorage()));
        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(component.screenModule, component.scopeProvider.get());
        // Uses the debouncer factory the builder created and the snackbar shower from id 6.
        case 5:
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.snackbarShowerProvider.get(), Preconditions.checkNotNullFromComponent(app.getDataStore()), Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 6:
          return (T) ScreenScopeFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        case 7:
          return (T) ActivityScopedNavigatorProvider.provide(component.screenModule, Preconditions.checkNotNullFromComponent(app.activityProvider()));
        // Receives the event manager cached by id 4, the same one id 1 passes into the dependency.
        case 8:
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.screenModule, Preconditions.checkNotNullFromComponent(app.activityProvider()), component.eventDelegateManagerProvider.get());
        // Reached only by an id with no case; the constructor creates ids 0 to 8 alone.
        default:
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setFragmentModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * The screen module gets a default when unset; a missing app component makes build() fail.
     */
    public PagedFeedRouter.PagedFeedComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // There is no setter for the debouncer factory, so each built component gets its own new
      // one.
      return new CartPresenterComponent(screenModule, new MessageErrorDebouncerFactory(), appComponent);
    }
  }
}

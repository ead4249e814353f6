/*
 * Builds the notifications tab host's presenter and its dependency chain on the first inject, then
 * gives the same presenter to each later inject by assigning view.presenter. Every binding is a
 * ComponentProvider with a numeric id, wrapped in DoubleCheck by initProviders, so each switch
 * case runs at most once per component and cases reach one another through the provider fields.
 * One scope.Companion feeds both the ScreenState and the ScreenEventDelegateManager, and that
 * event manager is shared by the presenter dependency and the ActivityNavigator.
 */
package app.di4;

import app.board.setter.NotificationsFragment;
import app.board.setter.NotificationsPresenter;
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
import app.core2.AppComponent;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Screen-scoped injector for the notification tab host (NotificationsFragment): builds its
 * NotificationsPresenter from the route held by the screen module and the app's RxBus. Each
 * binding is created once per component.
 */
public final class ListPresenterComponent implements BoardNotificationsRouter.BoardNotificationsComponent {
  /**
   * Alias of this, set by a field initializer, so it is non-null when initProviders hands it to
   * the providers.
   */
  private final ListPresenterComponent component = this;

  /**
   * The ScreenModule that every app.di static provider in this class receives.
   */
  private final ScreenModule fragmentModule;

  private final AppComponent appComponent;

  /**
   * Created by the builder and used only by case 5 for the error handler.
   */
  private final MessageErrorDebouncerFactory dataModule;

  /**
   * Holds the notifications route; case 0 reads it through NotificationsRouteProvider.
   */
  private final BoardNotificationsRouter.BoardNotificationsModule screenModule;

  private Provider<scope.Companion> persistentScopeProvider;

  private Provider<ScreenState> screenStateProvider;

  private Provider<ScreenEventDelegateManager> eventDelegateManagerProvider;

  private Provider<SnackbarShower> snackbarProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<NotificationsPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private ListPresenterComponent(ScreenModule fragmentModuleParam,
      MessageErrorDebouncerFactory dataModuleParam,
      BoardNotificationsRouter.BoardNotificationsModule screenModuleParam,
      AppComponent appComponentParam) {
    this.fragmentModule = fragmentModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    this.screenModule = screenModuleParam;
    // Runs after all four fields are set; the providers read those fields only when get is called,
    // not when they are created.
    initProviders();
  }

  /**
   * Ids map as 0 presenter, 1 dependency, 2 screen state, 3 scope, 4 event manager, 5 error
   * handler, 6 snackbar, 7 activity navigator; assignment order is free, since nothing runs until
   * inject.
   */
  private void initProviders() {
    this.persistentScopeProvider = DoubleCheck.provider(new ComponentProvider<>(component, 3));
    this.screenStateProvider = DoubleCheck.provider(new ComponentProvider<>(component, 2));
    this.eventDelegateManagerProvider = DoubleCheck.provider(new ComponentProvider<>(component, 4));
    this.snackbarProvider = DoubleCheck.provider(new ComponentProvider<>(component, 6));
    this.errorHandlerProvider = DoubleCheck.provider(new ComponentProvider<>(component, 5));
    this.activityNavigatorProvider = DoubleCheck.provider(new ComponentProvider<>(component, 7));
    this.presenterDependencyProvider = DoubleCheck.provider(new ComponentProvider<>(component, 1));
    this.presenterProvider = DoubleCheck.provider(new ComponentProvider<>(component, 0));
  }

  @Override
  public void inject(NotificationsFragment view) {
    // The first call resolves the chain; later calls assign the cached presenter again.
    view.presenter = presenterProvider.get();
  }

  /**
   * One class serves all eight bindings: providerId picks the switch case, and the unchecked cast
   * to T holds only while each field pairs its Provider type with the matching id.
   */
  private static final class ComponentProvider<T> implements Provider<T> {
    private final ListPresenterComponent component;

    private final int providerId;

    ComponentProvider(ListPresenterComponent component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      // Trace of the first get with id 0: it asks id 1, which asks 2 (which asks 3 for the scope),
      // then 4 (reusing the cached scope), 5 (which asks 6) and 7 (reusing the cached event
      // manager from 4).
      switch (providerId) {
        case 0:
          // The presenter takes the cached dependency, the route from the notifications module and
          // the app's RxBus, which throws NullPointerException if it is null.
          return (T) new NotificationsPresenter(component.presenterDependencyProvider.get(), NotificationsRouteProvider.provide(component.screenModule), Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()));

        case 1:
          // The app's ActivityHolder fills the ConnectionProvider position of
          // BasePresenterDependencyFactory.
          return (T) BasePresenterDependencyFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.screenStateProvider.get(), component.eventDelegateManagerProvider.get(), component.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());

        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(component.fragmentModule, component.persistentScopeProvider.get());

        case 3:
          // The shared scope, ScreenModule.asScreenScope over the app storage, built once and
          // reused by ids 2 and 4.
          return (T) ActivityRouterFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(component.fragmentModule, component.persistentScopeProvider.get());

        case 5:
          // Combines the builder's debouncer factory, the snackbar shower from id 6, the app data
          // store and the activity provider.
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.snackbarProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 7:
          // Uses the event manager cached by id 4, the same one id 1 passes into the dependency.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.eventDelegateManagerProvider.get());

        default:
          // Reached only by an id with no case; initProviders creates ids 0 to 7 alone.
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenModule fragmentModule;

    private MessageErrorDebouncerFactory dataModule;

    private BoardNotificationsRouter.BoardNotificationsModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setFragmentModule(ScreenModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setScreenModule(BoardNotificationsRouter.BoardNotificationsModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    /**
     * fragmentModule, dataModule and screenModule get defaults when unset; a missing appComponent
     * makes build() fail.
     */
    public BoardNotificationsRouter.BoardNotificationsComponent build() {
      if (fragmentModule == null) {
        this.fragmentModule = new ScreenModule();
      }
      // The builder has no setter for dataModule, so this branch always runs and each component
      // gets a new debouncer factory.
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new BoardNotificationsRouter.BoardNotificationsModule();
      }
      // Checked after the defaults are set; an unset app component throws IllegalStateException,
      // while the setters have already rejected null arguments with NullPointerException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ListPresenterComponent(fragmentModule, dataModule, screenModule, appComponent);
    }
  }
}

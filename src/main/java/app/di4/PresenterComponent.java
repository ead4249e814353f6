/*
 * Wires the notifications page's presenter by id dispatch. initProviders wraps one
 * ComponentProvider per binding in DoubleCheck, and each provider's get builds its binding by
 * pulling the others it needs through this component's fields. Values come from three sources: the
 * ScreenModule, the MessageErrorDebouncerFactory and getters on AppComponent. Builder collects
 * these, the private constructor stores them and then creates the providers, and inject is the
 * only entry point that starts any creation.
 */
package app.di4;

import notifications2.NotificationsFragment;
import notifications2.NotificationsPresenter;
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
 * Screen-scoped injector for the "my notifications" page of the notification tab
 * (notifications2.NotificationsFragment): builds its NotificationsPresenter from the screen's
 * navigator and the app's RxBus, notifications interactor, analytics and custom-tabs notifier.
 * Each binding is created once per component.
 */
public final class PresenterComponent implements NotificationsRouter.NotificationsComponent {
  /**
   * Handed to every ComponentProvider so a binding can reach sibling providers and the modules
   * through this instance.
   */
  private final PresenterComponent component = this;

  private final ScreenModule fragmentModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory dataModule;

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

  /**
   * The module fields are set before initProviders, since any provider's get reads them.
   */
  private PresenterComponent(ScreenModule fragmentModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, AppComponent appComponentParam) {
    this.fragmentModule = fragmentModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    initProviders();
  }

  /**
   * Only wrappers are created here, and nothing is built until a get, so the assignment order need
   * not follow the dependencies. DoubleCheck caches the first result, so each id is built at most
   * once per component.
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

  /**
   * The first call builds the whole graph, and injecting another fragment with the same component
   * hands it the same NotificationsPresenter.
   */
  @Override
  public void inject(NotificationsFragment view) {
    view.presenter3 = presenterProvider.get();
  }

  private static final class ComponentProvider<T> implements Provider<T> {
    private final PresenterComponent component;

    /**
     * Selects the case in get, so each id used in initProviders needs a matching case.
     */
    private final int providerId;

    ComponentProvider(PresenterComponent component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      // On the first inject, id 0 asks for id 1, which asks for id 2, which asks for id 3 (built
      // from storage). Id 4 then reuses the cached id 3, id 5 pulls id 6, and id 7 reuses id 4.
      // Each checkNotNullFromComponent throws NullPointerException when its AppComponent getter
      // returns null.
      switch (providerId) {
        case 0:
          // The activityNavigator argument is the cached id 7 value, the same instance that id 1
          // receives.
          return (T) new NotificationsPresenter(component.presenterDependencyProvider.get(), component.activityNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()), Preconditions.checkNotNullFromComponent(component.appComponent.getDownloader()), Preconditions.checkNotNullFromComponent(component.appComponent.getNotificationManager()), Preconditions.checkNotNullFromComponent(component.appComponent.getAuthInteractor()));

        case 1:
          return (T) BasePresenterDependencyFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.screenStateProvider.get(), component.eventDelegateManagerProvider.get(), component.errorHandlerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.activityNavigatorProvider.get());

        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(component.fragmentModule, component.persistentScopeProvider.get());

        case 3:
          return (T) ActivityRouterFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

        // Shares the id 3 value with id 2 rather than building a second one.
        case 4:
          return (T) ScreenEventDelegateManagerFactory.provide(component.fragmentModule, component.persistentScopeProvider.get());

        case 5:
          return (T) ErrorSubscriberFactory.provide(component.dataModule, component.snackbarProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

        case 7:
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.fragmentModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.eventDelegateManagerProvider.get());

        // Reached only for an id with no case above.
        default:
          throw new AssertionError(providerId);
      }
    }
  }

  /**
   * The setters reject null at once. dataModule has no setter, so build always supplies a new
   * MessageErrorDebouncerFactory.
   */
  public static final class Builder {
    private ScreenModule fragmentModule;

    private MessageErrorDebouncerFactory dataModule;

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

    /**
     * fragmentModule and dataModule get defaults when unset; a missing appComponent makes build()
     * fail.
     */
    public NotificationsRouter.NotificationsComponent build() {
      // A fresh ScreenModule is made per build, so two components built without setFragmentModule
      // do not share one.
      if (fragmentModule == null) {
        this.fragmentModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      // The check runs after the defaults are filled in, so only appComponent can make it throw,
      // and no component exists until it passes.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PresenterComponent(fragmentModule, dataModule, appComponent);
    }
  }
}

/*
 * Wires the object graph for MyBoardsFragment and injects it with a UserBoardsPresenter. Seven
 * bindings are SwitchProviders wrapped in DoubleCheck, so each is built once and cached per
 * component. get() picks the construction by id and pulls sibling bindings from the component's
 * fields. The presenter itself is not cached: createPresenter builds a new UserBoardsPresenter on
 * each inject, though the dependencies it receives come from the cached providers and are
 * therefore shared. Builder fills in default modules and requires an AppComponent.
 */
package app.di4;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ActivityRouterFactory;
import app.di.ScreenModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import app.boards.MyBoardsFragment;
import app.boards.UserBoardsPresenter;
import app.boards.MyBoardsInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class MenuScreenComponent implements MyBoardsRouter.MyBoardsComponent {
  /**
   * Holds the scope.Companion of id 2, read by ids 1 and 3, which therefore get one shared
   * instance.
   */
  private Provider<scope.Companion> presenterProvider;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<SnackbarShower> cacheProvider;

  private Provider<ErrorHandler> apiProvider;

  private Provider<ActivityNavigator> configProvider;

  private Provider<BasePresenterDependency> dependencyProvider;

  /**
   * Given to every SwitchProvider so its branches can read modules and sibling providers.
   */
  private final MenuScreenComponent self = this;

  private final ScreenModule presentersModule;

  private final AppComponent appComponent;

  /**
   * Builder has no setter for it, so build() always supplies a fresh default.
   */
  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Read only by createPresenter, through MyBoardsScreenProvider; no SwitchProvider branch uses
   * it.
   */
  private final MyBoardsRouter.MyBoardsModule screenModule;

  private void initialize(final ScreenModule presentersModule,
      final MessageErrorDebouncerFactory networkModule,
      final MyBoardsRouter.MyBoardsModule screenModule, final AppComponent appComponent) {
    // Id chain: 0 needs 1, 3, 4 and 7; 4 needs 5; 7 needs 3; 1 and 3 need 2.
    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<scope.Companion>(self, 2));
    // No get() runs while these wrappers are made, so their order is free; each id must match a
    // case in SwitchProvider.get().
    this.interactorProvider = DoubleCheck.provider(new SwitchProvider<ScreenState>(self, 1));
    this.routerProvider = DoubleCheck.provider(new SwitchProvider<ScreenEventDelegateManager>(self, 3));
    this.cacheProvider = DoubleCheck.provider(new SwitchProvider<SnackbarShower>(self, 5));
    this.apiProvider = DoubleCheck.provider(new SwitchProvider<ErrorHandler>(self, 4));
    this.configProvider = DoubleCheck.provider(new SwitchProvider<ActivityNavigator>(self, 7));
    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<BasePresenterDependency>(self, 0));
  }

  private MyBoardsFragment injectView(MyBoardsFragment instance) {
    // Each inject builds a fresh presenter, so two fragments injected by one component get
    // different UserBoardsPresenter objects but the same BasePresenterDependency and
    // ActivityNavigator.
    MyBoardsInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private UserBoardsPresenter createPresenter() {
    // Arguments are evaluated left to right: dependencyProvider.get() comes first and, on the
    // first call, builds ids 0 through 5 and 7. configProvider.get() then returns the navigator
    // cached during that step, and the router and auth interactor are checked not null.
    return new UserBoardsPresenter(dependencyProvider.get(), MyBoardsScreenProvider.provide(screenModule), configProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getRouter()), Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()));
  }

  @Override
  public void inject(MyBoardsFragment instance) {
    injectView(instance);
  }

  private MenuScreenComponent(final ScreenModule presentersModule,
      final MessageErrorDebouncerFactory networkModule,
      final MyBoardsRouter.MyBoardsModule screenModule, final AppComponent appComponent) {
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    this.screenModule = screenModule;
    // Fields are assigned before initialize because provider branches read the fields, not these
    // parameters.
    initialize(presentersModule, networkModule, screenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SwitchProvider<T> implements Provider<T> {
    private final MenuScreenComponent component;

    private final int id;

    SwitchProvider(MenuScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Ids 0 to 5 and 7 are assigned in initialize; any other id, 6 included, ends in
      // AssertionError.
      switch (id) {
        case 0: {
          // A null from any AppComponent getter makes checkNotNullFromComponent throw
          // NullPointerException when this binding is first built.
          return (T) BasePresenterDependencyFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.apiProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.configProvider.get());
        }

        case 1: {
          return (T) ActivityScopedNavigatorFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 2: {
          return (T) ActivityRouterFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        }

        case 3: {
          return (T) ScreenEventDelegateManagerFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 4: {
          // Draws on cacheProvider (id 5), so the error handler shares this component's one
          // SnackbarShower.
          return (T) ErrorSubscriberFactory.provide(component.networkModule, component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 5: {
          return (T) ScreenScopeFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 7: {
          // Reuses routerProvider, the same ScreenEventDelegateManager that case 0 passes to
          // BasePresenterDependency.
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        }

        default: {
          throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule presentersModule;

    private MessageErrorDebouncerFactory networkModule;

    private MyBoardsRouter.MyBoardsModule screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected with NullPointerException here instead of being taken as unset.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults made here are stored back in the builder, so repeated build() calls share module
     * instances; a missing appComponent makes checkBuilderRequirement throw IllegalStateException.
     */
    public MyBoardsRouter.MyBoardsComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new ScreenModule();
      }
      if (networkModule == null) {
        this.networkModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new MyBoardsRouter.MyBoardsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MenuScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final MyBoardsRouter.MyBoardsModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder presentersModule(final ScreenModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }
  }
}

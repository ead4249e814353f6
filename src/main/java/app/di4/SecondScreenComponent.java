/*
 * Builds the object graph for CommentsFragment and injects it with a CommentsPresenter. Each
 * binding is a SwitchProvider wrapped in DoubleCheck, constructed on its first get() and cached
 * for as long as this component lives, so every fragment injected through one component shares one
 * presenter. SwitchProvider.get() chooses the construction by id and fetches the other bindings it
 * needs through the component's fields, so the first inject builds the whole graph. Builder fills
 * in missing modules and requires an AppComponent.
 */
package app.di4;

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
import comments2.CommentsFragment;
import comments2.CommentsInjector;
import comments2.CommentsPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class SecondScreenComponent implements CommentsScreenController.CommentsScreenComponent {
  /**
   * scope.Companion of id 3; ids 2 and 4 both read it and so share one instance.
   */
  private Provider<scope.Companion> presenterProvider;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<SnackbarShower> cacheProvider;

  private Provider<ErrorHandler> apiProvider;

  private Provider<ActivityNavigator> configProvider;

  private Provider<BasePresenterDependency> dependencyProvider;

  /**
   * Root binding, id 0; only injectView reads it.
   */
  private Provider<CommentsPresenter> viewModelProvider;

  private final SecondScreenComponent self = this;

  private final ScreenModule presentersModule;

  private final AppComponent appComponent;

  /**
   * No Builder setter, so build() always creates this one.
   */
  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Read only by case 0, through ServiceProvider.provideService.
   */
  private final CommentsScreenController.CommentsScreenBuilder screenModule;

  private void initialize(final ScreenModule presentersModule,
      final MessageErrorDebouncerFactory networkModule,
      final CommentsScreenController.CommentsScreenBuilder screenModule, final AppComponent appComponent) {
    // Dependency chain by id: 0 needs 1 and 8; 1 needs 2, 4, 5 and 8; 5 needs 6; 2 and 4 need 3.
    this.presenterProvider = DoubleCheck.provider(new SwitchProvider<scope.Companion>(self, 3));
    // Wrappers call no get() when made, so the order here is free, but all must be assigned before
    // any get().
    this.interactorProvider = DoubleCheck.provider(new SwitchProvider<ScreenState>(self, 2));
    this.routerProvider = DoubleCheck.provider(new SwitchProvider<ScreenEventDelegateManager>(self, 4));
    this.cacheProvider = DoubleCheck.provider(new SwitchProvider<SnackbarShower>(self, 6));
    this.apiProvider = DoubleCheck.provider(new SwitchProvider<ErrorHandler>(self, 5));
    this.configProvider = DoubleCheck.provider(new SwitchProvider<ActivityNavigator>(self, 8));
    this.dependencyProvider = DoubleCheck.provider(new SwitchProvider<BasePresenterDependency>(self, 1));
    this.viewModelProvider = DoubleCheck.provider(new SwitchProvider<CommentsPresenter>(self, 0));
  }

  private CommentsFragment injectView(CommentsFragment instance) {
    // Memoized, so every fragment injected by this component receives the same CommentsPresenter.
    CommentsInjector.injectPresenter(instance, viewModelProvider.get());
    return instance;
  }

  @Override
  public void inject(CommentsFragment instance) {
    injectView(instance);
  }

  private SecondScreenComponent(final ScreenModule presentersModule,
      final MessageErrorDebouncerFactory networkModule,
      final CommentsScreenController.CommentsScreenBuilder screenModule, final AppComponent appComponent) {
    this.presentersModule = presentersModule;
    this.appComponent = appComponent;
    this.networkModule = networkModule;
    this.screenModule = screenModule;
    // Runs last because branches read the fields assigned above when get() is later called.
    initialize(presentersModule, networkModule, screenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SwitchProvider<T> implements Provider<T> {
    private final SecondScreenComponent component;

    private final int id;

    SwitchProvider(SecondScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // On the first inject, 0 asks for 1; 1 builds 2 (and 3), takes 4 (reusing 3), builds 5 (and
      // 6), then 8 (reusing 4); back in 0, configProvider returns the cached 8.
      switch (id) {
        case 0: {
          // The app services here go through checkNotNullFromComponent, so a null from
          // AppComponent throws NullPointerException when the presenter is first built.
          return (T) new CommentsPresenter(component.dependencyProvider.get(), ServiceProvider.provideService(component.screenModule), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()), Preconditions.checkNotNullFromComponent(component.appComponent.getPrefsProvider()), component.configProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()));
        }

        case 1: {
          // routerProvider is also used by case 8, so both get the same
          // ScreenEventDelegateManager.
          return (T) BasePresenterDependencyFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.apiProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.configProvider.get());
        }

        case 2: {
          return (T) ActivityScopedNavigatorFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 3: {
          return (T) ActivityRouterFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        }

        case 4: {
          return (T) ScreenEventDelegateManagerFactory.provide(component.presentersModule, component.presenterProvider.get());
        }

        case 5: {
          // Uses cacheProvider, so the error handler is built with this component's single
          // SnackbarShower.
          return (T) ErrorSubscriberFactory.provide(component.networkModule, component.cacheProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 6: {
          return (T) ScreenScopeFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        }

        case 8: {
          return (T) LifecycleSubscriptionHandlerFactory.provide(component.presentersModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        }

        default: {
          // Reached only for ids with no case, such as 7; initialize assigns none of those.
          throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule presentersModule;

    private MessageErrorDebouncerFactory networkModule;

    private CommentsScreenController.CommentsScreenBuilder screenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails here with NullPointerException rather than counting as unset.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults are written back into the builder, so repeated build() calls share modules; a
     * missing appComponent throws IllegalStateException.
     */
    public CommentsScreenController.CommentsScreenComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new ScreenModule();
      }
      if (networkModule == null) {
        this.networkModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        this.screenModule = new CommentsScreenController.CommentsScreenBuilder();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SecondScreenComponent(presentersModule, networkModule, screenModule, appComponent);
    }

    public Builder screenModule(final CommentsScreenController.CommentsScreenBuilder screenModule) {
      // Leave unset for the default CommentsScreenBuilder; null is rejected.
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder presentersModule(final ScreenModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }
  }
}

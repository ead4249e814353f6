/*
 * Wires a NoGalleryPermissionDialogFragment to a NavigatingDialogPresenter, built from a screen
 * graph of nine indexed bindings. The Builder requires an AppComponent and fills in a ScreenModule
 * and a MessageErrorDebouncerFactory when none are given. The constructor then wraps each indexed
 * ComponentProvider with ScopedProvider.of. inject passes the presenter to
 * BindingHelper.bindRouter. That first request drives get through the cases, drawing storage, data
 * store, schedulers, activity holder and activity provider from the AppComponent. The router
 * binding at index 3 feeds cases 2 and 4 directly, and index 7 only forwards the router's value.
 */
package app.di3;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ActivityRouterFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import dagger.internal.Preconditions;
import app.di.support.ScopedProvider;
import app.permission.BindingHelper;
import app.permission.NoGalleryPermissionDialogFragment;
import app.snackbar.SnackbarShower;
import navigation.ActivityNavigator;
import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ui.confirm.NavigatingDialogPresenter;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class ScreenComponent implements ChatScreen.ChatView {
  /**
   * Handed to each ComponentProvider so that the providers read this component's fields when get
   * runs, not when they are constructed.
   */
  private final ScreenComponent self = this;

  /**
   * Source of the scope.Companion value that cases 2 and 4 consume; mapperProvider below forwards
   * to it.
   */
  private DependencyProvider<scope.Companion> routerProvider;

  private DependencyProvider<ScreenState> interactorProvider;

  private DependencyProvider<ScreenEventDelegateManager> repositoryProvider;

  /**
   * Case 7 returns routerProvider.get(), so this yields whatever object routerProvider yields
   * instead of building its own.
   */
  private DependencyProvider<scope.Companion> mapperProvider;

  private DependencyProvider<SnackbarShower> schedulerProvider;

  private DependencyProvider<ErrorHandler> storageProvider;

  private DependencyProvider<ActivityNavigator> analyticsProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * The presenter given to each injected fragment; its constructor takes the
   * BasePresenterDependency and the ActivityNavigator from analyticsProvider.
   */
  private DependencyProvider<NavigatingDialogPresenter> presenterProvider;

  private final ScreenModule module;

  private final AppComponent dependencies;

  private final MessageErrorDebouncerFactory dataModule;

  private ScreenComponent(ScreenModule moduleParam, MessageErrorDebouncerFactory dataModuleParam,
      AppComponent dependenciesParam) {
    module = moduleParam;
    dependencies = dependenciesParam;
    dataModule = dataModuleParam;
    // initialize runs after the final fields are assigned, because the providers read module,
    // dataModule and dependencies later, inside get.
    initialize(moduleParam, dataModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule moduleParam,
      final MessageErrorDebouncerFactory dataModuleParam, final AppComponent dependenciesParam) {
    // The order of these lines does not matter, since each ComponentProvider reads its siblings
    // only inside get; what matters is that no get runs before initialize returns.
    // ScopedProvider.of decides whether a binding is built once or on every request.
    this.routerProvider = ScopedProvider.of(new ComponentProvider<scope.Companion>(self, 3));
    this.interactorProvider = ScopedProvider.of(new ComponentProvider<ScreenState>(self, 2));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<ScreenEventDelegateManager>(self, 4));
    this.mapperProvider = ScopedProvider.of(new ComponentProvider<scope.Companion>(self, 7));
    this.schedulerProvider = ScopedProvider.of(new ComponentProvider<SnackbarShower>(self, 6));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<ErrorHandler>(self, 5));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<BasePresenterDependency>(self, 1));
    this.presenterProvider = ScopedProvider.of(new ComponentProvider<NavigatingDialogPresenter>(self, 0));
  }

  private NoGalleryPermissionDialogFragment injectDependency(
      NoGalleryPermissionDialogFragment instance) {
    // The first call here builds the presenter and, through it, the graph behind it.
    BindingHelper.bindRouter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoGalleryPermissionDialogFragment instance) {
    // Public entry point declared by ChatScreen.ChatView; the fragment returned by
    // injectDependency is discarded.
    injectDependency(instance);
  }

  // Creates the binding selected by index on first request.
  private static final class ComponentProvider<T> implements DependencyProvider<T> {
    private final ScreenComponent component;

    private final int index;

    ComponentProvider(ScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies between cases: 0 needs 1 and 8; 1 needs 2, 4, 5 and 8; 2 and 4 need 3; 5
      // needs 6; 7 forwards 3; 8 needs 4. A new case must not ask for a binding that leads back to
      // itself, or get would recurse without end.
      switch(index) {
        case 0: {
        // Trace from inject: 0 asks 1. Then 1 asks 2, which asks 3, and 4 asks 3 again, so both
        // receive whatever routerProvider returns on those requests.
        return (T) new NavigatingDialogPresenter(component.presenterDependencyProvider.get(), component.analyticsProvider.get());
        }
        case 1: {
        // Arguments are evaluated left to right; a null from getSchedulersProvider or
        // getActivityHolder throws NullPointerException before the later bindings are requested.
        return (T) BasePresenterDependencyFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.getSchedulersProvider()), component.interactorProvider.get(), component.repositoryProvider.get(), component.storageProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.getActivityHolder()), component.analyticsProvider.get());
        }
        case 2: {
        return (T) ActivityScopedNavigatorFactory.provide(component.module, component.routerProvider.get());
        }
        case 3: {
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.getStorage()));
        }
        case 4: {
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.routerProvider.get());
        }
        case 5: {
        // dataModule is the builder's MessageErrorDebouncerFactory; a null data store or activity
        // provider from AppComponent throws NullPointerException.
        return (T) ErrorSubscriberFactory.provide(component.dataModule, component.schedulerProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 6: {
        return (T) ScreenScopeFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 7: {
        // No factory call here: this case forwards to routerProvider, so its value comes from the
        // same ActivityRouterFactory result as index 3.
        return (T) component.routerProvider.get();
        }
        case 8: {
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()), component.repositoryProvider.get());
        }
        // Reached only by an index that has no case; the AssertionError carries that index.
        default: {
          throw new AssertionError(index);
        }
      }
    }
  }

  public static final class Builder {
    private ScreenModule module;

    private MessageErrorDebouncerFactory dataModule;

    private AppComponent dependencies;

    private Builder() {
    }

    /**
     * Required. A null argument throws NullPointerException here, and build fails if this was
     * never called.
     */
    public Builder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Defaults are stored in the builder, so repeated builds share the same ScreenModule and
     * MessageErrorDebouncerFactory while each component gets its own providers.
     */
    public ChatScreen.ChatView build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      // Throws IllegalStateException naming AppComponent when dependencies was never set.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ScreenComponent(module, dataModule, dependencies);
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public Builder legacyModule(ChatScreen.ChatModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }
  }
}

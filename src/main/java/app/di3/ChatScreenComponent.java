/*
 * Wires a RocketDialogFragment to its RocketDialogPresenter. The Builder collects an AppComponent
 * and, optionally, a ScreenModule and a MessageErrorDebouncerFactory. The constructor wraps one
 * indexed ComponentProvider per binding in DoubleCheck. Nothing is built until inject asks
 * presenterProvider for the presenter. That request walks the binding graph through the indexed
 * cases, pulling schedulers, activity holder, storage, data store and activity provider from the
 * AppComponent. Because DoubleCheck keeps each first result, every binding is created at most once
 * per component and shared by all later lookups, so every fragment injected by one component gets
 * the same presenter.
 */
package app.di3;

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
import app.rewards.RocketRewardStore;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import rocket.RocketDialogFragment;
import rocket.RocketDialogInjector;
import rocket.RocketDialogPresenter;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class ChatScreenComponent implements MapScreen.MapView {
  /**
   * Handed to each ComponentProvider so that the providers read this component's fields when get
   * runs, not when they are constructed.
   */
  private final ChatScreenComponent self = this;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> repositoryProvider;

  private Provider<scope.Companion> mapperProvider;

  private Provider<SnackbarShower> schedulerProvider;

  private Provider<ErrorHandler> storageProvider;

  private Provider<ActivityNavigator> analyticsProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Top of the graph: inject reads only this provider, and its cached presenter goes to every
   * fragment this component injects.
   */
  private Provider<RocketDialogPresenter> presenterProvider;

  /**
   * Final module instances read by the cases in ComponentProvider.get; the Builder fills in
   * defaults when none were set.
   */
  private final ScreenModule module;

  private final AppComponent dependencies;

  private final MessageErrorDebouncerFactory dataModule;

  private ChatScreenComponent(ScreenModule moduleParam, MessageErrorDebouncerFactory dataModuleParam,
      AppComponent dependenciesParam) {
    module = moduleParam;
    dependencies = dependenciesParam;
    dataModule = dataModuleParam;
    // initialize runs after the three final fields are assigned, because the providers it creates
    // read those fields later, inside get.
    initialize(moduleParam, dataModuleParam, dependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ScreenModule moduleParam,
      final MessageErrorDebouncerFactory dataModuleParam, final AppComponent dependenciesParam) {
    // The order of these assignments does not matter, since ComponentProvider reads sibling
    // providers only inside get; the one rule is that no get may run before initialize returns.
    // DoubleCheck makes each wrapper build its value once and return that same object afterwards.
    this.interactorProvider = DoubleCheck.provider(new ComponentProvider<ScreenState>(self, 2));
    this.repositoryProvider = DoubleCheck.provider(new ComponentProvider<ScreenEventDelegateManager>(self, 4));
    this.mapperProvider = DoubleCheck.provider(new ComponentProvider<scope.Companion>(self, 7));
    this.schedulerProvider = DoubleCheck.provider(new ComponentProvider<SnackbarShower>(self, 6));
    this.storageProvider = DoubleCheck.provider(new ComponentProvider<ErrorHandler>(self, 5));
    this.analyticsProvider = DoubleCheck.provider(new ComponentProvider<ActivityNavigator>(self, 8));
    this.presenterDependencyProvider = DoubleCheck.provider(new ComponentProvider<BasePresenterDependency>(self, 1));
    this.presenterProvider = DoubleCheck.provider(new ComponentProvider<RocketDialogPresenter>(self, 0));
  }

  private RocketDialogFragment injectDependency(RocketDialogFragment instance) {
    // The first call builds the presenter and, through it, the whole graph; later calls return the
    // cached presenter.
    RocketDialogInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each call makes a new RocketRewardStore. Only case 0 calls it, and that result is cached, so
   * one store exists per component. checkNotNullFromComponent throws NullPointerException if
   * AppComponent returns null SharedPreferences.
   */
  private RocketRewardStore createRouter() {
    return new RocketRewardStore(Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferences()));
  }

  /**
   * Public entry point declared by MapScreen.MapView; the fragment returned by injectDependency is
   * discarded.
   */
  @Override
  public void inject(RocketDialogFragment instance) {
    injectDependency(instance);
  }

  // Creates the binding selected by index on first request.
  private static final class ComponentProvider<T> implements Provider<T> {
    private final ChatScreenComponent component;

    private final int index;

    ComponentProvider(ChatScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Dependencies between cases: 0 needs 1; 1 needs 2, 4, 5 and 8; 2 and 4 need 7; 5 needs 6;
      // 8 needs 4. Keep the graph acyclic.
      switch(index) {
        // Worked trace for a first inject: 0 asks 1. Then 1 asks 2, which builds 7. Next 4 reuses
        // the cached 7, 5 builds 6, and 8 reuses the cached 4. Any later get on these returns the
        // first object.
        case 0: {
        return (T) new RocketDialogPresenter(component.presenterDependencyProvider.get(), component.createRouter());
        }
        case 1: {
        // Arguments are evaluated left to right, so the schedulers provider from AppComponent is
        // checked before any screen binding is built. A null from getSchedulersProvider or
        // getActivityHolder stops the chain with NullPointerException.
        return (T) BasePresenterDependencyFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.getSchedulersProvider()), component.interactorProvider.get(), component.repositoryProvider.get(), component.storageProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.getActivityHolder()), component.analyticsProvider.get());
        }
        case 2: {
        return (T) ActivityScopedNavigatorFactory.provide(component.module, component.mapperProvider.get());
        }
        case 4: {
        return (T) ScreenEventDelegateManagerFactory.provide(component.module, component.mapperProvider.get());
        }
        case 5: {
        // dataModule is the MessageErrorDebouncerFactory from the builder; a null data store or
        // activity provider from AppComponent throws NullPointerException.
        return (T) ErrorSubscriberFactory.provide(component.dataModule, component.schedulerProvider.get(), Preconditions.checkNotNullFromComponent(component.dependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 6: {
        return (T) ScreenScopeFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.activityProvider()));
        }
        case 7: {
        return (T) ActivityRouterFactory.provide(component.module, Preconditions.checkNotNullFromComponent(component.dependencies.getStorage()));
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
     * Defaults are written back into the builder, so a second build reuses the same ScreenModule
     * and MessageErrorDebouncerFactory instances while making a new component with its own cached
     * bindings.
     */
    public MapScreen.MapView build() {
      if (module == null) {
        this.module = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      // Throws IllegalStateException naming AppComponent when dependencies was never set.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ChatScreenComponent(module, dataModule, dependencies);
    }

    public Builder module(ScreenModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

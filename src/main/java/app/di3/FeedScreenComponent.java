/*
 * Injects a ClaimDialogView with a ClaimPresenter built on a screen-scoped graph of navigation,
 * error and lifecycle objects. The builder supplies default modules, insists on an AppComponent
 * and creates the component. The constructor only registers SwitchingProviders wrapped in
 * DoubleCheck. Values are built lazily when inject asks feedProvider for the presenter, and index
 * 0 then pulls in the rest of the graph through the other providers. Because feedProvider is
 * cached too, every view injected by one component receives the same ClaimPresenter instance.
 */
package app.di3;

import app.claim.ClaimDialogView;
import app.claim.ClaimPresenter;
import app.claim.FieldBinder;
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
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class FeedScreenComponent implements FeedScreen.FeedView {
  private final ScreenModule presenterModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Set by its initializer before the constructor body runs, so it is already this component when
   * initProviders passes it on.
   */
  private final FeedScreenComponent self = this;

  private Provider<scope.Companion> presenterProvider;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<BasePresenterDependency> dependencyProvider;

  private Provider<SnackbarShower> eventBusProvider;

  private Provider<ErrorHandler> storeProvider;

  private Provider<ActivityNavigator> ioProvider;

  private Provider<DialogNavigator> preferencesProvider;

  private Provider<ClaimPresenter> feedProvider;

  /**
   * Read only by case 0, which takes the route from it; the cache on feedProvider keeps that from
   * happening more than once per component.
   */
  private final FeedScreen.FeedModule dataModule;

  private FeedScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, FeedScreen.FeedModule dataModuleParam,
      AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;
    this.dataModule = dataModuleParam;

    initProviders(presenterModuleParam, networkModuleParam, dataModuleParam, appComponentParam);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, FeedScreen.FeedModule dataModuleParam,
      AppComponent appComponentParam) {
    // Index 3 here yields the ActivityRouterFactory result. Indices 2 and 4 both depend on it, and
    // DoubleCheck makes them share one instance.
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(this.self, 3));

    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(this.self, 2));

    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 4));

    this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(this.self, 6));

    this.storeProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(this.self, 5));

    this.ioProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(this.self, 8));

    this.dependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(this.self, 1));

    // Index 9 builds a DialogNavigator from the activity provider; only the ClaimPresenter at
    // index 0 reads it.
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(this.self, 9));

    // Registered last, but order has no effect, because SwitchingProvider reads the other provider
    // fields only when get runs after construction finishes.
    this.feedProvider = DoubleCheck.provider(new SwitchingProvider<ClaimPresenter>(this.self, 0));
  }

  /**
   * Passes the cached presenter to FieldBinder, so a second inject on this component binds the
   * same ClaimPresenter rather than a new one.
   */
  private ClaimDialogView injectMembers(ClaimDialogView instance) {
    FieldBinder.bind(instance, feedProvider.get());
    return instance;
  }

  /**
   * Fills the view in place; the first call is the one that creates the scoped objects.
   */
  @Override
  public void inject(ClaimDialogView target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory networkModule;

    private FeedScreen.FeedModule dataModule;

    private AppComponent appComponent;

    /**
     * Required: build fails with IllegalStateException if this was never called, and a null
     * argument throws NullPointerException immediately.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The value passes through Preconditions.checkNotNull first. If it is left unset, build() uses a new FeedModule.
     */
    public ComponentBuilder setDataModule(FeedScreen.FeedModule dataModuleParam) {
      this.dataModule = Preconditions.checkNotNull(dataModuleParam);
      return this;
    }

    /**
     * Optional; an unset value becomes a new ScreenModule in build, and null throws
     * NullPointerException.
     */
    public ComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
      this.presenterModule = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    /**
     * Unset modules get defaults. networkModule has no setter, so it is always a new
     * MessageErrorDebouncerFactory.
     */
    public FeedScreen.FeedView build() {
      if (presenterModule == null) {
        presenterModule = new ScreenModule();
      }
      if (networkModule == null) {
        networkModule = new MessageErrorDebouncerFactory();
      }
      if (dataModule == null) {
        dataModule = new FeedScreen.FeedModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The defaults assigned above stay in the builder's fields, so calling build again reuses
      // the same module objects for the next component.
      return new FeedScreenComponent(presenterModule, networkModule, dataModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Gives get access to the component's modules, its AppComponent and the sibling providers.
     */
    private final FeedScreenComponent component;

    private final int index;

    SwitchingProvider(FeedScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The cases must match initProviders. For example, case 1 needs 2, which needs 3. Case 5
      // needs 6.
      switch (index) {
        case 0: 
        // The ClaimPresenter receives the cached base dependency (index 1), the route from
        // dataModule, three null-checked AppComponent values and the DialogNavigator (index 9).
        // The scheduler, router and prefs provider come straight from the AppComponent and are not
        // held by a provider here.
        return (T) new ClaimPresenter(component.dependencyProvider.get(), component.dataModule.provideRoute(), 
            Preconditions.checkNotNullFromComponent(component.appComponent.getSyncScheduler()), 
            Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), 
            Preconditions.checkNotNullFromComponent(component.appComponent.getPrefsProvider()), 
            component.preferencesProvider.get());
        case 1: 
        // Needs indices 2, 4, 5 and 8 plus the AppComponent's schedulers and activity holder.
        // Building it first therefore creates the router chain and the error handler chain.
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.storeProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.ioProvider.get());
        case 2: 
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.presenterProvider.get());
        case 3: 
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        case 4: 
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.presenterProvider.get());
        case 5: 
        // The only case that passes networkModule; the others use presenterModule or, for index 0,
        // dataModule.
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.eventBusProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 6: 
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 8: 
        // Reuses the cached event delegate manager from index 4, so it shares that object with the
        // base dependency at index 1.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        case 9: 
        return (T) ActivityScopedNavigatorProvider.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        // Thrown, carrying the index, for any value without a case.
        default: throw new AssertionError(index);
      }
    }
  }
}

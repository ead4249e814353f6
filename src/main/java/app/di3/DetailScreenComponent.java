/*
 * Wires the objects a TalviRelDialog needs and hands it a freshly built TalviRelPresenter. The
 * builder fills in default modules, requires an AppComponent and constructs the component. The
 * constructor registers one SwitchingProvider per screen-scoped dependency, each wrapped in
 * DoubleCheck. Each SwitchingProvider resolves its index lazily by reading the component's fields
 * and the AppComponent, so nothing is created until inject first asks for the presenter
 * dependency. After that, each dependency is built once per component and shared by later
 * injections.
 */
package app.di3;

import talvirel.TalviRelDialog;
import talvirel.TalviRelPresenter;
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
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class DetailScreenComponent implements DetailsScreen.DetailsView {
  private final ScreenModule presenterModule;

  private final DetailsScreen.DetailsModule screenModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Field initializers run before the constructor body, so self already refers to this component
   * when initProviders hands it to each SwitchingProvider.
   */
  private final DetailScreenComponent self = this;

  /**
   * Each provider field returns whatever its SwitchingProvider index selects, not what the field
   * name suggests: index 2 here yields the ActivityRouterFactory result.
   */
  private Provider<scope.Companion> presenterProvider;

  private Provider<ScreenState> interactorProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<BasePresenterDependency> preferencesProvider;

  private Provider<SnackbarShower> eventBusProvider;

  private Provider<ErrorHandler> storeProvider;

  private Provider<ActivityNavigator> ioProvider;

  private DetailScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, DetailsScreen.DetailsModule screenModuleParam,
      AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;

    initProviders(presenterModuleParam, networkModuleParam, screenModuleParam, appComponentParam);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Builds a new presenter on every call, with no caching, so two inject calls yield two
   * presenters that share the one cached BasePresenterDependency. The route comes straight from
   * screenModule. A null router or settings store from the AppComponent makes
   * checkNotNullFromComponent throw NullPointerException.
   */
  private TalviRelPresenter createPresenter() {
    return new TalviRelPresenter(screenModule.provideRoute(), preferencesProvider.get(), 
        Preconditions.checkNotNullFromComponent(appComponent.getRouter()), 
        Preconditions.checkNotNullFromComponent(appComponent.getSettingsStore()));
  }

  /**
   * Only stores providers; nothing is built here. Each SwitchingProvider reads the provider fields
   * only when get runs, so the order of these assignments does not matter as long as all of them
   * finish before the first inject.
   */
  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, DetailsScreen.DetailsModule screenModuleParam,
      AppComponent appComponentParam) {
    // DoubleCheck caches the first value get returns. The ActivityRouterFactory result at index 2
    // is therefore one object shared by the navigator (1), the event delegate manager (3) and,
    // through 3, the lifecycle handler (7).
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(this.self, 2));

    this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(this.self, 1));

    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(this.self, 3));

    this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(this.self, 5));

    this.storeProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(this.self, 4));

    this.ioProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(this.self, 7));

    // createPresenter requests this provider, so the first inject ends up constructing the value
    // of every other provider registered on this component.
    this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(this.self, 0));
  }

  /**
   * Writes the presenter field directly on the dialog, replacing any value already there.
   */
  private TalviRelDialog injectMembers(TalviRelDialog instance) {
    instance.presenter = createPresenter();
    return instance;
  }

  /**
   * Fills the dialog in place; each call builds a new TalviRelPresenter while the scoped objects
   * behind it are reused.
   */
  @Override
  public void inject(TalviRelDialog target) {
    injectMembers(target);
  }

  public static final class ComponentBuilder {
    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory networkModule;

    private DetailsScreen.DetailsModule screenModule;

    private AppComponent appComponent;

    /**
     * Required: build throws IllegalStateException through checkBuilderRequirement if this was
     * never called, and a null argument throws NullPointerException at once.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The value passes through Preconditions.checkNotNull before it is stored. If it is left unset, build() supplies
     * a new DetailsModule.
     */
    public ComponentBuilder setScreenModule(DetailsScreen.DetailsModule screenModuleParam) {
      this.screenModule = Preconditions.checkNotNull(screenModuleParam);
      return this;
    }

    /**
     * Optional; without it build creates a new ScreenModule, and null is rejected with
     * NullPointerException.
     */
    public ComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
      this.presenterModule = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    /**
     * Defaults fill only unset modules and stay in the builder, so a second build shares those
     * module instances with the first component. networkModule has no setter and so starts as a
     * new MessageErrorDebouncerFactory.
     */
    public DetailsScreen.DetailsView build() {
      if (presenterModule == null) {
        presenterModule = new ScreenModule();
      }
      if (networkModule == null) {
        networkModule = new MessageErrorDebouncerFactory();
      }
      if (screenModule == null) {
        screenModule = new DetailsScreen.DetailsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DetailScreenComponent(presenterModule, networkModule, screenModule, appComponent);
    }

    private ComponentBuilder() {
    }
  }

  // Creates the scoped dependency selected by its index.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DetailScreenComponent component;

    /**
     * Fixed at construction and must match a case in get, otherwise get throws AssertionError
     * carrying the index.
     */
    private final int index;

    SwitchingProvider(DetailScreenComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // The cases must match the indices given in initProviders. Case 0 depends on 1, 3, 4 and 7;
      // case 4 depends on 5; 1, 3 and 7 depend on 2.
      switch (index) {
        case 0: 
        // Combines two null-checked AppComponent values with four screen-scoped providers; calling
        // their get here is what creates them.
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.routerProvider.get(), component.storeProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.ioProvider.get());
        case 1: 
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.presenterProvider.get());
        case 2: 
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        case 3: 
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.presenterProvider.get());
        case 4: 
        // Unlike the other cases it receives networkModule rather than presenterModule, and it
        // takes activityProvider from the AppComponent.
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.eventBusProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 5: 
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 7: 
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.routerProvider.get());
        // Reached for any index that has no case, such as one registered in initProviders without
        // a matching case here.
        default: throw new AssertionError(index);
      }
    }
  }
}

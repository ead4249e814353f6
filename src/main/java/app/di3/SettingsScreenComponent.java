/*
 * Injects a DeletePostFromBoardView with a DeletePostPresenter built on a screen-scoped graph of
 * navigation, error and lifecycle objects. The builder supplies default modules, requires an
 * AppComponent and constructs the component. The constructor stores its modules and then registers
 * DoubleCheck-wrapped SwitchingProviders. Each SwitchingProvider resolves its id lazily against
 * the component's fields, so nothing exists until inject asks for the presenter. The presenter is
 * cached like everything else, so all views injected by one component share one
 * DeletePostPresenter.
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
import navigation.ActivityNavigator;
import app.postdelete.DeletePostFromBoardView;
import app.postdelete.DeletePostMembersInjector;
import app.postdelete.DeletePostPresenter;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class SettingsScreenComponent implements CartScreen.CartView {

  /**
   * Id 3 yields the ActivityRouterFactory result, which ids 2 and 4 share through this cache.
   */
  private Provider<scope.Companion> dataSourceProvider;

  private Provider<ScreenState> repositoryProvider;

  private Provider<ScreenEventDelegateManager> routerProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ErrorHandler> resourcesProvider;

  private Provider<ActivityNavigator> navigatorProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<DeletePostPresenter> presenterProvider;

  /**
   * Its initializer runs before the constructor body, so it already refers to this component when
   * initProviders passes it to every SwitchingProvider.
   */
  private final SettingsScreenComponent selfReference = this;

  private final ScreenModule presenterModule;

  private final AppComponent appDependencies;

  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Read only by id 0, which passes it to NavigatorProvider2.provideNavigator.
   */
  private final CartScreen.CartModule screenModule;

  /**
   * Registers providers only; the assignment order is free because get reads sibling fields only
   * after construction.
   */
  private void initProviders(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, CartScreen.CartModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(selfReference, 3
    ));
    this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(selfReference, 2
    ));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(selfReference, 4
    ));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(selfReference, 6
    ));
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(selfReference, 5
    ));
    this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(selfReference, 8
    ));
    // Creating the presenter dependency (id 1) pulls in the screen state, router, error handler and
    // navigator, and through them the activity router and snackbar shower, so the first inject
    // builds the whole graph.
    this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(selfReference, 1
    ));
    // Id 0 builds the presenter and is the one injectMembers requests.
    this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<DeletePostPresenter>(selfReference, 0
    ));
  }

  /**
   * Uses the cached presenter, so a second inject on this component sets the same
   * DeletePostPresenter.
   */
  private DeletePostFromBoardView injectMembers(DeletePostFromBoardView instance) {
    DeletePostMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Fills the view in place; only the first call on a component creates objects.
   */
  @Override
  public void inject(DeletePostFromBoardView fragment) {
    injectMembers(fragment);
  }

  private SettingsScreenComponent(ScreenModule presenterModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, CartScreen.CartModule screenModuleParam,
      AppComponent appDependenciesParam) {

    this.presenterModule = presenterModuleParam;
    this.appDependencies = appDependenciesParam;
    this.networkModule = networkModuleParam;
    this.screenModule = screenModuleParam;
    initProviders(presenterModule, networkModule, screenModule, appDependencies);

  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  public static final class ComponentBuilder {

    private ScreenModule presenterModuleParam;

    private MessageErrorDebouncerFactory networkModuleParam;

    private CartScreen.CartModule screenModuleParam;

    private AppComponent appDependenciesParam;

    private ComponentBuilder() {
    }

    /**
     * Optional; an unset value becomes a new CartScreen.CartModule in build, and null throws
     * NullPointerException.
     */
    public ComponentBuilder setDataModule(CartScreen.CartModule screenModuleParam) {
      this.screenModuleParam = Preconditions.checkNotNull(screenModuleParam);
      return this;
    }

    public ComponentBuilder setPresenterModule(ScreenModule presenterModuleParam) {
      this.presenterModuleParam = Preconditions.checkNotNull(presenterModuleParam);
      return this;
    }

    /**
     * Required: build throws IllegalStateException through checkBuilderRequirement if this was
     * never called, and null is rejected with NullPointerException.
     */
    public ComponentBuilder setAppComponent(AppComponent appDependenciesParam) {
      this.appDependenciesParam = Preconditions.checkNotNull(appDependenciesParam);
      return this;
    }

    /**
     * Defaults written here remain in the builder, so another build reuses the same module
     * objects. networkModuleParam has no setter and starts as a new MessageErrorDebouncerFactory.
     */
    public CartScreen.CartView build() {
      if (presenterModuleParam == null) {
        this.presenterModuleParam = new ScreenModule();
      }
      if (networkModuleParam == null) {
        this.networkModuleParam = new MessageErrorDebouncerFactory();
      }
      if (screenModuleParam == null) {
        this.screenModuleParam = new CartScreen.CartModule();
      }
      Preconditions.checkBuilderRequirement(appDependenciesParam, AppComponent.class);
      return new SettingsScreenComponent(presenterModuleParam, networkModuleParam, screenModuleParam, appDependenciesParam);
    }
  }

  private static final class SwitchingProvider<T> implements Provider<T> {

    private final SettingsScreenComponent component;

    /**
     * Selects the case in get; an id without a case ends in AssertionError.
     */
    private final int id;

    SwitchingProvider(SettingsScreenComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {

        case 0:
        // Needs id 1 for the base dependency, a navigator derived from screenModule, and the sync
        // scheduler and image loader from the AppComponent, both null-checked.
        return (T) new DeletePostPresenter(component.presenterDependencyProvider.get(), NavigatorProvider2.provideNavigator(component.screenModule), Preconditions.checkNotNullFromComponent(component.appDependencies.getSyncScheduler()), Preconditions.checkNotNullFromComponent(component.appDependencies.getImageLoader()));

        case 1:
        return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getSchedulersProvider()), component.repositoryProvider.get(), component.routerProvider.get(), component.resourcesProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getActivityHolder()), component.navigatorProvider.get());

        case 2:
        // Ids 2 and 4 both call dataSourceProvider.get, so they receive one shared result from id
        // 3.
        return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 3:
        return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.getStorage()));

        case 4:
        return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.dataSourceProvider.get());

        case 5:
        // The error handler (id 5) depends on the snackbar shower (id 6).
        return (T) ErrorSubscriberFactory.provide(component.networkModule, component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appDependencies.getDataStore()), Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 6:
        // A leaf: it needs only presenterModule and the activity provider, and no other provider.
        return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()));

        case 8:
        // Reuses the cached event delegate manager from id 4, the same one passed into the base
        // dependency at id 1.
        return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appDependencies.activityProvider()), component.routerProvider.get());

        default:
        throw new AssertionError(id);
      }
    }
  }
}

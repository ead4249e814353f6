/*
 * Gives a ViewStateView its ViewStatePresenter through ViewStateInjector. The builder defaults the
 * screen module and the error-debounce module, requires an AppComponent, and calls the private
 * constructor. The constructor stores them and wires nine ComponentProviders wrapped in
 * ScopedProvider.of. Each ComponentProvider keeps an id from 0 to 8 and this component; get()
 * calls one factory and takes further bindings through the component's provider fields, so nothing
 * is built until inject asks for the presenter.
 */
package app.di4;

import app.di.BaseModuleEventDelegateManagerFactory;
import app.di.BaseModuleNavigatorFactory;
import app.di.BaseModulePresenterDependencyFactory;
import app.di.BaseModuleRepositoryFactory;
import app.di.BaseModuleScreenModelFactory;
import app.di.BaseModuleSnackbarShowerFactory;
import app.di.BaseModuleStorageFactory;
import app.di.ScreenBaseModule;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorSubscriberProvider;
import app.di.support.Preconditions;
import app.di.support.Provider;
import app.di.support.ScopedProvider;
import app.core2.AppComponent;
import app.model.ScreenModel;
import app.navigation.ActivityNavigator;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import app.storage.Storage;
import app.viewstate.ViewStateInjector;
import app.viewstate.ViewStatePresenter;
import app.viewstate.ViewStateView;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class ViewComponentImpl implements ViewStateScreenHost.Component {
  /**
   * Alias of this, handed to each ComponentProvider for lazy access when get() runs.
   */
  private final ViewComponentImpl component = this;

  private final ScreenBaseModule screenModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory dataModule;

  /**
   * Id 3, made from screenModule alone; read only by id 2.
   */
  private Provider<ScreenModel> modelProvider;

  /**
   * Id 2, built from id 3; read by id 1 and by the storage binding, id 7.
   */
  private Provider<Repository> repositoryProvider;

  private Provider<ScreenEventDelegateManager> networkProvider;

  /**
   * Id 7, built from id 2; read by ids 6 and 8.
   */
  private Provider<Storage> storageProvider;

  /**
   * Id 6, from the tertiary service and id 7; read only by id 5.
   */
  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<ActivityNavigator> routerProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<ViewStatePresenter> viewStateProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only pairs each field with its switch id. No get() runs, so the order is free, but all nine
   * fields must be set before inject.
   */
  private void initProviders(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, AppComponent appComponentParam) {
    this.modelProvider = ScopedProvider.of(new ComponentProvider<>(component, 3));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(component, 2));
    this.networkProvider = ScopedProvider.of(new ComponentProvider<>(component, 4));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<>(component, 7));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<>(component, 6));
    this.resourceProvider = ScopedProvider.of(new ComponentProvider<>(component, 5));
    this.routerProvider = ScopedProvider.of(new ComponentProvider<>(component, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(component, 1));
    this.viewStateProvider = ScopedProvider.of(new ComponentProvider<>(component, 0));
  }

  private ViewStateView injectView(ViewStateView view) {
    // The first call runs this chain. Id 0 asks id 1. Id 1 builds 2, which creates 3, then 4, then
    // 5. Id 5 creates 6, 6 creates 7, and 7 asks 2 again. Last comes 8, which asks 7 and 4 again.
    // Id 0 then asks 8 once more and adds four app objects. ScopedProvider decides whether the
    // repeats reuse earlier instances.
    ViewStateInjector.injectPresenter(view, viewStateProvider.get());
    return view;
  }

  @Override
  public void inject(ViewStateView view) {
    injectView(view);
  }

  /**
   * Private; only Builder.build calls it.
   */
  private ViewComponentImpl(ScreenBaseModule screenModuleParam, ErrorDebouncerFactory dataModuleParam,
      AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    initProviders(screenModuleParam, dataModuleParam, appComponentParam);
  }

  private static final class ComponentProvider<T> implements Provider<T> {
    private final ViewComponentImpl component;

    private final int providerId;

    ComponentProvider(ViewComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      switch (providerId) {
        case 0:
          // Takes both appComponent.getRouter() and the id 8 navigator binding; all four app
          // objects go through checkComponentNotNull.
          return (T) new ViewStatePresenter(component.presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), component.routerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getStorage()), Preconditions.checkComponentNotNull(component.appComponent.getSettingsStore()));

        case 1:
          return (T) BaseModulePresenterDependencyFactory.providePresenterDependency(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.repositoryProvider.get(), component.networkProvider.get(), component.resourceProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.routerProvider.get());

        case 2:
          return (T) BaseModuleRepositoryFactory.provideRepository(component.screenModule, component.modelProvider.get());

        case 3:
          return (T) BaseModuleScreenModelFactory.provideScreenModel(component.screenModule);

        case 4:
          return (T) BaseModuleEventDelegateManagerFactory.provideEventDelegateManager(component.screenModule);

        case 5:
          // The only reader of dataModule; it pulls id 6, and through it id 7.
          return (T) ErrorSubscriberProvider.provide(component.dataModule, component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));

        case 6:
          return (T) BaseModuleSnackbarShowerFactory.provideSnackbarShower(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get());

        case 7:
          return (T) BaseModuleStorageFactory.provideStorage(component.screenModule, component.repositoryProvider.get());

        case 8:
          // Combines the tertiary service with ids 7 and 4.
          return (T) BaseModuleNavigatorFactory.provideNavigator(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get(), component.networkProvider.get());

        default:
          // Any id outside 0 to 8.
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenBaseModule screenModule;

    private ErrorDebouncerFactory dataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults stay in the builder, so repeated builds share those module instances; appComponent
     * has no default and goes to checkBuilderRequirement.
     */
    public ViewStateScreenHost.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenBaseModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ViewComponentImpl(screenModule, dataModule, appComponent);
    }

    /**
     * Sets a caller's module in place of the default that build would create.
     */
    public Builder screenModule(ScreenBaseModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }
}

/*
 * Wires a SoldeTiaFragment to a SoldeTiaPresenter built from a screen module, an error-debounce
 * module, a dialog module and objects taken from an AppComponent. The builder fills in default
 * modules and hands all four to the private constructor, which stores them and creates nine
 * ComponentProviders wrapped by ScopedProvider.of. A ComponentProvider keeps only a numeric id and
 * a back reference to this component. Its get() switches on the id, calls one factory and pulls
 * further inputs through the component's other provider fields, so nothing is built until inject
 * first asks for the presenter.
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
import app.soldetia.SoldeTiaFragment;
import app.soldetia.SoldeTiaInjector;
import app.soldetia.SoldeTiaPresenter;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Dialog-scoped injector for SoldeTiaFragment. Each binding is created at most once per
 * component instance through ScopedProvider.
 */
public final class DialogComponentImpl implements SoldeTiaScreenHost.Component {
  /**
   * Alias of this handed to every ComponentProvider, which reads the module fields and provider
   * fields through it only when get() runs.
   */
  private final DialogComponentImpl component = this;

  private final ScreenBaseModule screenModule;

  private final AppComponent appComponent;

  private final SoldeTiaScreenHost.Module dialogDependencies;

  private final ErrorDebouncerFactory dataModule;

  /**
   * Id 3: a ScreenModel made from screenModule alone; read only by the repository binding, id 2.
   */
  private Provider<ScreenModel> modelProvider;

  private Provider<Repository> repositoryProvider;

  /**
   * Id 4: a ScreenEventDelegateManager from screenModule alone; read by the presenter dependency
   * (id 1) and by the navigator (id 8).
   */
  private Provider<ScreenEventDelegateManager> networkProvider;

  /**
   * Id 7: Storage built from the repository binding; read by both the snackbar shower (id 6) and
   * the navigator (id 8).
   */
  private Provider<Storage> storageProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<ActivityNavigator> routerProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<SoldeTiaPresenter> dialogStateProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only pairs each provider field with its switch id. No get() runs here, so the assignment order
   * does not matter, but all nine fields must be set before the first inject, or a switch case
   * would dereference a null field.
   */
  private void initProviders(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, SoldeTiaScreenHost.Module dialogDependenciesParam,
      AppComponent appComponentParam) {
    this.modelProvider = ScopedProvider.of(new ComponentProvider<>(component, 3));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(component, 2));
    this.networkProvider = ScopedProvider.of(new ComponentProvider<>(component, 4));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<>(component, 7));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<>(component, 6));
    this.resourceProvider = ScopedProvider.of(new ComponentProvider<>(component, 5));
    this.routerProvider = ScopedProvider.of(new ComponentProvider<>(component, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(component, 1));
    this.dialogStateProvider = ScopedProvider.of(new ComponentProvider<>(component, 0));
  }

  private SoldeTiaFragment injectView(SoldeTiaFragment view) {
    // The first call resolves depth first, in Java's left-to-right argument order. Id 0 asks id 1.
    // Id 1 builds 2, which pulls 3, then 4, then 5. Id 5 pulls 6, 6 pulls 7, and 7 asks 2 again.
    // Last comes 8, which asks 7 and 4 again. How the repeated requests for 2, 4 and 7 are served
    // is up to ScopedProvider.
    SoldeTiaInjector.injectPresenter(view, dialogStateProvider.get());
    return view;
  }

  @Override
  public void inject(SoldeTiaFragment view) {
    injectView(view);
  }

  private DialogComponentImpl(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, SoldeTiaScreenHost.Module dialogDependenciesParam,
      AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.dialogDependencies = dialogDependenciesParam;
    this.dataModule = dataModuleParam;
    initProviders(screenModuleParam, dataModuleParam, dialogDependenciesParam, appComponentParam);
  }

  /**
   * One Provider class serves all nine bindings. The id chosen in initProviders decides what get()
   * returns, and the unchecked cast to T relies on each field getting the id of its own type.
   */
  private static final class ComponentProvider<T> implements Provider<T> {
    private final DialogComponentImpl component;

    private final int providerId;

    ComponentProvider(DialogComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      switch (providerId) {
        case 0:
          // Only this case reads dialogDependencies, going through SoldeTiaScreenModuleProvider;
          // the network client from appComponent is passed through checkComponentNotNull.
          return (T) new SoldeTiaPresenter(component.presenterDependencyProvider.get(), SoldeTiaScreenModuleProvider.provide(component.dialogDependencies), Preconditions.checkComponentNotNull(component.appComponent.getNetworkClient()));

        case 1:
          // The four provider calls in this argument list (2, 4, 5 and 8) set off most of the
          // graph on the first request.
          return (T) BaseModulePresenterDependencyFactory.providePresenterDependency(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.repositoryProvider.get(), component.networkProvider.get(), component.resourceProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.routerProvider.get());

        case 2:
          return (T) BaseModuleRepositoryFactory.provideRepository(component.screenModule, component.modelProvider.get());

        case 3:
          return (T) BaseModuleScreenModelFactory.provideScreenModel(component.screenModule);

        case 4:
          return (T) BaseModuleEventDelegateManagerFactory.provideEventDelegateManager(component.screenModule);

        case 5:
          // Only this case reads dataModule. Asking the snackbar binding (id 6) here also builds
          // the storage binding, id 7.
          return (T) ErrorSubscriberProvider.provide(component.dataModule, component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));

        case 6:
          return (T) BaseModuleSnackbarShowerFactory.provideSnackbarShower(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get());

        case 7:
          return (T) BaseModuleStorageFactory.provideStorage(component.screenModule, component.repositoryProvider.get());

        case 8:
          return (T) BaseModuleNavigatorFactory.provideNavigator(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get(), component.networkProvider.get());

        default:
          // Reached only if a ComponentProvider is created with an id outside 0 to 8.
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenBaseModule screenModule;

    private ErrorDebouncerFactory dataModule;

    private SoldeTiaScreenHost.Module dialogDependencies;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder dialogDependencies(SoldeTiaScreenHost.Module dialogDependencies) {
      this.dialogDependencies = Preconditions.checkNotNull(dialogDependencies);
      return this;
    }

    /**
     * Defaults are written into the builder's own fields, so calling build twice on one builder
     * gives both components the same default module instances. appComponent gets no default and is
     * passed to checkBuilderRequirement.
     */
    public SoldeTiaScreenHost.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenBaseModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      if (dialogDependencies == null) {
        this.dialogDependencies = new SoldeTiaScreenHost.Module();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DialogComponentImpl(screenModule, dataModule, dialogDependencies, appComponent);
    }

    /**
     * Replaces the default ScreenBaseModule that build would otherwise create.
     */
    public Builder screenModule(ScreenBaseModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }
  }
}

package app.di4;

import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorSubscriberProvider;
import app.di.BaseModuleEventDelegateManagerFactory;
import app.di.BaseModuleNavigatorFactory;
import app.di.BaseModulePresenterDependencyFactory;
import app.di.BaseModuleRepositoryFactory;
import app.di.BaseModuleScreenModelFactory;
import app.di.BaseModuleSnackbarShowerFactory;
import app.di.BaseModuleStorageFactory;
import app.di.ScreenBaseModule;
import app.di.support.Preconditions;
import app.di.support.Provider;
import app.di.support.ScopedProvider;
import app.core2.AppComponent;
import app.model.ScreenModel;
import app.navigation.ActivityNavigator;
import app.repository.Repository;
import app.resources.ResourceProvider;
import app.screenevents.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import app.storage.Storage;
import app.inject.FeedLeafInjector;
import app.inject.ProfilePresenter;
import app.inject.TopicsPresenter;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped injector for ProfilePresenter. Each binding is lazily created once per component
 * through ScopedProvider.
 */
public final class SettingsComponentImpl implements TopicsScreenHost.Component {
  /**
   * ComponentProvider instances resolve sibling bindings through this reference, so they need the
   * live component.
   */
  private final SettingsComponentImpl component = this;

  private final ScreenBaseModule screenModule;

  private final AppComponent appComponent;

  private final ErrorDebouncerFactory dataModule;

  private final TopicsScreenHost.Module screenDependencies;

  private Provider<ScreenModel> modelProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ScreenEventDelegateManager> networkProvider;

  private Provider<Storage> storageProvider;

  private Provider<SnackbarShower> analyticsProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<ActivityNavigator> routerProvider;

  private Provider<BasePresenterDependency> presenterDependencyProvider;

  private Provider<TopicsPresenter> stateProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initProviders(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, TopicsScreenHost.Module screenDependenciesParam,
      AppComponent appComponentParam) {
    // The order of these assignments is free, since no get() runs during init. Dependencies
    // resolve through the switch: 0 needs 1 and 8, 1 needs 2, 4, 5 and 8, and 7 needs 2.
    this.modelProvider = ScopedProvider.of(new ComponentProvider<>(component, 3));
    this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(component, 2));
    this.networkProvider = ScopedProvider.of(new ComponentProvider<>(component, 4));
    this.storageProvider = ScopedProvider.of(new ComponentProvider<>(component, 7));
    this.analyticsProvider = ScopedProvider.of(new ComponentProvider<>(component, 6));
    this.resourceProvider = ScopedProvider.of(new ComponentProvider<>(component, 5));
    this.routerProvider = ScopedProvider.of(new ComponentProvider<>(component, 8));
    this.presenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(component, 1));
    this.stateProvider = ScopedProvider.of(new ComponentProvider<>(component, 0));
  }

  private ProfilePresenter injectView(ProfilePresenter view) {
    // The first get() builds the full TopicsPresenter graph and caches it for this component.
    FeedLeafInjector.injectPresenter(view, stateProvider.get());
    return view;
  }

  @Override
  public void inject(ProfilePresenter view) {
    injectView(view);
  }

  private SettingsComponentImpl(ScreenBaseModule screenModuleParam,
      ErrorDebouncerFactory dataModuleParam, TopicsScreenHost.Module screenDependenciesParam,
      AppComponent appComponentParam) {
    this.screenModule = screenModuleParam;
    this.appComponent = appComponentParam;
    this.dataModule = dataModuleParam;
    this.screenDependencies = screenDependenciesParam;
    // Fields must be assigned before this call, because providers dereference them lazily through
    // the component.
    initProviders(screenModuleParam, dataModuleParam, screenDependenciesParam, appComponentParam);
  }

  /**
   * Numeric id to binding map. Ids 0 to 8 must match the cases below. Any other id throws
   * AssertionError on get().
   */
  private static final class ComponentProvider<T> implements Provider<T> {
    private final SettingsComponentImpl component;

    private final int providerId;

    ComponentProvider(SettingsComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    // Creates the binding selected by providerId.
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public T get() {
      switch (providerId) {
        case 0:
          // The screen-specific module value comes from screenDependencies, which build() defaults
          // when none is given.
          return (T) new TopicsPresenter(component.presenterDependencyProvider.get(), TopicsScreenModuleProvider.provide(component.screenDependencies), component.routerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getNetworkClient()), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getNavigator()));

        case 1:
          return (T) BaseModulePresenterDependencyFactory.providePresenterDependency(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.repositoryProvider.get(), component.networkProvider.get(), component.resourceProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.routerProvider.get());

        case 2:
          return (T) BaseModuleRepositoryFactory.provideRepository(component.screenModule, component.modelProvider.get());

        case 3:
          return (T) BaseModuleScreenModelFactory.provideScreenModel(component.screenModule);

        case 4:
          return (T) BaseModuleEventDelegateManagerFactory.provideEventDelegateManager(component.screenModule);

        case 5:
          // Building the resource provider also forces the snackbar shower, storage, repository
          // and model bindings.
          return (T) ErrorSubscriberProvider.provide(component.dataModule, component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()));

        case 6:
          return (T) BaseModuleSnackbarShowerFactory.provideSnackbarShower(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get());

        case 7:
          return (T) BaseModuleStorageFactory.provideStorage(component.screenModule, component.repositoryProvider.get());

        case 8:
          return (T) BaseModuleNavigatorFactory.provideNavigator(component.screenModule, Preconditions.checkComponentNotNull(component.appComponent.getTertiaryService()), component.storageProvider.get(), component.networkProvider.get());

        default:
          throw new AssertionError(providerId);
      }
    }
  }

  public static final class Builder {
    private ScreenBaseModule screenModule;

    private ErrorDebouncerFactory dataModule;

    private TopicsScreenHost.Module screenDependencies;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * screenModule, dataModule and screenDependencies get defaults when unset. A missing
     * appComponent makes build() fail.
     */
    public TopicsScreenHost.Component build() {
      if (screenModule == null) {
        this.screenModule = new ScreenBaseModule();
      }
      if (dataModule == null) {
        this.dataModule = new ErrorDebouncerFactory();
      }
      if (screenDependencies == null) {
        this.screenDependencies = new TopicsScreenHost.Module();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SettingsComponentImpl(screenModule, dataModule, screenDependencies, appComponent);
    }

    public Builder screenModule(ScreenBaseModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder screenDependencies(TopicsScreenHost.Module screenDependencies) {
      this.screenDependencies = Preconditions.checkNotNull(screenDependencies);
      return this;
    }
  }
}

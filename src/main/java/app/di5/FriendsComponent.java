/*
 * Supplies a FriendsBannerWidgetView with a FriendsBannerPresenter taken from the component's own
 * provider. Builder gathers an AppComponent and optional modules, and the private constructor
 * registers nine SwitchingProviders, ids 0 to 8, each wrapped by ScopedProvider.of. Id 0 builds
 * the presenter from binding 1, the rx bus, the time provider and binding 8. Binding 1 reaches the
 * rest of the screen bindings, all read from this component's fields at the moment get runs. No
 * get runs before inject.
 */
package app.di5;

import activity.ActivityProvider;
import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.presenter.PresenterComponentBase;
import app.di.presenter.ProvideBaseInteractorFactory;
import app.di.presenter.ProvideBaseMapperFactory;
import app.di.presenter.ProvideBaseNavigatorFactory;
import app.di.presenter.ProvideBasePresenterDependencyFactory;
import app.di.presenter.ProvideBaseRepositoryPresenterFactory;
import app.di.presenter.ProvideBaseRouterFactory;
import app.di.presenter.ProvideBaseViewStateFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import my.DependencyProvider;
import is.mdk.app.f_profile.profile.widget.friends.FriendsBannerPresenter;
import is.mdk.app.f_profile.profile.widget.friends.FriendsBannerWidgetView;
import is.mdk.app.f_profile.profile.widget.friends.FriendsBannerWidgetViewInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class FriendsComponent implements FriendsWidgetFactory.FriendsWidgetComponent {
  /**
   * Initialized before the constructor body, so initialize can already pass it to the providers.
   */
  private final FriendsComponent component = this;

  /**
   * The first argument to every base-factory case; build substitutes a new PresenterComponentBase
   * when none was set.
   */
  private final PresenterComponentBase appModule;

  /**
   * Every getter read from it is wrapped in Preconditions.checkComponentNotNull, and no getter
   * runs until a provider's get does.
   */
  private final AppComponent appDependency;

  /**
   * Read only in case 5; Builder offers no setter, so build always creates it.
   */
  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Binding 3, a leaf built from appModule and requested by binding 2.
   */
  private DependencyProvider<PersistentScope> repoProvider;

  private DependencyProvider<ScreenState> apiProvider;

  private DependencyProvider<ScreenEventDelegateManager> storageProvider;

  /**
   * Binding 7, read by binding 6 and by binding 8.
   */
  private DependencyProvider<ActivityProvider> mapperProvider;

  private DependencyProvider<SnackbarShower> networkProvider;

  private DependencyProvider<ErrorHandler> analyticsProvider;

  /**
   * Binding 8, read both by the presenter in case 0 and by binding 1.
   */
  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Binding 0, which injectView asks for.
   */
  private DependencyProvider<FriendsBannerPresenter> presenterProvider;

  private FriendsComponent(PresenterComponentBase appModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependencyParam) {
    this.appModule = appModuleParam;
    this.appDependency = appDependencyParam;
    this.networkModule = networkModuleParam;
    initialize(appModuleParam, networkModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterComponentBase appModuleParam,
      final MessageErrorDebouncerFactory networkModuleParam,
      final AppComponent appDependencyParam) {
    // The presenter takes id 0 and its dependency id 1, which pushes ScreenState to id 2 and
    // PersistentScope to id 3; each field's id must select the case returning that field's type.
    this.repoProvider = ScopedProvider.of(new SwitchingProvider<>(component, 3));

    this.apiProvider = ScopedProvider.of(new SwitchingProvider<>(component, 2));

    this.storageProvider = ScopedProvider.of(new SwitchingProvider<>(component, 4));

    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<>(component, 7));

    this.networkProvider = ScopedProvider.of(new SwitchingProvider<>(component, 6));

    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<>(component, 5));

    this.resourcesProvider = ScopedProvider.of(new SwitchingProvider<>(component, 8));

    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<>(component, 1));

    this.presenterProvider = ScopedProvider.of(new SwitchingProvider<>(component, 0));
  }

  private FriendsBannerWidgetView injectView(FriendsBannerWidgetView instance) {
    // The presenter is fetched through presenterProvider, so its construction and every nested
    // binding happen on this call.
    FriendsBannerWidgetViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FriendsBannerWidgetView view) {
    // injectView hands back its argument unchanged, so the result is ignored.
    injectView(view);
  }

  /**
   * Setters pass their arguments through Preconditions.checkNotNull, may be called in any order,
   * and return the builder; only appComponent is required by build.
   */
  public static final class Builder {
    private PresenterComponentBase appModule;

    private MessageErrorDebouncerFactory networkModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder widgetScreenModule(PresenterComponentBase appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    /**
     * Only null-checks the module; nothing is kept.
     */
    @Deprecated
    public Builder friendsWidgetModule(FriendsWidgetFactory.FriendsWidgetModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Defaults are written into the builder's own fields, so a later build reuses them;
     * checkBuilderRequirement then inspects appDependency before the component is created.
     */
    public FriendsWidgetFactory.FriendsWidgetComponent build() {
      if (appModule == null) {
        this.appModule = new PresenterComponentBase();
      }
      if (networkModule == null) {
        this.networkModule = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new FriendsComponent(appModule, networkModule, appDependency);
    }
  }

  // Creates the binding selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    /**
     * Reached at each get, which reads the component's providers only after the constructor has
     * assigned them.
     */
    private final FriendsComponent component;

    private final int id;

    SwitchingProvider(FriendsComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Each (T) cast is unchecked; if an id and a field type disagreed, the error would appear as
     * ClassCastException at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        // Arguments resolve left to right: binding 1 with everything it needs, then the rx bus and
        // time provider, then binding 8.
        case 0:  return (T) new FriendsBannerPresenter(component.presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getRxBus()), Preconditions.checkComponentNotNull(component.appDependency.getTimeProvider()), component.resourcesProvider.get());

        // Directly requests bindings 2, 4, 5 and 8; binding 2 brings in 3, binding 5 brings in 6
        // and 7.
        case 1:  return (T) ProvideBasePresenterDependencyFactory.providePresenterDependency(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getSchedulersProvider()), component.apiProvider.get(), component.storageProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getActivityHolder()), component.resourcesProvider.get());

        case 2:  return (T) ProvideBaseRepositoryPresenterFactory.provideRepositoryPresenter(component.appModule, component.repoProvider.get());

        case 3:  return (T) ProvideBaseMapperFactory.provideMapper(component.appModule);

        case 4:  return (T) ProvideBaseRouterFactory.provideRouter(component.appModule);

        // Resolving this ErrorHandler first resolves binding 6, which resolves binding 7.
        case 5:  return (T) ErrorSubscriberFactory.provide(component.networkModule, component.networkProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getDataStore()), Preconditions.checkComponentNotNull(component.appDependency.activityProvider()));

        case 6:  return (T) ProvideBaseViewStateFactory.provideViewState(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.mapperProvider.get());

        case 7:  return (T) ProvideBaseNavigatorFactory.provideNavigator(component.appModule);

        // Needs bindings 4 and 7 in addition to the AppComponent's activity provider.
        case 8:  return (T) ProvideBaseInteractorFactory.provideInteractor(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.storageProvider.get(), component.mapperProvider.get());

        // Ids outside 0 to 8 fail here, with the id attached.
        default: throw new AssertionError(id);
      }
    }
  }
}

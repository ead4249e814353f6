/*
 * Supplies a FavoritesWidgetView with a FavoritesPresenter that comes from a provider rather than
 * being constructed inline. Builder collects an AppComponent and optional module objects, and the
 * private constructor registers nine bindings, ids 0 through 8, each a SwitchingProvider wrapped
 * by ScopedProvider.of. Id 0 is the presenter itself. It pulls binding 1, the
 * BasePresenterDependency, which in turn pulls the remaining screen bindings, and each get reads
 * the component's fields only when it runs. The constructor completes before inject can be called
 * because Builder.build is the only path to an instance.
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
import is.mdk.app.f_profile.profile.widget.favorites.FavoritesPresenter;
import is.mdk.app.f_profile.profile.widget.favorites.FavoritesWidgetView;
import is.mdk.app.f_profile.profile.widget.favorites.FavoritesWidgetViewInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class FavoritesComponent implements FavoritesWidgetFactory.FavoritesWidgetComponent {
  /**
   * Already assigned by its initializer when initialize runs, because field initializers precede
   * the constructor body.
   */
  private final FavoritesComponent component = this;

  /**
   * Passed to every base-factory case in SwitchingProvider.get; build creates one when the builder
   * was given none.
   */
  private final PresenterComponentBase appModule;

  /**
   * Supplies the rx bus, sync scheduler, schedulers, activity holder, data store and activity
   * provider, each through Preconditions.checkComponentNotNull.
   */
  private final AppComponent appDependency;

  /**
   * Used only by case 5; with no builder setter it is always the instance build creates.
   */
  private final MessageErrorDebouncerFactory networkModule;

  /**
   * Binding 3, from appModule alone; binding 2 requests it.
   */
  private DependencyProvider<PersistentScope> repoProvider;

  private DependencyProvider<ScreenState> apiProvider;

  private DependencyProvider<ScreenEventDelegateManager> storageProvider;

  /**
   * Binding 7, requested by bindings 6 and 8.
   */
  private DependencyProvider<ActivityProvider> mapperProvider;

  private DependencyProvider<SnackbarShower> networkProvider;

  private DependencyProvider<ErrorHandler> analyticsProvider;

  /**
   * Binding 8, requested twice per resolution of the presenter: once by binding 0 directly and
   * once by binding 1.
   */
  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  /**
   * Binding 0, the only provider that injectView reads directly.
   */
  private DependencyProvider<FavoritesPresenter> presenterProvider;

  private FavoritesComponent(PresenterComponentBase appModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependencyParam) {
    this.appModule = appModuleParam;
    this.appDependency = appDependencyParam;
    this.networkModule = networkModuleParam;
    initialize(appModuleParam, networkModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Id 0 is the presenter and id 1 its BasePresenterDependency, so the screen bindings occupy 2 to
   * 8; for example ScreenState is id 2 and PersistentScope id 3. Each id must match the case in
   * SwitchingProvider.get that returns the field's type, while the order of these assignments has
   * no effect because nothing here calls get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PresenterComponentBase appModuleParam,
      final MessageErrorDebouncerFactory networkModuleParam,
      final AppComponent appDependencyParam) {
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

  private FavoritesWidgetView injectView(FavoritesWidgetView instance) {
    // The presenter goes through the same ScopedProvider.of wrapping as every other binding; this
    // call is the first get in the chain.
    FavoritesWidgetViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FavoritesWidgetView view) {
    // The returned view is the argument itself, so it is dropped.
    injectView(view);
  }

  /**
   * Each setter passes its argument through Preconditions.checkNotNull and returns the builder;
   * build needs only appComponent.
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
     * Checked for null and then ignored; it does not change what build produces.
     */
    @Deprecated
    public Builder favoritesWidgetModule(FavoritesWidgetFactory.FavoritesWidgetModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Missing modules get new defaults that remain stored in the builder, so repeated build calls
     * share them; appDependency goes to checkBuilderRequirement with AppComponent.class.
     */
    public FavoritesWidgetFactory.FavoritesWidgetComponent build() {
      if (appModule == null) {
        this.appModule = new PresenterComponentBase();
      }
      if (networkModule == null) {
        this.networkModule = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new FavoritesComponent(appModule, networkModule, appDependency);
    }
  }

  // Creates the binding selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    /**
     * This component's fields are read at each get, after the constructor has assigned all nine
     * providers.
     */
    private final FavoritesComponent component;

    private final int id;

    SwitchingProvider(FavoritesComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * The unchecked casts leave type agreement between a field and its id to initialize; a
     * mismatch would only show as ClassCastException where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        // Arguments resolve left to right: binding 1 first, which itself walks bindings 2 through
        // 8, then the rx bus and sync scheduler, then binding 8 again.
        case 0:  return (T) new FavoritesPresenter(component.presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getRxBus()), Preconditions.checkComponentNotNull(component.appDependency.getSyncScheduler()), component.resourcesProvider.get());

        // Pulls bindings 2, 4, 5 and 8 directly, and 3, 6 and 7 through them.
        case 1:  return (T) ProvideBasePresenterDependencyFactory.providePresenterDependency(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getSchedulersProvider()), component.apiProvider.get(), component.storageProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getActivityHolder()), component.resourcesProvider.get());

        case 2:  return (T) ProvideBaseRepositoryPresenterFactory.provideRepositoryPresenter(component.appModule, component.repoProvider.get());

        case 3:  return (T) ProvideBaseMapperFactory.provideMapper(component.appModule);

        case 4:  return (T) ProvideBaseRouterFactory.provideRouter(component.appModule);

        // Requests binding 6, which requests binding 7, so the ErrorHandler resolves 5, then 6,
        // then 7.
        case 5:  return (T) ErrorSubscriberFactory.provide(component.networkModule, component.networkProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getDataStore()), Preconditions.checkComponentNotNull(component.appDependency.activityProvider()));

        case 6:  return (T) ProvideBaseViewStateFactory.provideViewState(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.mapperProvider.get());

        case 7:  return (T) ProvideBaseNavigatorFactory.provideNavigator(component.appModule);

        // Reads bindings 4 and 7, both also read elsewhere in the chain: 4 by binding 1 and 7 by
        // binding 6.
        case 8:  return (T) ProvideBaseInteractorFactory.provideInteractor(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.storageProvider.get(), component.mapperProvider.get());

        // Any id outside 0 to 8 ends here, reported with the id.
        default: throw new AssertionError(id);
      }
    }
  }
}

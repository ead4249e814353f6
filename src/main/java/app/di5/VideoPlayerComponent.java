package app.di5;

import activity.ActivityProvider;
import app.core2.AppComponent;
import app.debounce.ErrorHandlerFactory;
import app.debounce.MessageActivityDebouncerFactory;
import app.di.presenter.ActivityNavigatorFactory;
import app.di.presenter.ActivityProviderFactory;
import app.di.presenter.PresenterComponentBase;
import app.di.presenter.PresenterDependencyFactory;
import app.di.presenter.ScreenEventDelegateManagerFactory;
import app.di.presenter.ScreenScopeFactory;
import app.di.presenter.ScreenStateFactory;
import app.di.presenter.SnackbarShowerFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import app.timer.TimeFormatter;
import error.ErrorHandler;
import event.ScreenEventDelegateManager;
import inject.DependencyProvider;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetPresenter;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetViewInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import scope.ScreenScope;
import state.ScreenState;

/**
 * Component that gives an MdkPlayerWidgetView its presenter. All bindings are created lazily by
 * SwitchingProvider, keyed by id.
 */
public final class VideoPlayerComponent implements MdkPlayerWidgetFactory.MdkPlayerWidgetComponent {
  private final VideoPlayerComponent component = this;

  private final PresenterComponentBase appModule;

  private final AppComponent appDependency;

  private final MessageActivityDebouncerFactory networkModule;

  /**
   * The field names do not match the provided types. Read the generic type and the id in
   * initialize instead.
   */
  private DependencyProvider<ScreenScope> repoProvider;

  private DependencyProvider<ScreenState> apiProvider;

  private DependencyProvider<ScreenEventDelegateManager> storageProvider;

  private DependencyProvider<ActivityProvider> mapperProvider;

  private DependencyProvider<SnackbarShower> networkProvider;

  private DependencyProvider<ErrorHandler> analyticsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<MdkPlayerWidgetPresenter> presenterProvider;

  private VideoPlayerComponent(PresenterComponentBase appModuleParam,
      MessageActivityDebouncerFactory networkModuleParam, AppComponent appDependencyParam) {
    this.appModule = appModuleParam;
    this.appDependency = appDependencyParam;
    this.networkModule = networkModuleParam;
    // initialize runs after the fields are set, because providers read them through component on
    // first get().
    initialize(appModuleParam, networkModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterComponentBase appModuleParam,
      final MessageActivityDebouncerFactory networkModuleParam,
      final AppComponent appDependencyParam) {
    // Assignments can be reordered freely, because nothing resolves before inject. Each id must
    // keep matching its case in get().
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

  /**
   * The presenter comes from presenterProvider. Its dependencies resolve on the first call.
   */
  private MdkPlayerWidgetView injectView(MdkPlayerWidgetView instance) {
    MdkPlayerWidgetViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MdkPlayerWidgetView view) {
    injectView(view);
  }

  /**
   * build defaults appModule and networkModule. appDependency must be set.
   */
  public static final class Builder {
    private PresenterComponentBase appModule;

    private MessageActivityDebouncerFactory networkModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder setAppModule(PresenterComponentBase appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    /**
     * Kept for source compatibility. The module is null-checked and then dropped.
     */
    @Deprecated
    public Builder setModule(MdkPlayerWidgetFactory.MdkPlayerWidgetModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public MdkPlayerWidgetFactory.MdkPlayerWidgetComponent build() {
      if (appModule == null) {
        this.appModule = new PresenterComponentBase();
      }
      // networkModule can only be this default, since there is no setter.
      if (networkModule == null) {
        this.networkModule = new MessageActivityDebouncerFactory();
      }
      // Missing appDependency fails here rather than at injection.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new VideoPlayerComponent(appModule, networkModule, appDependency);
    }
  }

  // Creates the binding selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final VideoPlayerComponent component;

    private final int id;

    SwitchingProvider(VideoPlayerComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Id 0 needs id 1 plus three interactors from appDependency. Id 1 needs ids 2, 4, 5 and 8.
      // Ids 5 and 8 both reach id 7. The graph is acyclic.
      switch (id) {
        // TimeFormatter is created directly for every presenter built, not taken from a provider.
        case 0:  return (T) new MdkPlayerWidgetPresenter(component.presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getVideoInteractor()), Preconditions.checkComponentNotNull(component.appDependency.getProfileInteractor()), new TimeFormatter(), Preconditions.checkComponentNotNull(component.appDependency.getVideoSettingsInteractor()));

        case 1:  return (T) PresenterDependencyFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getSchedulersProvider()), component.apiProvider.get(), component.storageProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getConnectionProvider()), component.resourcesProvider.get());

        case 2:  return (T) ScreenStateFactory.provide(component.appModule, component.repoProvider.get());

        case 3:  return (T) ScreenScopeFactory.provide(component.appModule);

        case 4:  return (T) ScreenEventDelegateManagerFactory.provide(component.appModule);

        case 5:  return (T) ErrorHandlerFactory.provide(component.networkModule, component.networkProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getErrorReporter()), Preconditions.checkComponentNotNull(component.appDependency.getTertiaryService()));

        case 6:  return (T) SnackbarShowerFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getTertiaryService()), component.mapperProvider.get());

        case 7:  return (T) ActivityProviderFactory.provide(component.appModule);

        case 8:  return (T) ActivityNavigatorFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getTertiaryService()), component.storageProvider.get(), component.mapperProvider.get());

        // Only an id absent from initialize can reach this.
        default: throw new AssertionError(id);
      }
    }
  }
}

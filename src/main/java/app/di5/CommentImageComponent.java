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
import error.ErrorHandler;
import event.ScreenEventDelegateManager;
import inject.DependencyProvider;
import is.mdk.app.f_post.post.comment_image.CommentImagePresenter;
import is.mdk.app.f_post.post.comment_image.CommentImageView;
import is.mdk.app.f_post.post.comment_image.CommentImageViewInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import scope.ScreenScope;
import state.ScreenState;

/**
 * Component that gives a CommentImageView its presenter. All bindings are built lazily by
 * SwitchingProvider, keyed by id.
 */
public final class CommentImageComponent implements CommentImageWidgetFactory.CommentImageWidgetComponent {
  private final CommentImageComponent component = this;

  private final PresenterComponentBase appModule;

  private final AppComponent appDependency;

  private final MessageActivityDebouncerFactory networkModule;

  /**
   * The provider field names do not match their types. The generic type and the id in initialize
   * decide what each one holds.
   */
  private DependencyProvider<ScreenScope> repoProvider;

  private DependencyProvider<ScreenState> apiProvider;

  private DependencyProvider<ScreenEventDelegateManager> storageProvider;

  private DependencyProvider<ActivityProvider> mapperProvider;

  private DependencyProvider<SnackbarShower> networkProvider;

  private DependencyProvider<ErrorHandler> analyticsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private DependencyProvider<CommentImagePresenter> presenterProvider;

  private CommentImageComponent(PresenterComponentBase appModuleParam,
      MessageActivityDebouncerFactory networkModuleParam, AppComponent appDependencyParam) {
    this.appModule = appModuleParam;
    this.appDependency = appDependencyParam;
    this.networkModule = networkModuleParam;
    // Fields are assigned before initialize, because providers read them through component when
    // get() is first called.
    initialize(appModuleParam, networkModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PresenterComponentBase appModuleParam,
      final MessageActivityDebouncerFactory networkModuleParam,
      final AppComponent appDependencyParam) {
    // The assignment order is free, since nothing resolves until inject. Each id must match its
    // case in SwitchingProvider.get. Here the presenter is id 0, and the shared presenter
    // dependency is id 1.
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
   * The presenter comes from presenterProvider, not from a fresh constructor call. Repeated inject
   * calls go through the same wrapped provider.
   */
  private CommentImageView injectView(CommentImageView instance) {
    CommentImageViewInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CommentImageView view) {
    injectView(view);
  }

  /**
   * appModule and networkModule default in build. Only appDependency is required.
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
     * Kept only for source compatibility. The argument is null-checked and ignored.
     */
    @Deprecated
    public Builder setModule(CommentImageWidgetFactory.CommentImageWidgetModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public CommentImageWidgetFactory.CommentImageWidgetComponent build() {
      if (appModule == null) {
        this.appModule = new PresenterComponentBase();
      }
      // No setter exists for networkModule, so this default is always used.
      if (networkModule == null) {
        this.networkModule = new MessageActivityDebouncerFactory();
      }
      // A missing appDependency fails here instead of at first injection.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new CommentImageComponent(appModule, networkModule, appDependency);
    }
  }

  // Creates the binding selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final CommentImageComponent component;

    private final int id;

    SwitchingProvider(CommentImageComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Id 0 needs id 1 and the comment interactor from appDependency. Id 1 needs ids 2, 4, 5 and
      // 8. Ids 5 and 8 both reach id 7, through id 6 and directly. There is no cycle.
      switch (id) {
        case 0:  return (T) new CommentImagePresenter(component.presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getCommentInteractor()));

        case 1:  return (T) PresenterDependencyFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getSchedulersProvider()), component.apiProvider.get(), component.storageProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getConnectionProvider()), component.resourcesProvider.get());

        case 2:  return (T) ScreenStateFactory.provide(component.appModule, component.repoProvider.get());

        case 3:  return (T) ScreenScopeFactory.provide(component.appModule);

        case 4:  return (T) ScreenEventDelegateManagerFactory.provide(component.appModule);

        case 5:  return (T) ErrorHandlerFactory.provide(component.networkModule, component.networkProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getErrorReporter()), Preconditions.checkComponentNotNull(component.appDependency.getTertiaryService()));

        case 6:  return (T) SnackbarShowerFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getTertiaryService()), component.mapperProvider.get());

        case 7:  return (T) ActivityProviderFactory.provide(component.appModule);

        case 8:  return (T) ActivityNavigatorFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getTertiaryService()), component.storageProvider.get(), component.mapperProvider.get());

        // Only reachable through an id that initialize never passes.
        default: throw new AssertionError(id);
      }
    }
  }
}

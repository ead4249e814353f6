/*
 * Builds the content screen's object graph and injects it into a ContentActivityView. The Builder
 * collects the app-wide AppComponent and optional modules, the private constructor stores them,
 * and initialize wraps one numbered SwitchingProvider per binding in ScopedProvider.of. A
 * SwitchingProvider does no work until its get is called. Then its case reads this component's
 * fields and other provider fields. Asking for the presenter therefore walks a chain: presenter,
 * then BasePresenterDependency, then screen state, event delegate manager, error handler and
 * navigator. inject hands the view that presenter together with an AppearanceStorage.
 */
package app.di2;

import appearance2.AppearanceStorage;
import app.content2.ContentActivityInjector;
import app.content2.ContentPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenScopeFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ActivityScopedNavigatorFactory;
import app.di.support.Preconditions;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_content.ContentActivityView;
import navigation.ActivityNavigator;

import my.DependencyProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;

public final class ContentComponent implements ContentScreen.ContentComponent {
  private DependencyProvider<ScreenState> storeProvider;

  private DependencyProvider<scope.Companion> repositoryProvider;

  private DependencyProvider<ScreenEventDelegateManager> interactorProvider;

  private DependencyProvider<SnackbarShower> navigatorProvider;

  private DependencyProvider<ErrorHandler> settingsProvider;

  private DependencyProvider<ActivityNavigator> resourcesProvider;

  private DependencyProvider<BasePresenterDependency> dependencyProvider;

  private DependencyProvider<ContentPresenter> presenterProvider;

  /**
   * A field initializer runs before the constructor body, so componentSelf is already set when
   * initialize passes it to every SwitchingProvider.
   */
  private final ContentComponent componentSelf = this;

  private final ScreenModule screenModule;

  private final MessageErrorDebouncerFactory dataModule;

  private final ContentScreen.ContentModule viewModule;

  private final AppComponent appDependencies;

  /**
   * This is not wrapped in any provider. Each call builds a new AppearanceStorage over the
   * SharedPreferences from AppComponent, so every inject call gets its own instance.
   */
  private AppearanceStorage provideContentDependency() {
    return new AppearanceStorage(Preconditions.checkComponentNotNull(this.appDependencies.getSharedPreferences()));
  }

  public static Builder builder15() {
    return new Builder();
  }

  /**
   * Each id here must match a case in SwitchingProvider.get, because the result is cast unchecked
   * to the field's type. The order of assignment does not matter: a SwitchingProvider reads the
   * other provider fields only inside get, and nothing calls get before initialize returns.
   */
  private void initialize(final ScreenModule screenModule,
      final MessageErrorDebouncerFactory dataModule,
      final ContentScreen.ContentModule viewModule, final AppComponent appDependencies) {

    this.storeProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 2));

    this.repositoryProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 4));

    this.interactorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 3));

    this.navigatorProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 6));

    this.settingsProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 5));

    this.resourcesProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 7));

    this.dependencyProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 1));

    this.presenterProvider = ScopedProvider.of(new SwitchingProvider<>(componentSelf, 0));
  }

  /**
   * The presenter is requested first, which on the first call builds the whole provider chain. The
   * appearance storage is then created fresh for this view.
   */
  private ContentActivityView injectView(ContentActivityView instance) {
    ContentActivityInjector.injectPresenter(instance, this.presenterProvider.get());
    ContentActivityInjector.injectAppearanceSettingsStorage(instance, provideContentDependency());
    return instance;
  }

  @Override
  public void inject(ContentActivityView activityView) {
    injectView(activityView);
  }

  private ContentComponent(ScreenModule screenModuleParam,
      MessageErrorDebouncerFactory dataModuleParam, ContentScreen.ContentModule viewModuleParam,
      AppComponent appDependenciesParam) {
    this.screenModule = screenModuleParam;
    this.appDependencies = appDependenciesParam;
    this.dataModule = dataModuleParam;
    this.viewModule = viewModuleParam;
    // All four fields are assigned before initialize, so any later get on a SwitchingProvider
    // finds them set.
    initialize(screenModuleParam, dataModuleParam, viewModuleParam, appDependenciesParam);
  }

  // Creates the dependency selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    private final ContentComponent componentSelf;

    private final int id;

    SwitchingProvider(ContentComponent componentSelf, int id) {
      this.componentSelf = componentSelf;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {

      // Dependencies between ids: 0 needs 1; 1 needs 2, 3, 5 and 7; 3 needs 4; 5 needs 6; 7 needs
      // 3. The event delegate manager (id 3) is therefore requested both by case 1 and by case 7,
      // through the same interactorProvider field.
      switch (id) {
        case 0:
          // The presenter takes the BasePresenterDependency, an image loader and an auth API from
          // AppComponent, and the value ProvidesFactory derives from viewModule.
          return (T) new ContentPresenter(this.componentSelf.dependencyProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getImageLoader()), ProvidesFactory.provide(this.componentSelf.viewModule), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getAuthApi()));

        case 1:
          return (T) BasePresenterDependencyFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getSchedulersProvider()), this.componentSelf.storeProvider.get(), this.componentSelf.interactorProvider.get(), this.componentSelf.settingsProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getActivityHolder()), this.componentSelf.resourcesProvider.get());

        case 2:
          return (T) ActivityScopedNavigatorFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 3:
          return (T) ScreenEventDelegateManagerFactory.provide(this.componentSelf.screenModule, this.componentSelf.repositoryProvider.get());

        case 4:
          return (T) ActivityRouterFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getStorage()));

        case 5:
          return (T) ErrorSubscriberFactory.provide(this.componentSelf.dataModule, this.componentSelf.navigatorProvider.get(), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.getDataStore()), Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()));

        case 6:
          return (T) ScreenScopeFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()));

        case 7:
          return (T) LifecycleSubscriptionHandlerFactory.provide(this.componentSelf.screenModule, Preconditions.checkComponentNotNull(this.componentSelf.appDependencies.activityProvider()), this.componentSelf.interactorProvider.get());

        // Reached only for an id outside 0 to 7, and initialize creates none.
        default:
          throw new AssertionError(id);
      }


    }
  }

  /**
   * Only appDependency is required; build fills any missing module with a new instance. No setter
   * assigns dataModule, so it is always a new MessageErrorDebouncerFactory.
   */
  public static final class Builder {
    private ScreenModule screenModule;

    private MessageErrorDebouncerFactory dataModule;

    private ContentScreen.ContentModule viewModule;

    private AppComponent appDependency;

    private Builder() {
    }

    public Builder appDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    public Builder screenModule(ScreenModule screenModule) {
      this.screenModule = Preconditions.checkNotNull(screenModule);
      return this;
    }

    public Builder viewModule(ContentScreen.ContentModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public ContentScreen.ContentComponent build() {
      if (screenModule == null) {
        this.screenModule = new ScreenModule();
      }
      if (dataModule == null) {
        this.dataModule = new MessageErrorDebouncerFactory();
      }
      if (viewModule == null) {
        this.viewModule = new ContentScreen.ContentModule();
      }
      // This check runs after the defaults are filled in, so of the four inputs only a missing
      // AppComponent stops the build.
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new ContentComponent(screenModule, dataModule, viewModule, appDependency);
    }
  }
}

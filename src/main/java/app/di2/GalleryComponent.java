/*
 * Assembles what a GalleryActivityView needs. Builder.build supplies defaults for three modules
 * and, given an AppComponent, constructs the component, which registers eight ComponentProvider
 * instances wrapped by ScopedProvider.of. Each provider's get uses its index to pick one factory,
 * pulling sibling values through the component's fields and shared services from the AppComponent.
 * inject takes the GalleryPresenter from index 0, whose BasePresenterDependency at index 1 reaches
 * the remaining indices, and hands it to GalleryViewInjector.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.core2.AppComponent;
import app.di.ActivityRouterFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import my.DependencyProvider;
import app.di.support.ScopedProvider;
import ru.surfstudio.android.core.ui.state.ScreenState;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import gallery.GalleryPresenter;
import gallery.GalleryViewInjector;
import is.mdk.app.f_gallery.gallery.GalleryActivityView;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class GalleryComponent implements GalleryScreen.GalleryComponent {

  /**
   * Holds the ScreenState binding, case 2, which is built from the screen module and the
   * AppComponent's storage.
   */
  private DependencyProvider<ScreenState> navigator;

  /**
   * Holds the scope.Companion binding, case 4; only case 3 reads it.
   */
  private DependencyProvider<scope.Companion> interactor;

  /**
   * Holds the ScreenEventDelegateManager binding, case 3, which cases 1 and 7 read.
   */
  private DependencyProvider<ScreenEventDelegateManager> repository;

  /**
   * Holds the SnackbarShower binding, case 6, which is built from the activity provider; only case
   * 5 uses it here.
   */
  private DependencyProvider<SnackbarShower> analytics;

  /**
   * Holds the ErrorHandler binding, case 5, which combines interactorModule, the case 6 value, the
   * data store and the activity provider.
   */
  private DependencyProvider<ErrorHandler> resources;

  /**
   * Holds the ActivityNavigator binding, case 7, which the presenter and the base dependency both
   * read.
   */
  private DependencyProvider<ActivityNavigator> eventBus;

  /**
   * Holds the BasePresenterDependency binding, case 1.
   */
  private DependencyProvider<BasePresenterDependency> dependency;

  /**
   * Holds the GalleryPresenter binding, case 0, which injectView reads.
   */
  private DependencyProvider<GalleryPresenter> galleryService;

  /**
   * Initialized before the constructor body runs, which lets initProviders pass it to every
   * ComponentProvider.
   */
  private final GalleryComponent self = this;

  /**
   * Read only by case 0, which derives a settings router from it.
   */
  private final GalleryScreen.GalleryModule viewModule;

  private final ScreenModule presenterModule;

  private final AppComponent appComponent;

  /**
   * Always the builder's default instance, because Builder has no setter for it; case 5 is its
   * only reader.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * The only way to get a Builder, whose constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the index chosen for each field matters here; the values are resolved later in get, so
   * every field must be assigned before the first get, which the constructor ensures by calling
   * this last.
   */
  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      GalleryScreen.GalleryModule viewModule, AppComponent appComponent) {
    this.navigator = ScopedProvider.of(new ComponentProvider<>(self, 2));
    this.interactor = ScopedProvider.of(new ComponentProvider<>(self, 4));
    this.repository = ScopedProvider.of(new ComponentProvider<>(self, 3));
    this.analytics = ScopedProvider.of(new ComponentProvider<>(self, 6));
    this.resources = ScopedProvider.of(new ComponentProvider<>(self, 5));
    this.eventBus = ScopedProvider.of(new ComponentProvider<>(self, 7));
    this.dependency = ScopedProvider.of(new ComponentProvider<>(self, 1));
    this.galleryService = ScopedProvider.of(new ComponentProvider<>(self, 0));
  }

  /**
   * Returns the same view it was given, after the presenter is attached.
   */
  private GalleryActivityView injectView(GalleryActivityView instance) {
    GalleryViewInjector.injectPresenter(instance, galleryService.get());
    return instance;
  }

  /**
   * Implements GalleryScreen.GalleryComponent by delegating to injectView.
   */
  @Override
  public void inject(GalleryActivityView delegate) {
    injectView(delegate);
  }

  /**
   * The modules are assigned before initProviders so that providers reading them through self see
   * values.
   */
  private GalleryComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      GalleryScreen.GalleryModule viewModule, AppComponent appComponent) {
    this.viewModule = viewModule;
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
    this.interactorModule = interactorModule;
    initProviders(presenterModule, interactorModule, viewModule, appComponent);
  }

  /**
   * One generic class serves all eight bindings; the unchecked cast to T depends on initProviders
   * pairing each field with its matching case.
   */
  private static final class ComponentProvider<T> implements DependencyProvider<T> {

    private final GalleryComponent component;

    private final int index;

    ComponentProvider(GalleryComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    // Creates the binding registered under this provider's index.
    @Override
    public T get() {
      // Example: galleryService.get() runs case 0, which calls dependency.get (case 1) and
      // eventBus.get (case 7). Case 1 in turn reaches cases 2, 3 (through 4), 5 (through 6) and 7.
      switch(index) {
        // Combines the settings router for viewModule, the case 1 and case 7 values, and the crash
        // reporter, getMedi2a and the bus from the AppComponent.
        case 0: @SuppressWarnings("unchecked")
                T result0 = (T) new GalleryPresenter(SettingsRouterModule.provideSettingsRouter(component.viewModule), component.dependency.get(), component.eventBus.get(), checkComponentNotNull(component.appComponent.getCrashReporter()), checkComponentNotNull(component.appComponent.getMedi2a()), checkComponentNotNull(component.appComponent.getRxBus()));
                return result0;
        case 1: @SuppressWarnings("unchecked")
                T result1 = (T) BasePresenterDependencyFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.navigator.get(), component.repository.get(), component.resources.get(), checkComponentNotNull(component.appComponent.getActivityHolder()), component.eventBus.get());
                return result1;
        case 2: @SuppressWarnings("unchecked")
                T result2 = (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getStorage()));
                return result2;
        case 3: @SuppressWarnings("unchecked")
                T result3 = (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.interactor.get());
                return result3;
        case 4: @SuppressWarnings("unchecked")
                T result4 = (T) ActivityRouterFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getStorage()));
                return result4;
        case 5: @SuppressWarnings("unchecked")
                T result5 = (T) ErrorSubscriberFactory.provide(component.interactorModule, component.analytics.get(), checkComponentNotNull(component.appComponent.getDataStore()), checkComponentNotNull(component.appComponent.activityProvider()));
                return result5;
        case 6: @SuppressWarnings("unchecked")
                T result6 = (T) ScreenScopeFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.activityProvider()));
                return result6;
        case 7: @SuppressWarnings("unchecked")
                T result7 = (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.activityProvider()), component.repository.get());
                return result7;
        // Only indices 0 to 7 are registered, so another value signals a mismatch with
        // initProviders.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Gathers the optional modules and the mandatory AppComponent before build creates the
   * component.
   */
  public static final class Builder {

    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private GalleryScreen.GalleryModule viewModule;

    private AppComponent appComponent;

    /**
     * Passes the value through checkNotNull and returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Passes the value through checkNotNull; without this call build uses a new ScreenModule.
     */
    public Builder presenterModule(ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    /**
     * Unset modules get new instances stored back into the builder, so two builds from one builder
     * share them; the AppComponent is checked last because it has no default.
     */
    public GalleryScreen.GalleryComponent build() {
      if (this.presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (this.interactorModule == null) {
        this.interactorModule = new MessageErrorDebouncerFactory();
      }
      if (this.viewModule == null) {
        this.viewModule = new GalleryScreen.GalleryModule();
      }
      checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new GalleryComponent(presenterModule, interactorModule, viewModule, appComponent);
    }

    /**
     * Overrides the default GalleryModule that build would otherwise create.
     */
    public Builder viewModule(GalleryScreen.GalleryModule viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    /**
     * Private so that construction goes through GalleryComponent.builder().
     */
    private Builder() {
    }
  }
}

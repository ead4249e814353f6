/*
 * Provides the graph for an ImageCropActivityView. Builder.build defaults three modules, requires
 * an AppComponent and constructs the component, which registers eight ComponentProvider instances
 * wrapped by ScopedProvider.of. Each provider's get switches on its index to call one factory,
 * reading sibling values through the component's fields and shared objects from the AppComponent.
 * inject hands the view the ImageCropPresenter from index 0, together with the SnackbarShower from
 * index 6, which it passes as the crop callback. The presenter also gets a BitmapSaver, built with
 * the AppComponent's context, on each construction.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import app.crop.injection.CropInjector;
import app.crop.injection.ImageCropPresenter;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ActivityRouterFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import my.DependencyProvider;
import app.di.support.ScopedProvider;
import app.media.BitmapSaver;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class ImageCropComponent implements ImageCropScreen.ImageCropComponent {

  /**
   * Holds the ScreenState binding, case 2, which is built from the screen module and storage.
   */
  private DependencyProvider<ScreenState> navigator;

  /**
   * Holds the scope.Companion binding, case 4, which is made from storage and read by case 3.
   */
  private DependencyProvider<scope.Companion> interactor;

  /**
   * Holds the ScreenEventDelegateManager binding, case 3; the base dependency and the lifecycle
   * factory read it.
   */
  private DependencyProvider<ScreenEventDelegateManager> repository;

  /**
   * Holds the SnackbarShower binding, case 6; case 5 and injectCropCallback both use it.
   */
  private DependencyProvider<SnackbarShower> analytics;

  /**
   * Holds the ErrorHandler binding, case 5.
   */
  private DependencyProvider<ErrorHandler> resources;

  /**
   * Holds the ActivityNavigator binding, case 7, which the presenter receives directly as well as
   * through the base dependency.
   */
  private DependencyProvider<ActivityNavigator> eventBus;

  /**
   * Holds the BasePresenterDependency binding, case 1.
   */
  private DependencyProvider<BasePresenterDependency> dependency;

  /**
   * Holds the ImageCropPresenter binding, case 0, which injectView reads.
   */
  private DependencyProvider<ImageCropPresenter> imageCropPresenter;

  /**
   * Field initializers complete before the constructor body, so self is set by the time
   * initProviders uses it.
   */
  private final ImageCropComponent self = this;

  private final ScreenModule presenterModule;

  private final AppComponent appComponent;

  /**
   * Always the default from Builder.build, because the Builder has no setter for it; only case 5
   * reads it.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * Only case 0 reads it, through ModuleProviderFactory.provideFromModule.
   */
  private final ImageCropScreen.ImageCropModule viewModule;

  /**
   * Private Builder constructor makes this the only entry point.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * No field caches the BitmapSaver, so every call creates one from the AppComponent's context,
   * passed through checkComponentNotNull; case 0 is its only caller.
   */
  private BitmapSaver createImageLoader() {
    return new BitmapSaver(checkComponentNotNull(appComponent.getContext()));
  }

  /**
   * Values are fetched lazily in get, so assignment order is free, but each field must be set
   * before any get, which holds because the constructor calls this last.
   */
  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      ImageCropScreen.ImageCropModule viewModule, AppComponent appComponent) {
    this.navigator = ScopedProvider.of(new ComponentProvider<>(self, 2));
    this.interactor = ScopedProvider.of(new ComponentProvider<>(self, 4));
    this.repository = ScopedProvider.of(new ComponentProvider<>(self, 3));
    this.analytics = ScopedProvider.of(new ComponentProvider<>(self, 6));
    this.resources = ScopedProvider.of(new ComponentProvider<>(self, 5));
    this.eventBus = ScopedProvider.of(new ComponentProvider<>(self, 7));
    this.dependency = ScopedProvider.of(new ComponentProvider<>(self, 1));
    this.imageCropPresenter = ScopedProvider.of(new ComponentProvider<>(self, 0));
  }

  /**
   * Attaches the presenter, then the case 6 value as the crop callback, and returns the same
   * instance.
   */
  private ImageCropActivityView injectView(ImageCropActivityView instance) {
    CropInjector.injectCropPresenter(instance, imageCropPresenter.get());
    CropInjector.injectCropCallback(instance, analytics.get());
    return instance;
  }

  /**
   * Implements ImageCropScreen.ImageCropComponent by delegating to injectView.
   */
  @Override
  public void inject(ImageCropActivityView delegate) {
    injectView(delegate);
  }

  /**
   * The modules are stored before initProviders because the providers read them through self.
   */
  private ImageCropComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      ImageCropScreen.ImageCropModule viewModule, AppComponent appComponent) {
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    initProviders(presenterModule, interactorModule, viewModule, appComponent);
  }

  /**
   * One generic class covers the eight bindings; the cast to T relies on each field's index
   * matching the case that returns its type.
   */
  private static final class ComponentProvider<T> implements DependencyProvider<T> {

    private final ImageCropComponent component;

    private final int index;

    ComponentProvider(ImageCropComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    // Creates the binding registered under this provider's index.
    @Override
    public T get() {
      // Example: imageCropPresenter.get() runs case 0, which calls dependency.get (case 1,
      // reaching cases 2, 3 via 4, 5 via 6, and 7), eventBus.get (case 7) and createImageLoader.
      switch(index) {
        case 0: @SuppressWarnings("unchecked")
                T result0 = (T) new ImageCropPresenter(component.dependency.get(), component.eventBus.get(), ModuleProviderFactory.provideFromModule(component.viewModule), component.createImageLoader());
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
        // Only indices 0 to 7 are registered, so another index means initProviders and this switch
        // disagree.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Holds the optional modules and the required AppComponent until build.
   */
  public static final class Builder {

    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private ImageCropScreen.ImageCropModule viewModule;

    private AppComponent appComponent;

    /**
     * Passes the value through checkNotNull and returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder presenterModule(ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    /**
     * Unset modules are replaced by new instances kept in the builder, so repeated builds share
     * them; the AppComponent is the one input with no fallback.
     */
    public ImageCropScreen.ImageCropComponent build() {
      if (this.presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (this.interactorModule == null) {
        this.interactorModule = new MessageErrorDebouncerFactory();
      }
      if (this.viewModule == null) {
        this.viewModule = new ImageCropScreen.ImageCropModule();
      }
      checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new ImageCropComponent(presenterModule, interactorModule, viewModule, appComponent);
    }

    /**
     * Replaces the ImageCropModule that build would otherwise create.
     */
    public Builder viewModule(ImageCropScreen.ImageCropModule viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    /**
     * Private so that instances come only from ImageCropComponent.builder().
     */
    private Builder() {
    }
  }
}

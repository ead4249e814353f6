/*
 * Builds the graph that injects the image post activity and its two dialogs. Builder.build
 * defaults three modules, requires an AppComponent via Dagger's checkBuilderRequirement, and
 * constructs the component, which registers nine ComponentProvider instances wrapped in
 * DoubleCheck. Each binding is therefore created once per component and shared. The activity gets
 * the ImagePostPresenter from index 0 and the SnackbarShower from index 6. Each dialog gets the
 * ClosePresenter that DelegateProvider.provideComponent returns for the view module and that same
 * cached presenter, so both dialogs act on the presenter the activity holds.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import imagepost.ImagePostInjector;
import app.imagepost.presenter.ImagePostPresenter;
import navigation.ActivityNavigator;
import dialognavigation.DialogNavigator;
import app.newpost.close.CloseDialogFragment;
import close.CloseDialogInjector;
import app.newpost.close.ClosePresenter;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import app.snackbar.SnackbarShower;
import createpost.CreatePostErrorDialog;
import createpost.CreatePostErrorDialogInjector;
import is.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped graph of the image post screen. Besides the activity it injects the close and create-post error
 * dialogs, which act on the activity's presenter.
 */
public final class ImagePostComponent implements ImagePostScreen.ImagePostComponent {

  /**
   * Holds the ScreenState binding, case 2, which is built from the screen module and storage.
   */
  private Provider<ScreenState> navigator;

  /**
   * Holds the scope.Companion binding, case 4; case 3 reads it.
   */
  private Provider<scope.Companion> interactor;

  /**
   * Holds the ScreenEventDelegateManager binding, case 3, which the presenter, the base dependency
   * and the lifecycle factory all share.
   */
  private Provider<ScreenEventDelegateManager> repository;

  /**
   * Holds the SnackbarShower binding, case 6; injectView hands it to the activity and case 5 uses
   * it.
   */
  private Provider<SnackbarShower> analytics;

  /**
   * Holds the ErrorHandler binding, case 5.
   */
  private Provider<ErrorHandler> resources;

  /**
   * Holds the ActivityNavigator binding, case 7.
   */
  private Provider<ActivityNavigator> eventBus;

  /**
   * Holds the BasePresenterDependency binding, case 1.
   */
  private Provider<BasePresenterDependency> dependency;

  /**
   * Holds the DialogNavigator binding, case 8, which ActivityScopedNavigatorProvider builds from
   * the activity provider; only the presenter reads it.
   */
  private Provider<DialogNavigator> pickerService;

  /**
   * Holds the ImagePostPresenter binding, case 0, which the activity and both dialogs share.
   */
  private Provider<ImagePostPresenter> imagePostPresenter;

  /**
   * Initialized before the constructor body, so initProviders can pass it to every
   * ComponentProvider.
   */
  private final ImagePostComponent self = this;

  private final ScreenModule presenterModule;

  private final AppComponent appComponent;

  /**
   * Always the default from Builder.build, because the Builder has no setter for it; only case 5
   * reads it.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * Read by case 0 through DependencyProvider.provide and by createEditorDependency.
   */
  private final ImagePostScreen.ImagePostModule viewModule;

  /**
   * The Builder's constructor is private, so this is how callers obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Indices must match the case numbers in ComponentProvider.get; index 8 is the extra dialog navigator binding
   * this screen adds.
   */
  private void initProviders() {
    this.navigator = DoubleCheck.provider(new ComponentProvider<>(self, 2));
    this.interactor = DoubleCheck.provider(new ComponentProvider<>(self, 4));
    this.repository = DoubleCheck.provider(new ComponentProvider<>(self, 3));
    this.analytics = DoubleCheck.provider(new ComponentProvider<>(self, 6));
    this.resources = DoubleCheck.provider(new ComponentProvider<>(self, 5));
    this.eventBus = DoubleCheck.provider(new ComponentProvider<>(self, 7));
    this.dependency = DoubleCheck.provider(new ComponentProvider<>(self, 1));
    this.pickerService = DoubleCheck.provider(new ComponentProvider<>(self, 8));
    this.imagePostPresenter = DoubleCheck.provider(new ComponentProvider<>(self, 0));
  }

  /**
   * Gives the close dialog a ClosePresenter bound to the cached image post presenter and returns
   * the same dialog.
   */
  private CloseDialogFragment injectEditor(CloseDialogFragment instance) {
    CloseDialogInjector.injectPresenter(instance, createEditorDependency());
    return instance;
  }

  /**
   * Injects the create-post error dialog in the same way as the close dialog.
   */
  private CreatePostErrorDialog injectPostEditor(CreatePostErrorDialog instance) {
    CreatePostErrorDialogInjector.injectPresenter(instance, createEditorDependency());
    return instance;
  }

  /**
   * Attaches the presenter first, then the snackbar shower, and returns the same activity.
   */
  private ImagePostActivity injectView(ImagePostActivity instance) {
    ImagePostInjector.injectPresenter(instance, imagePostPresenter.get());
    ImagePostInjector.injectSnackbarShower(instance, analytics.get());
    return instance;
  }

  /**
   * Nothing caches the result, so each dialog injection calls DelegateProvider.provideComponent
   * again, but each call receives the same DoubleCheck-cached ImagePostPresenter.
   */
  private ClosePresenter createEditorDependency() {
    return DelegateProvider.provideComponent(viewModule, imagePostPresenter.get());
  }

  /**
   * The screen interface calls this for the close dialog, while inject serves the error dialog and
   * the activity.
   */
  @Override
  public void onDialogCreated(CloseDialogFragment delegate) {
    injectEditor(delegate);
  }

  @Override
  public void inject(CreatePostErrorDialog delegate) {
    injectPostEditor(delegate);
  }

  @Override
  public void inject(ImagePostActivity delegate) {
    injectView(delegate);
  }

  /**
   * The modules are stored before initProviders because providers read them through self when get
   * first runs.
   */
  private ImagePostComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      ImagePostScreen.ImagePostModule viewModule, AppComponent appComponent) {
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    initProviders();
  }

  /**
   * One class serves every binding; the index selects the factory, and DoubleCheck caches the
   * result.
   */
  private static final class ComponentProvider<T> implements Provider<T> {

    private final ImagePostComponent component;

    private final int index;

    ComponentProvider(ImagePostComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    // Creates the binding registered under this provider's index.
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Example: the first imagePostPresenter.get() runs case 0, which pulls cases 1, 3, 7 and 8;
      // case 1 then reaches cases 2, 4 and 5, and case 5 reaches 6. DoubleCheck returns those same
      // instances afterwards.
      switch(index) {
        // Dagger's checkNotNullFromComponent throws NullPointerException if any AppComponent
        // getter returns null, so a missing app-wide object fails when the presenter is first
        // created.
        case 0: return (T) new ImagePostPresenter(component.dependency.get(), component.repository.get(), DependencyProvider.provide(component.viewModule), Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), Preconditions.checkNotNullFromComponent(component.appComponent.cameraStorageChecker()), Preconditions.checkNotNullFromComponent(component.appComponent.getMediaUploader()), Preconditions.checkNotNullFromComponent(component.appComponent.getSyncScheduler()), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()), component.eventBus.get(), component.pickerService.get());
        case 1: return (T) BasePresenterDependencyFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.navigator.get(), component.repository.get(), component.resources.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.eventBus.get());
        case 2: return (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        case 3: return (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.interactor.get());
        case 4: return (T) ActivityRouterFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
        case 5: return (T) ErrorSubscriberFactory.provide(component.interactorModule, component.analytics.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 6: return (T) ScreenScopeFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        case 7: return (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.repository.get());
        // This is the only case that the other screens' components do not have; its result reaches
        // the presenter only.
        case 8: return (T) ActivityScopedNavigatorProvider.provide(component.presenterModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
        // Only indices 0 to 8 are registered, so any other value means initProviders and this
        // switch disagree.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Collects the optional modules and the required AppComponent; Dagger's checkNotNull in each
   * setter throws NullPointerException on a null argument.
   */
  public static final class Builder {

    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private ImagePostScreen.ImagePostModule viewModule;

    private AppComponent appComponent;

    /**
     * Returns this so that the setters can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder presenterModule(ScreenModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Unset modules get new instances stored back in the builder, so a second build shares them.
     * checkBuilderRequirement throws IllegalStateException when no AppComponent was set.
     */
    public ImagePostScreen.ImagePostComponent build() {
      if (this.presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (this.interactorModule == null) {
        this.interactorModule = new MessageErrorDebouncerFactory();
      }
      if (this.viewModule == null) {
        this.viewModule = new ImagePostScreen.ImagePostModule();
      }
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new ImagePostComponent(presenterModule, interactorModule, viewModule, appComponent);
    }

    /**
     * Replaces the ImagePostModule that build would otherwise create.
     */
    public Builder viewModule(ImagePostScreen.ImagePostModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Private so that construction starts from ImagePostComponent.builder().
     */
    private Builder() {
    }
  }
}

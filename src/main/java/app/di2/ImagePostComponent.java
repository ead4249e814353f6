package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import debounce.MessageErrorDebouncerProvider;
import values.ActivityRouterFactory;
import values.BasePresenterDependencyFactory;
import values.LifecycleSubscriptionHandlerFactory;
import values.PickerServiceFactory;
import values.ScreenEventDelegateManagerFactory;
import values.ScreenEventHandlerFactory;
import app.di.ScreenModule;
import values.ScreenScopeFactory;
import provider.DependencyProvider;
import app.di.support.ScopedProvider;
import imagepost.ImagePostInjector;
import app.imagepost.presenter.ImagePostPresenter;
import interactor.Interactor;
import activity.ActivityNavigator;
import dialog.DialogNavigator;
import navigation.Navigator;
import app.newpost.close.CloseDialogFragment;
import close.CloseDialogInjector;
import app.newpost.close.ClosePresenter;
import presenter.BaseActivityPresenter;
import event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import createpost.CreatePostErrorDialog;
import createpost.CreatePostErrorDialogInjector;
import is.mdk.app.f_new_post.new_post.imagepost.ImagePostActivity;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Screen-scoped graph for the image post activity and its close and error dialogs; bindings are
 * built lazily and cached per component.
 */
public final class ImagePostComponent implements ImagePostScreen.ImagePostComponent {

  private DependencyProvider<Navigator> navigator;

  private DependencyProvider<Interactor> interactor;

  private DependencyProvider<ScreenEventDelegateManager> repository;

  private DependencyProvider<SnackbarShower> analytics;

  private DependencyProvider<BaseActivityPresenter> resources;

  private DependencyProvider<ActivityNavigator> eventBus;

  private DependencyProvider<BasePresenterDependency> dependency;

  private DependencyProvider<DialogNavigator> pickerService;

  private DependencyProvider<ImagePostPresenter> imagePostPresenter;

  /**
   * Handed to each ComponentProvider so switch cases can reach sibling providers and the modules.
   */
  private final ImagePostComponent self = this;

  private final ScreenModule presenterModule;

  private final AppComponent appComponent;

  private final MessageErrorDebouncerFactory interactorModule;

  private final ImagePostScreen.ImagePostModule viewModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Indices must match the case numbers in ComponentProvider.get; index 8 is the extra picker
   * binding this screen adds.
   */
  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      ImagePostScreen.ImagePostModule viewModule, AppComponent appComponent) {
    this.navigator = ScopedProvider.of(new ComponentProvider<>(self, 2));
    this.interactor = ScopedProvider.of(new ComponentProvider<>(self, 4));
    this.repository = ScopedProvider.of(new ComponentProvider<>(self, 3));
    this.analytics = ScopedProvider.of(new ComponentProvider<>(self, 6));
    this.resources = ScopedProvider.of(new ComponentProvider<>(self, 5));
    this.eventBus = ScopedProvider.of(new ComponentProvider<>(self, 7));
    this.dependency = ScopedProvider.of(new ComponentProvider<>(self, 1));
    this.pickerService = ScopedProvider.of(new ComponentProvider<>(self, 8));
    this.imagePostPresenter = ScopedProvider.of(new ComponentProvider<>(self, 0));
  }

  /**
   * The dialog presenters wrap the activity's scoped presenter, so the dialogs and the activity
   * act on one instance.
   */
  private CloseDialogFragment injectEditor(CloseDialogFragment instance) {
    CloseDialogInjector.injectPresenter(instance, createEditorDependency());
    return instance;
  }

  private CreatePostErrorDialog injectPostEditor(CreatePostErrorDialog instance) {
    CreatePostErrorDialogInjector.injectPresenter(instance, createEditorDependency());
    return instance;
  }

  private ImagePostActivity injectView(ImagePostActivity instance) {
    ImagePostInjector.injectPresenter(instance, imagePostPresenter.get());
    ImagePostInjector.injectSnackbarShower(instance, analytics.get());
    return instance;
  }

  /**
   * Built on every call, but always wraps the same cached imagePostPresenter.
   */
  private ClosePresenter createEditorDependency() {
    return DelegateProvider.provideComponent(viewModule, imagePostPresenter.get());
  }

  /**
   * Called for the close dialog; unlike the other entry points it is not named inject.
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
   * Fields are set before initProviders so lazy lookups never read null.
   */
  private ImagePostComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      ImagePostScreen.ImagePostModule viewModule, AppComponent appComponent) {
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    initProviders(presenterModule, interactorModule, viewModule, appComponent);
  }

  /**
   * One class serves every binding; the index selects the factory, and ScopedProvider caches the
   * result.
   */
  private static final class ComponentProvider<T> implements DependencyProvider<T> {

    private final ImagePostComponent component;

    private final int index;

    ComponentProvider(ImagePostComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    // Creates the binding registered under this provider's index.
    @Override
    public T get() {
      switch(index) {
        case 0: @SuppressWarnings("unchecked")
                T result0 = (T) new ImagePostPresenter((BasePresenterDependency) component.dependency.get(), (ScreenEventDelegateManager) component.repository.get(), ImagePostDependencyProvider.provide(component.viewModule), checkComponentNotNull(component.appComponent.getUserProfileInteractor()), checkComponentNotNull(component.appComponent.getPictureInfoProvider()), checkComponentNotNull(component.appComponent.getMediaInteractor()), checkComponentNotNull(component.appComponent.getPostInteractor()), checkComponentNotNull(component.appComponent.getAnalyticsService()), (ActivityNavigator) component.eventBus.get(), (DialogNavigator) component.pickerService.get());
                return result0;
        case 1: @SuppressWarnings("unchecked")
                T result1 = (T) BasePresenterDependencyFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getSchedulersProvider()), (Navigator) component.navigator.get(), (ScreenEventDelegateManager) component.repository.get(), (BaseActivityPresenter) component.resources.get(), checkComponentNotNull(component.appComponent.getEventBus()), (ActivityNavigator) component.eventBus.get());
                return result1;
        case 2: @SuppressWarnings("unchecked")
                T result2 = (T) ActivityRouterFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getActivityHolder()));
                return result2;
        case 3: @SuppressWarnings("unchecked")
                T result3 = (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, (Interactor) component.interactor.get());
                return result3;
        case 4: @SuppressWarnings("unchecked")
                T result4 = (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getActivityHolder()));
                return result4;
        case 5: @SuppressWarnings("unchecked")
                T result5 = (T) MessageErrorDebouncerProvider.provide(component.interactorModule, (SnackbarShower) component.analytics.get(), checkComponentNotNull(component.appComponent.getResourceProvider()), checkComponentNotNull(component.appComponent.getTertiaryService()));
                return result5;
        case 6: @SuppressWarnings("unchecked")
                T result6 = (T) ScreenScopeFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getTertiaryService()));
                return result6;
        case 7: @SuppressWarnings("unchecked")
                T result7 = (T) ScreenEventHandlerFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getTertiaryService()), (ScreenEventDelegateManager) component.repository.get());
                return result7;
        case 8: @SuppressWarnings("unchecked")
                T result8 = (T) PickerServiceFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getTertiaryService()));
                return result8;
        // Reached only if an index outside 0 to 8 is registered.
        default: throw new AssertionError(index);
      }
    }
  }

  public static final class Builder {

    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private ImagePostScreen.ImagePostModule viewModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder presenterModule(ScreenModule presenterModule) {
      this.presenterModule = checkNotNull(presenterModule);
      return this;
    }

    /**
     * Unset modules get default instances; appComponent has no default.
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
      // Fails at build time, not on first lookup, when appComponent was never set.
      checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new ImagePostComponent(presenterModule, interactorModule, viewModule, appComponent);
    }

    public Builder viewModule(ImagePostScreen.ImagePostModule viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    private Builder() {
    }
  }
}

/*
 * Gives a CommentImageView a CommentImagePresenter built from a shared BasePresenterDependency
 * plus the app's media uploader. Builder collects an AppComponent and optional module objects, and
 * build fills in defaults. The private constructor stores them and registers eight id-keyed
 * SwitchingProviders, each wrapped by ScopedProvider.of. Nothing is resolved until inject.
 * createPresenter then asks binding 0, whose get resolves the other seven bindings through the
 * component's fields before the presenter is constructed.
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
import is.mdk.app.f_post.post.comment_image.CommentImagePresenter;
import is.mdk.app.f_post.post.comment_image.CommentImageView;
import is.mdk.app.f_post.post.comment_image.CommentImageViewInjector;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class CommentImageComponent implements CommentImageWidgetFactory.CommentImageWidgetComponent {
  /**
   * Set before the constructor body runs, which initialize relies on when it hands this reference
   * to each SwitchingProvider.
   */
  private final CommentImageComponent component = this;

  /**
   * Shared by all base-factory cases in SwitchingProvider.get; defaults to a new
   * PresenterComponentBase in build.
   */
  private final PresenterComponentBase appModule;

  /**
   * Its getters run only inside createPresenter and SwitchingProvider.get, each result passing
   * through Preconditions.checkComponentNotNull.
   */
  private final AppComponent appDependency;

  /**
   * Consumed only by case 4; Builder cannot set it, so it is always the default instance build
   * creates.
   */
  private final MessageErrorDebouncerFactory networkModule;

  private DependencyProvider<PersistentScope> repoProvider;

  /**
   * Binding 1, which needs binding 2, the PersistentScope, before it can be built.
   */
  private DependencyProvider<ScreenState> apiProvider;

  private DependencyProvider<ScreenEventDelegateManager> storageProvider;

  private DependencyProvider<ActivityProvider> mapperProvider;

  /**
   * Binding 5, built from appModule, the AppComponent's activity provider and binding 6.
   */
  private DependencyProvider<SnackbarShower> networkProvider;

  private DependencyProvider<ErrorHandler> analyticsProvider;

  /**
   * Binding 7, which reads bindings 3 and 6.
   */
  private DependencyProvider<ActivityNavigator> resourcesProvider;

  /**
   * Binding 0; the presenter reads no other provider of this component.
   */
  private DependencyProvider<BasePresenterDependency> presenterDependencyProvider;

  private CommentImageComponent(PresenterComponentBase appModuleParam,
      MessageErrorDebouncerFactory networkModuleParam, AppComponent appDependencyParam) {
    this.appModule = appModuleParam;
    this.appDependency = appDependencyParam;
    this.networkModule = networkModuleParam;
    initialize(appModuleParam, networkModuleParam, appDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private CommentImagePresenter createPresenter() {
    // Arguments are evaluated left to right, so binding 0 is resolved before getMediaUploader is
    // called; a new presenter results from each call.
    return new CommentImagePresenter(presenterDependencyProvider.get(), Preconditions.checkComponentNotNull(appDependency.getMediaUploader()));
  }

  /**
   * The order of these assignments does not matter, because no get() runs until inject. Each id
   * must still match the case in SwitchingProvider.get that builds the field's type. For example,
   * id 2 builds the widget's PersistentScope and id 1 builds ScreenState.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PresenterComponentBase appModuleParam,
      final MessageErrorDebouncerFactory networkModuleParam,
      final AppComponent appDependencyParam) {
    // Ids 0 to 7 are each used once across these eight fields, one per case in
    // SwitchingProvider.get.
    this.repoProvider = ScopedProvider.of(new SwitchingProvider<>(component, 2));

    this.apiProvider = ScopedProvider.of(new SwitchingProvider<>(component, 1));

    this.storageProvider = ScopedProvider.of(new SwitchingProvider<>(component, 3));

    this.mapperProvider = ScopedProvider.of(new SwitchingProvider<>(component, 6));

    this.networkProvider = ScopedProvider.of(new SwitchingProvider<>(component, 5));

    this.analyticsProvider = ScopedProvider.of(new SwitchingProvider<>(component, 4));

    this.resourcesProvider = ScopedProvider.of(new SwitchingProvider<>(component, 7));

    this.presenterDependencyProvider = ScopedProvider.of(new SwitchingProvider<>(component, 0));
  }

  private CommentImageView injectView(CommentImageView instance) {
    // The first get on any provider runs here, by way of createPresenter.
    CommentImageViewInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(CommentImageView view) {
    // Discards injectView's return value, which is always the view passed in.
    injectView(view);
  }

  /**
   * Every setter stores its argument after Preconditions.checkNotNull and returns this for
   * chaining; appComponent is the one setter build cannot do without.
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
     * Apart from the null check this does nothing; the module is neither stored nor passed on.
     */
    @Deprecated
    public Builder commentImageWidgetModule(CommentImageWidgetFactory.CommentImageWidgetModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Fills appModule and networkModule with new instances when unset, then calls
     * checkBuilderRequirement on appDependency before constructing; the defaults stay in the
     * builder for any later build.
     */
    public CommentImageWidgetFactory.CommentImageWidgetComponent build() {
      if (appModule == null) {
        this.appModule = new PresenterComponentBase();
      }
      if (networkModule == null) {
        this.networkModule = new MessageErrorDebouncerFactory();
      }
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new CommentImageComponent(appModule, networkModule, appDependency);
    }
  }

  // Creates the binding selected by id.
  private static final class SwitchingProvider<T> implements DependencyProvider<T> {
    /**
     * Held so get can reach the component's providers and modules at the time of each call, after
     * initialize has run.
     */
    private final CommentImageComponent component;

    private final int id;

    SwitchingProvider(CommentImageComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Casts to T are unchecked, so the id-to-field pairing set in initialize is the only thing
     * tying each field's declared type to what its case returns.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        // Resolves bindings 1, 3, 4 and 7 in argument order, and through them also reaches 2, 5
        // and 6.
        case 0:  return (T) ProvideBasePresenterDependencyFactory.providePresenterDependency(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.getSchedulersProvider()), component.apiProvider.get(), component.storageProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getActivityHolder()), component.resourcesProvider.get());

        case 1:  return (T) ProvideBaseRepositoryPresenterFactory.provideRepositoryPresenter(component.appModule, component.repoProvider.get());

        case 2:  return (T) ProvideBaseMapperFactory.provideMapper(component.appModule);

        case 3:  return (T) ProvideBaseRouterFactory.provideRouter(component.appModule);

        // Resolving the ErrorHandler needs binding 5 and therefore binding 6.
        case 4:  return (T) ErrorSubscriberFactory.provide(component.networkModule, component.networkProvider.get(), Preconditions.checkComponentNotNull(component.appDependency.getDataStore()), Preconditions.checkComponentNotNull(component.appDependency.activityProvider()));

        case 5:  return (T) ProvideBaseViewStateFactory.provideViewState(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.mapperProvider.get());

        case 6:  return (T) ProvideBaseNavigatorFactory.provideNavigator(component.appModule);

        // Binding 0 requests this binding only after it has resolved bindings 1, 3 and 4.
        case 7:  return (T) ProvideBaseInteractorFactory.provideInteractor(component.appModule, Preconditions.checkComponentNotNull(component.appDependency.activityProvider()), component.storageProvider.get(), component.mapperProvider.get());

        // An unregistered id fails here, with the id as the message.
        default: throw new AssertionError(id);
      }
    }
  }
}

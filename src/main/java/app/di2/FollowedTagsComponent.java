/*
 * Wires the objects that a FollowedTagsActivityView needs. A Builder collects or defaults three
 * modules and requires an AppComponent, and the constructor then registers seven ComponentProvider
 * instances, each wrapped by ScopedProvider.of. Each ComponentProvider keeps the component and an
 * index. Its get switches on that index to call one factory, reading other bindings through the
 * component's provider fields and app-wide objects from the AppComponent, so resolving the
 * BasePresenterDependency at index 0 reaches every other index. Each inject call gives the view a
 * newly built FollowedTagsPresenter made from that dependency and ActivityDependencyProvider's
 * result for the view module.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import app.boards.FollowedTagsPresenter;
import boards.FollowedTagsViewInjector;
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
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import app.snackbar.SnackbarShower;
import is.mdk.app.f_profile.follow.tags.FollowedTagsActivityView;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class FollowedTagsComponent implements FollowedTagsScreen.FollowedTagsComponent {

  /**
   * Holds the ScreenState binding, case 1 of ComponentProvider.get, which
   * ActivityScopedNavigatorFactory builds from the case 3 value.
   */
  private DependencyProvider<ScreenState> navigator;

  /**
   * Holds the scope.Companion binding, case 3, which ActivityRouterFactory builds from the
   * AppComponent's storage; cases 1 and 2 both read it.
   */
  private DependencyProvider<scope.Companion> interactor;

  /**
   * Holds the ScreenEventDelegateManager binding, case 2; case 0 reads it and so does the
   * lifecycle factory in case 6.
   */
  private DependencyProvider<ScreenEventDelegateManager> repository;

  /**
   * Holds the SnackbarShower binding, case 5, which ScreenScopeFactory builds from the activity
   * provider; case 4 needs it.
   */
  private DependencyProvider<SnackbarShower> analytics;

  /**
   * Holds the ErrorHandler binding, case 4, which is built from interactorModule, the case 5
   * value, the data store and the activity provider.
   */
  private DependencyProvider<ErrorHandler> resources;

  /**
   * Holds the ActivityNavigator binding, case 6, which LifecycleSubscriptionHandlerFactory builds.
   */
  private DependencyProvider<ActivityNavigator> eventBus;

  /**
   * Holds the BasePresenterDependency binding, case 0, which combines cases 1, 2, 4 and 6 with the
   * AppComponent's schedulers and activity holder.
   */
  private DependencyProvider<BasePresenterDependency> dependency;

  /**
   * Field initializers run before the constructor body, so self is already set when initProviders
   * hands it to each ComponentProvider.
   */
  private final FollowedTagsComponent self = this;

  /**
   * Passed to every factory except the error subscriber; Builder.build creates a new ScreenModule
   * when none was given.
   */
  private final ScreenModule presenterModule;

  /**
   * Source of app-wide objects such as storage, data store and activity provider; Builder.build
   * gives it no default.
   */
  private final AppComponent appComponent;

  /**
   * Always the instance that Builder.build creates, because Builder has no setter for it; only
   * case 4 reads it.
   */
  private final MessageErrorDebouncerFactory interactorModule;

  /**
   * Read only by createPresenterDependency.
   */
  private final FollowedTagsScreen.FollowedTagsModule viewModule;

  /**
   * The presenter has no provider field, so every call constructs a new FollowedTagsPresenter
   * around the value from dependency.get().
   */
  private FollowedTagsPresenter createPresenterDependency() {
    return new FollowedTagsPresenter(dependency.get(), ActivityDependencyProvider.provide(viewModule));
  }

  /**
   * The only way to get a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers read the component's fields only when get runs, so the assignment order here does
   * not matter, but every field must be set before the first get; the constructor runs this last
   * and nothing calls get before then.
   */
  private void initProviders(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      FollowedTagsScreen.FollowedTagsModule viewModule, AppComponent appComponent) {
    this.navigator = ScopedProvider.of(new ComponentProvider<>(self, 1));
    this.interactor = ScopedProvider.of(new ComponentProvider<>(self, 3));
    this.repository = ScopedProvider.of(new ComponentProvider<>(self, 2));
    this.analytics = ScopedProvider.of(new ComponentProvider<>(self, 5));
    this.resources = ScopedProvider.of(new ComponentProvider<>(self, 4));
    this.eventBus = ScopedProvider.of(new ComponentProvider<>(self, 6));
    this.dependency = ScopedProvider.of(new ComponentProvider<>(self, 0));
  }

  /**
   * Passes the new presenter to FollowedTagsViewInjector.injectPresenter and returns the same view
   * instance.
   */
  private FollowedTagsActivityView injectView(FollowedTagsActivityView instance) {
    FollowedTagsViewInjector.injectPresenter(instance, createPresenterDependency());
    return instance;
  }

  /**
   * Entry point declared by FollowedTagsScreen.FollowedTagsComponent; calling it twice injects two
   * different presenters.
   */
  @Override
  public void inject(FollowedTagsActivityView delegate) {
    injectView(delegate);
  }

  /**
   * The modules are stored first because initProviders creates providers that read them through
   * self.
   */
  private FollowedTagsComponent(ScreenModule presenterModule,
      MessageErrorDebouncerFactory interactorModule,
      FollowedTagsScreen.FollowedTagsModule viewModule, AppComponent appComponent) {
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
    this.interactorModule = interactorModule;
    this.viewModule = viewModule;
    initProviders(presenterModule, interactorModule, viewModule, appComponent);
  }

  /**
   * One generic class serves all seven bindings. The unchecked cast to T holds only while each
   * field in initProviders is paired with the index whose case returns that field's type.
   */
  private static final class ComponentProvider<T> implements DependencyProvider<T> {

    private final FollowedTagsComponent component;

    private final int index;

    ComponentProvider(FollowedTagsComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    // Creates the binding registered under this provider's index.
    @Override
    public T get() {
      // Example: dependency.get() runs case 0, which calls navigator.get (case 1, reaching case
      // 3), repository.get (case 2), resources.get (case 4, reaching case 5) and eventBus.get
      // (case 6, reaching case 2).
      switch(index) {
        case 0: @SuppressWarnings("unchecked")
                T result0 = (T) BasePresenterDependencyFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.navigator.get(), component.repository.get(), component.resources.get(), checkComponentNotNull(component.appComponent.getActivityHolder()), component.eventBus.get());
                return result0;
        case 1: @SuppressWarnings("unchecked")
                T result1 = (T) ActivityScopedNavigatorFactory.provide(component.presenterModule, component.interactor.get());
                return result1;
        case 2: @SuppressWarnings("unchecked")
                T result2 = (T) ScreenEventDelegateManagerFactory.provide(component.presenterModule, component.interactor.get());
                return result2;
        case 3: @SuppressWarnings("unchecked")
                T result3 = (T) ActivityRouterFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.getStorage()));
                return result3;
        case 4: @SuppressWarnings("unchecked")
                T result4 = (T) ErrorSubscriberFactory.provide(component.interactorModule, component.analytics.get(), checkComponentNotNull(component.appComponent.getDataStore()), checkComponentNotNull(component.appComponent.activityProvider()));
                return result4;
        case 5: @SuppressWarnings("unchecked")
                T result5 = (T) ScreenScopeFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.activityProvider()));
                return result5;
        case 6: @SuppressWarnings("unchecked")
                T result6 = (T) LifecycleSubscriptionHandlerFactory.provide(component.presenterModule, checkComponentNotNull(component.appComponent.activityProvider()), component.repository.get());
                return result6;
        // Only indices 0 to 6 are registered, so reaching this means initProviders and this switch
        // disagree.
        default: throw new AssertionError(index);
      }
    }
  }

  /**
   * Collects the optional screen and view modules and the required AppComponent, then creates the
   * component in build.
   */
  public static final class Builder {

    private ScreenModule presenterModule;

    private MessageErrorDebouncerFactory interactorModule;

    private FollowedTagsScreen.FollowedTagsModule viewModule;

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
     * Each module left unset gets a new instance stored back in the builder, so a second build
     * reuses those same instances. The AppComponent is checked last, because it is the only input
     * without a default.
     */
    public FollowedTagsScreen.FollowedTagsComponent build() {
      if (this.presenterModule == null) {
        this.presenterModule = new ScreenModule();
      }
      if (this.interactorModule == null) {
        this.interactorModule = new MessageErrorDebouncerFactory();
      }
      if (this.viewModule == null) {
        this.viewModule = new FollowedTagsScreen.FollowedTagsModule();
      }
      checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new FollowedTagsComponent(presenterModule, interactorModule, viewModule, appComponent);
    }

    /**
     * Replaces the FollowedTagsModule that build would otherwise create.
     */
    public Builder viewModule(FollowedTagsScreen.FollowedTagsModule viewModule) {
      this.viewModule = checkNotNull(viewModule);
      return this;
    }

    /**
     * Private so that instances come only from FollowedTagsComponent.builder().
     */
    private Builder() {
    }
  }
}

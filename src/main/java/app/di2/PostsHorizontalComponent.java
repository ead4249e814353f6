/*
 * Builds the dependency graph for the horizontal posts screen and binds its presenter into a
 * PostsHorizontalActivityView. Its eight bindings are PostsHorizontalProvider instances keyed by
 * id and wrapped in DoubleCheck, so each is created on first request and then reused; inject
 * triggers the chain by asking for the presenter. The presenter takes a route from the horizontal
 * module, the shared presenter dependency, and a sync scheduler, schedulers provider and event bus
 * from the AppComponent. Only the AppComponent must be passed to the builder; the ScreenModule,
 * MessageErrorDebouncerFactory and horizontal module get defaults.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.posts.horizontal.PostsHorizontalPresenter;
import app.posts.horizontal.PostsHorizontalViewBinder;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.app.f_post.post.horizontal.PostsHorizontalActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class PostsHorizontalComponent implements PostsHorizontalScreen.PostsHorizontalComponent {
    private final PostsHorizontalComponent self = this;
    /**
     * Screen state (id 2), built from storage without the scope.
     */
    private Provider <ScreenState> repositoryProvider;
    /**
     * Scope (id 4), used only by the event delegate manager (id 3).
     */
    private Provider <scope.Companion> sessionProvider;
    /**
     * Event delegate manager (id 3); both the presenter dependency and the activity navigator (id
     * 7) receive this one instance.
     */
    private Provider <ScreenEventDelegateManager> networkProvider;
    /**
     * Snackbar shower (id 6), consumed by the error handler (id 5).
     */
    private Provider <SnackbarShower> analyticsProvider;
    private Provider <ErrorHandler> cacheProvider;
    /**
     * Activity navigator (id 7), fed into the presenter dependency.
     */
    private Provider <ActivityNavigator> settingsProvider;
    private Provider <BasePresenterDependency> presenterDependencyProvider;
    private Provider <PostsHorizontalPresenter> presenterProvider;
    /**
     * Read directly by the presenter case to obtain its route.
     */
    private final PostsHorizontalScreen.PostsHorizontalModule horizontalModule;
    private final ScreenModule dataModule;
    private final AppComponent appComponent;
    /**
     * Has no builder setter, so build() always supplies a default instance.
     */
    private final MessageErrorDebouncerFactory postsModule;

    private PostsHorizontalComponent(ScreenModule dataModule,
            MessageErrorDebouncerFactory postsModule,
            PostsHorizontalScreen.PostsHorizontalModule horizontalModule, AppComponent appComponent) {
        this.horizontalModule = horizontalModule;
        this.dataModule = dataModule;
        this.appComponent = appComponent;
        this.postsModule = postsModule;
        // Invoked after all fields are stored; provider get() calls read them later through the
        // component reference.
        initialize(dataModule, postsModule, horizontalModule, appComponent);
    }

    public static PostsHorizontalComponentBuilder builder() {
        return new PostsHorizontalComponentBuilder();
    }

    private PostsHorizontalActivityView attachPresenter(
            PostsHorizontalActivityView instance) {
        // Memoized presenter: several views injected through one component share it.
        PostsHorizontalViewBinder.setPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PostsHorizontalActivityView postsHorizontalActivityView) {
        this.attachPresenter(postsHorizontalActivityView);
    }

    private void initialize(final ScreenModule dataModule,
            final MessageErrorDebouncerFactory postsModule,
            final PostsHorizontalScreen.PostsHorizontalModule horizontalModule,
            final AppComponent appComponent) {
        // Assignments may come in any order, because a provider looks up its siblings only when
        // get() runs; the id numbering belongs to this class alone.
        this.repositoryProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 2));
        this.sessionProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 4));
        this.networkProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 3));
        this.analyticsProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 6));
        this.cacheProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 5));
        this.settingsProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 7));
        this.presenterDependencyProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 1));
        this.presenterProvider = DoubleCheck
                .provider(new PostsHorizontalComponent.PostsHorizontalProvider<>(this, 0));
    }

    public static final class PostsHorizontalComponentBuilder {
        private ScreenModule dataModule;
        private MessageErrorDebouncerFactory postsModule;
        private PostsHorizontalScreen.PostsHorizontalModule horizontalModule;
        private AppComponent appComponent;

        public PostsHorizontalComponentBuilder setAppComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException for a null argument, so the error appears
            // at the call site.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PostsHorizontalComponentBuilder setDataModule(ScreenModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * Creates default modules for anything unset, then checkBuilderRequirement throws
         * IllegalStateException if there is no AppComponent.
         */
        public PostsHorizontalScreen.PostsHorizontalComponent build() {
            if (dataModule == null) {
                dataModule = new ScreenModule();
            }

            if (postsModule == null) {
                postsModule = new MessageErrorDebouncerFactory();
            }

            if (horizontalModule == null) {
                horizontalModule = new PostsHorizontalScreen.PostsHorizontalModule();
            }

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PostsHorizontalComponent(
                    dataModule, postsModule, horizontalModule, appComponent
            );
        }

        public PostsHorizontalComponentBuilder setHorizontalModule(
                PostsHorizontalScreen.PostsHorizontalModule horizontalModule) {
            // Null is refused immediately with NullPointerException.
            this.horizontalModule = Preconditions.checkNotNull(horizontalModule);
            return this;
        }

        private PostsHorizontalComponentBuilder() {
        }
    }

    // Creates the binding selected by its id on first request.
    private static final class PostsHorizontalProvider<T> implements Provider <T> {
        private final PostsHorizontalComponent component;
        /**
         * Selects the case in get(); only 0 to 7 are assigned, and other values throw
         * AssertionError.
         */
        private final int provider;

        PostsHorizontalProvider(PostsHorizontalComponent component, int provider) {
            this.component = component;
            this.provider = provider;
        }

        @Override
        public T get() {
            // Every case builds a new object; reuse is provided only by the DoubleCheck wrappers
            // in initialize.
            switch(provider) {
                case 0:
                    // The route comes from the static HorizontalRouterModule method, called
                    // directly and not cached apart from the memoized presenter. The schedulers
                    // provider is fetched from the AppComponent here and again in case 1, so
                    // whether both calls yield one object depends on the AppComponent.
                    return (T) new PostsHorizontalPresenter(
                            HorizontalRouterModule.provideHorizontalRouter(component.horizontalModule),
                            component.presenterDependencyProvider.get(),
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getSyncScheduler()),
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getSchedulersProvider()),
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getRxBus()));
                case 1:
                    // Asking for ids 2, 3, 5 and 7 here means the presenter dependency brings
                    // every other binding of this component into being.
                    return (T) BasePresenterDependencyFactory.
                            provide(
                                    component.dataModule,
                                    Preconditions.checkNotNullFromComponent(
                                            component.appComponent.getSchedulersProvider()),
                                    component.repositoryProvider.get(),
                                    component.networkProvider.get(),
                                    component.cacheProvider.get(),
                                    Preconditions.checkNotNullFromComponent(
                                            component.appComponent.getActivityHolder()),
                                    component.settingsProvider.get()
                            );
                case 2:
                    // Storage from the AppComponent, null-checked by checkNotNullFromComponent,
                    // which throws NullPointerException on null.
                    return (T) ActivityScopedNavigatorFactory.provide(
                            component.dataModule,
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getStorage()));
                case 3:
                    // Pulls the scope from id 4, creating it on the first request.
                    return (T) ScreenEventDelegateManagerFactory
                            .provide(
                                    component.dataModule, component.sessionProvider.get()
                            );
                case 4:
                    // The scope is also built from storage, through a separate AppComponent call
                    // from case 2.
                    return (T) ActivityRouterFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getStorage()
                            ));
                case 5:
                    // Error handler assembled from the debouncer module, the snackbar shower (id
                    // 6), the data store and the activity provider.
                    return (T) ErrorSubscriberFactory
                            .provide(component.postsModule,
                                    component.analyticsProvider.get(),
                                    Preconditions.checkNotNullFromComponent(
                                            component.appComponent.getDataStore()),
                                    Preconditions.checkNotNullFromComponent(
                                            component.appComponent.activityProvider()));
                case 6:
                    // Snackbar shower from the ScreenModule and the activity provider.
                    return (T) ScreenScopeFactory.provide(
                            component.dataModule,
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.activityProvider()));
                case 7:
                    // Uses the memoized event delegate manager from id 3.
                    return (T) LifecycleSubscriptionHandlerFactory
                            .provide(component.dataModule,
                                    Preconditions.checkNotNullFromComponent(
                                            component.appComponent.activityProvider()),
                                    component.networkProvider.get()
                            );
                default:
                    // Reached only by an id outside 0 to 7.
                    throw new AssertionError(provider);
            }
        }
    }
}

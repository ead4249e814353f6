/*
 * Builds the dependency graph for the post screen and binds its presenter into a PostActivityView.
 * Eight PostProvider instances, each wrapped by DoubleCheck and selected by an id, create bindings
 * lazily and reuse them. Requesting the presenter in inject pulls in the presenter dependency (id
 * 1) and, through it, the rest. Besides the shared screen services, the presenter receives a route
 * from the post module, the activity navigator, and the fragment navigator and event bus from the
 * AppComponent. The builder requires an AppComponent and supplies default modules for everything
 * else.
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
import app.post2.PostPresenter;
import app.post2.PostViewBinder;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.app.f_post.PostActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class PostComponent implements PostScreen.PostComponent {
    private final PostComponent self = this;
    /**
     * Screen state (id 2), built from the AppComponent's storage.
     */
    private Provider <ScreenState> repositoryProvider;
    /**
     * Scope (id 4), read by the event delegate manager (id 3).
     */
    private Provider <scope.Companion> sessionProvider;
    private Provider <ScreenEventDelegateManager> networkProvider;
    private Provider <SnackbarShower> analyticsProvider;
    private Provider <ErrorHandler> cacheProvider;
    /**
     * Activity navigator (id 7); the presenter gets it both directly and inside the presenter
     * dependency, as one instance.
     */
    private Provider <ActivityNavigator> settingsProvider;
    private Provider <BasePresenterDependency> presenterDependencyProvider;
    private Provider <PostPresenter> presenterProvider;
    /**
     * Not settable through the builder, so it is always the default created in build().
     */
    private final MessageErrorDebouncerFactory postModule;
    /**
     * Source of the route handed to the presenter via ProfileRouterModule.
     */
    private final PostScreen.PostModule postModuleComponent;
    private final AppComponent appComponent;
    private final ScreenModule dataModule;

    private PostComponent(ScreenModule dataModule, MessageErrorDebouncerFactory postModule,
            PostScreen.PostModule postModuleComponent, AppComponent appComponent) {
        this.dataModule = dataModule;
        this.appComponent = appComponent;
        this.postModule = postModule;
        this.postModuleComponent = postModuleComponent;
        // Comes after the field assignments, because provider get() calls read those fields
        // through the component reference.
        initialize(dataModule, postModule, postModuleComponent, appComponent);
    }

    public static PostComponentBuilder builder() {
        return new PostComponentBuilder();
    }

    private PostActivityView attachPresenter(PostActivityView instance) {
        // The presenter is memoized, so repeated injections through one component reuse it.
        PostViewBinder.setPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PostActivityView postActivityView) {
        this.attachPresenter(postActivityView);
    }

    private void initialize(final ScreenModule dataModule,
            final MessageErrorDebouncerFactory postModule,
            final PostScreen.PostModule postModuleComponent,
            final AppComponent appComponent) {
        // Any order works, since providers resolve siblings only in get(); the second argument is
        // the case number below.
        this.repositoryProvider = DoubleCheck.provider(new PostComponent.PostProvider<>(this, 2));
        this.sessionProvider = DoubleCheck.provider(new PostComponent.PostProvider<>(this, 4));
        this.networkProvider = DoubleCheck.provider(new PostComponent.PostProvider<>(this, 3));
        this.analyticsProvider = DoubleCheck.provider(new PostComponent.PostProvider<>(this, 6));
        this.cacheProvider = DoubleCheck.provider(new PostComponent.PostProvider<>(this, 5));
        this.settingsProvider = DoubleCheck.provider(new PostComponent.PostProvider<>(this, 7));
        this.presenterDependencyProvider = DoubleCheck
                .provider(new PostComponent.PostProvider<>(this, 1));
        this.presenterProvider = DoubleCheck
                .provider(new PostComponent.PostProvider<>(this, 0));
    }

    public static final class PostComponentBuilder {
        private ScreenModule dataModule;
        private MessageErrorDebouncerFactory postModule;
        private PostScreen.PostModule postModuleComponent;
        private AppComponent appComponent;

        public PostComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PostComponentBuilder setDataModule(ScreenModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * Default modules fill any gaps, then checkBuilderRequirement throws IllegalStateException
         * if setAppComponent was skipped.
         */
        public PostScreen.PostComponent build() {
            if (dataModule == null) {
                dataModule = new ScreenModule();
            }

            if (postModule == null) {
                postModule = new MessageErrorDebouncerFactory();
            }

            if (postModuleComponent == null) {
                postModuleComponent = new PostScreen.PostModule();
            }

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PostComponent(
                    dataModule, postModule, postModuleComponent, appComponent
            );
        }

        public PostComponentBuilder setPostModule(PostScreen.PostModule postModuleComponent) {
            // Null fails here with NullPointerException rather than at build time.
            this.postModuleComponent = Preconditions.checkNotNull(postModuleComponent);
            return this;
        }

        private PostComponentBuilder() {
        }
    }

    // Creates the binding selected by its id on first request.
    private static final class PostProvider<T> implements Provider<T> {
        private final PostComponent component;
        /**
         * Case number for get(); initialize uses 0 to 7, and other values throw AssertionError.
         */
        private final int provider;

        PostProvider(PostComponent component, int provider) {
            this.component = component;
            this.provider = provider;
        }

        @Override
        public T get() {
            switch(provider) {
                case 0:
                    // The route comes from calling the static ProfileRouterModule method directly,
                    // so it is not cached on its own; it is computed once only because the
                    // presenter itself is memoized. The fragment navigator and event bus are
                    // null-checked AppComponent values.
                    return (T) new PostPresenter(
                            component.presenterDependencyProvider.get(),
                            ProfileRouterModule.provideProfileRouter(component.postModuleComponent),
                            component.settingsProvider.get(),
                            Preconditions.checkNotNullFromComponent(component.appComponent.fragmentNavigator()),
                            Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()));
                case 1: {
                    // Requesting ids 2, 3, 5 and 7 here causes every other binding (2 to 7) to be
                    // created.
                    return (T) BasePresenterDependencyFactory
                            .provide(
                                    component.dataModule,
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()),
                                    component.repositoryProvider.get(),
                                    component.networkProvider.get(),
                                    component.cacheProvider.get(),
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()),
                                    component.settingsProvider.get());
                }
                case 2:
                    // The screen state depends only on storage; ids 2 and 4 both read storage from
                    // the AppComponent, each through its own call.
                    return (T) ActivityScopedNavigatorFactory
                            .provide(component.dataModule,
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
                // Pulls the memoized scope from case 4.
                case 3:
                    return (T) ScreenEventDelegateManagerFactory
                            .provide(
                                    component.dataModule, component.sessionProvider.get());
                case 4:
                    // The scope is created from storage; checkNotNullFromComponent throws
                    // NullPointerException if the AppComponent returns null.
                    return (T) ActivityRouterFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
                case 5:
                    // Error handler from the debouncer module, the snackbar shower (id 6), the
                    // data store and the activity provider.
                    return (T) ErrorSubscriberFactory.provide(component.postModule,
                            component.analyticsProvider.get(),
                            Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()),
                            Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 6:
                    // Snackbar shower built from the ScreenModule and the AppComponent's activity
                    // provider.
                    return (T) ScreenScopeFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 7:
                    // Shares the memoized event delegate manager (id 3) with the presenter
                    // dependency.
                    return (T) LifecycleSubscriptionHandlerFactory.provide(
                            component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()),
                            component.networkProvider.get());
                default:
                    throw new AssertionError(provider);
            }
        }
    }
}

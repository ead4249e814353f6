/*
 * Wires the full-screen video screen's object graph and injects its presenter into
 * VideoFullScreenActivityView. The Builder collects an AppComponent and optional modules, and the
 * constructor fills eight memoized providers, each driven by a SwitchingProvider id. The presenter
 * takes just the BasePresenterDependency and a value from its screen module. Building it still
 * creates the whole base chain: screen state, event delegate manager, error handler, snackbar
 * shower and navigator. Every binding is made at most once per component.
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
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import app.video.VideoFullScreenBinder;
import app.video.VideoFullScreenPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import is.mdk.app.f_post.post.video.VideoFullScreenActivityView;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class VideoFullScreenActivityComponent implements VideoFullScreenScreen.VideoFullScreenComponent {
    /**
     * ScreenState from id 2, created from the screen module and AppComponent storage for the
     * BasePresenterDependency.
     */
    private Provider<ScreenState> interactorProvider;

    /**
     * scope.Companion from id 4; consumed only by id 3.
     */
    private Provider<scope.Companion> viewStateProvider;

    /**
     * ScreenEventDelegateManager from id 3, shared by the BasePresenterDependency and the
     * ActivityNavigator.
     */
    private Provider<ScreenEventDelegateManager> loggerProvider;

    /**
     * SnackbarShower from id 6; the error handler of id 5 is its only reader here.
     */
    private Provider<SnackbarShower> routerProvider;

    private Provider<ErrorHandler> analyticsProvider;

    /**
     * ActivityNavigator from id 7; unlike some screens, the presenter gets it only through its
     * BasePresenterDependency.
     */
    private Provider<ActivityNavigator> userProvider;

    private Provider<BasePresenterDependency> presenterDependencyProvider;

    private Provider<VideoFullScreenPresenter> presenterProvider;

    /**
     * Lets every SwitchingProvider read this component's fields at the moment its get() runs.
     */
    private final VideoFullScreenActivityComponent self = this;

    private final ScreenModule appModule;

    private final AppComponent appComponent;

    /**
     * The Builder has no setter for this, so build() always makes a new one.
     */
    private final MessageErrorDebouncerFactory networkModule;

    /**
     * Read only by the presenter binding, through VideoFullScreenModuleProvider.provide.
     */
    private final VideoFullScreenScreen.VideoFullScreenModule videoFullScreenModule;

    private VideoFullScreenActivityComponent(ScreenModule appModuleParam,
        MessageErrorDebouncerFactory networkModuleParam,
        VideoFullScreenScreen.VideoFullScreenModule videoFullScreenModuleParam, AppComponent appComponentParam) {
        this.appModule = appModuleParam;
        this.appComponent = appComponentParam;
        this.networkModule = networkModuleParam;
        this.videoFullScreenModule = videoFullScreenModuleParam;
        // Runs from the constructor, so all providers exist before inject can be called.
        initialize(appModuleParam, networkModuleParam, videoFullScreenModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck wrapper calls its SwitchingProvider once and returns the cached object
     * afterwards. Because fields are read lazily in get(), they only need to be assigned before
     * the first inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScreenModule appModuleParam,
        final MessageErrorDebouncerFactory networkModuleParam,
        final VideoFullScreenScreen.VideoFullScreenModule videoFullScreenModuleParam,
        final AppComponent appComponentParam) {
        this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
        this.viewStateProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 4));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 3));
        this.routerProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
        this.userProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<VideoFullScreenPresenter>(self, 0));
    }

    /**
     * The presenter is the only binding, and requesting it builds the other seven bindings through
     * the provider chain.
     */
    private VideoFullScreenActivityView injectVideoView(VideoFullScreenActivityView instance) {
        VideoFullScreenBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(VideoFullScreenActivityView view) {
        injectVideoView(view);
    }

    public static final class Builder {
        private ScreenModule appModule;

        private MessageErrorDebouncerFactory networkModule;

        private VideoFullScreenScreen.VideoFullScreenModule videoFullScreenModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // dagger's checkNotNull throws NullPointerException at once on a null argument.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Absent modules become default instances. An absent AppComponent makes
         * checkBuilderRequirement throw IllegalStateException, since most bindings read services
         * from it.
         */
        public VideoFullScreenScreen.VideoFullScreenComponent build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (networkModule == null) {
                this.networkModule = new MessageErrorDebouncerFactory();
            }
            if (videoFullScreenModule == null) {
                this.videoFullScreenModule = new VideoFullScreenScreen.VideoFullScreenModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new VideoFullScreenActivityComponent(appModule, networkModule, videoFullScreenModule, appComponent);
        }

        /**
         * Replaces the default module; null is rejected with NullPointerException.
         */
        public Builder videoFullScreenModule(VideoFullScreenScreen.VideoFullScreenModule videoFullScreenModule) {
            this.videoFullScreenModule = Preconditions.checkNotNull(videoFullScreenModule);
            return this;
        }
    }

    /**
     * One class backs all eight bindings, and the id from initialize selects the switch case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final VideoFullScreenActivityComponent component;

        private final int id;

        SwitchingProvider(VideoFullScreenActivityComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // AppComponent values are null-checked when each case first runs, so a null getter
            // fails during the first inject. The unchecked cast relies on the id-to-type pairing
            // in initialize.
            switch (id) {
            case 0: // VideoFullScreenPresenter
            // Resolving id 1 here creates ids 2 through 7 in argument order before the screen
            // module value is read.
            return (T) new VideoFullScreenPresenter(component.presenterDependencyProvider.get(), VideoFullScreenModuleProvider.provide(component.videoFullScreenModule));

            case 1: // BasePresenterDependency
            // Left-to-right evaluation builds id 3 before id 7, so id 7's loggerProvider call
            // returns the cached manager.
            return (T) BasePresenterDependencyFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.loggerProvider.get(), component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.userProvider.get());

            case 2: // ScreenEventHandler
            return (T) ActivityScopedNavigatorFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 3: // ScreenEventDelegateManager
            return (T) ScreenEventDelegateManagerFactory.provide(component.appModule, component.viewStateProvider.get());

            case 4: // ScreenEventDelegate
            return (T) ActivityRouterFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 5: // ScreenState
            // The routerProvider call creates id 6 the first time this case runs.
            return (T) ErrorSubscriberFactory.provide(component.networkModule, component.routerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 6: // SnackbarShower
            return (T) ScreenScopeFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 7: // ActivityNavigator
            return (T) LifecycleSubscriptionHandlerFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.loggerProvider.get());

            default:
            // Only ids 0 to 7 are created in initialize; any other id ends here.
            throw new AssertionError(id);
            }
        }
    }
}

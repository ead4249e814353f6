/*
 * Wires the user-top screen's object graph and injects its presenter into UserTopActivityView. The
 * Builder gathers an AppComponent and optional modules, then the constructor fills eight memoized
 * providers, each backed by a SwitchingProvider id. The first inject requests the presenter, which
 * pulls the BasePresenterDependency chain and a few AppComponent services. AppComponent values are
 * passed through the app's own Preconditions.checkComponentNotNull as they are read. Each binding
 * is built at most once per component.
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
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import app.usertop.UserTopActivityBinder;
import app.usertop.UserTopPresenter;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import is.mdk.app.f_leaderboard.UserTopActivityView;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class UserTopActivityComponent implements UserTopScreen.Component {
    /**
     * ScreenState stored under id 2, built from the screen module and AppComponent storage for the
     * BasePresenterDependency.
     */
    private Provider<ScreenState> interactorProvider;

    /**
     * scope.Companion from id 4; only id 3 reads it.
     */
    private Provider<scope.Companion> viewStateProvider;

    /**
     * ScreenEventDelegateManager from id 3; the BasePresenterDependency and the ActivityNavigator
     * receive this same instance.
     */
    private Provider<ScreenEventDelegateManager> loggerProvider;

    private Provider<SnackbarShower> routerProvider;

    /**
     * ErrorHandler from id 5; its construction first creates the SnackbarShower of id 6.
     */
    private Provider<ErrorHandler> analyticsProvider;

    /**
     * ActivityNavigator from id 7; the presenter and its BasePresenterDependency share it.
     */
    private Provider<ActivityNavigator> userProvider;

    private Provider<BasePresenterDependency> presenterDependencyProvider;

    private Provider<UserTopPresenter> presenterProvider;

    /**
     * Given to each SwitchingProvider so that its get() can read this component's fields later.
     */
    private final UserTopActivityComponent self = this;

    private final ScreenModule appModule;

    private final AppComponent appComponent;

    /**
     * No Builder setter exists for this, so build() always creates a fresh one.
     */
    private final MessageErrorDebouncerFactory networkModule;

    /**
     * Read only when the presenter is built, through UserTopModuleProvider.provide.
     */
    private final UserTopScreen.Module userTopModule;

    private UserTopActivityComponent(ScreenModule appModuleParam,
        MessageErrorDebouncerFactory networkModuleParam, UserTopScreen.Module userTopModuleParam,
        AppComponent appComponentParam) {
        this.appModule = appModuleParam;
        this.appComponent = appComponentParam;
        this.networkModule = networkModuleParam;
        this.userTopModule = userTopModuleParam;
        // Providers are assigned inside the constructor, so none is missing when inject runs.
        initialize(appModuleParam, networkModuleParam, userTopModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck wrapper runs its SwitchingProvider once and caches the result. Fields are
     * read lazily in get(), so completeness before the first inject matters more than the order
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScreenModule appModuleParam,
        final MessageErrorDebouncerFactory networkModuleParam,
        final UserTopScreen.Module userTopModuleParam, final AppComponent appComponentParam) {
        this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
        this.viewStateProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 4));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 3));
        this.routerProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
        this.userProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<UserTopPresenter>(self, 0));
    }

    /**
     * Only the presenter is bound; resolving it builds the rest of the graph as a side effect.
     */
    private UserTopActivityView injectUserTopView(UserTopActivityView instance) {
        UserTopActivityBinder.bindTopPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(UserTopActivityView view) {
        injectUserTopView(view);
    }

    public static final class Builder {
        private ScreenModule appModule;

        private MessageErrorDebouncerFactory networkModule;

        private UserTopScreen.Module userTopModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Despite its name, this setter stores the ScreenModule in appModule.
         */
        public Builder setScreenModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Missing modules are replaced by defaults, and checkBuilderRequirement checks the
         * AppComponent, which most bindings read services from.
         */
        public UserTopScreen.Component build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (networkModule == null) {
                this.networkModule = new MessageErrorDebouncerFactory();
            }
            if (userTopModule == null) {
                this.userTopModule = new UserTopScreen.Module();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new UserTopActivityComponent(appModule, networkModule, userTopModule, appComponent);
        }

        /**
         * Stores the user-top module; without this call, build() creates a default instance.
         */
        public Builder setModule(UserTopScreen.Module userTopModule) {
            this.userTopModule = Preconditions.checkNotNull(userTopModule);
            return this;
        }
    }

    /**
     * One class backs all eight bindings; the id set in initialize decides which switch case
     * builds the object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final UserTopActivityComponent component;

        private final int id;

        SwitchingProvider(UserTopActivityComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // AppComponent values are checked when a case first runs, not in build(). The
            // unchecked cast relies on initialize pairing each id with its matching type.
            switch (id) {
            case 0: // UserTopPresenter
            // Id 1 is resolved first and creates ids 2 through 7, so the userProvider call later
            // in the list returns the cached navigator.
            return (T) new UserTopPresenter(component.presenterDependencyProvider.get(), UserTopModuleProvider.provide(component.userTopModule), component.userProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getRouter()), Preconditions.checkComponentNotNull(component.appComponent.getNotificationManager()), Preconditions.checkComponentNotNull(component.appComponent.getSessionChangedInteractor()));

            case 1: // BasePresenterDependency
            // Arguments run left to right, building id 3 before id 7, so id 7's logger request
            // hits the cache.
            return (T) BasePresenterDependencyFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.loggerProvider.get(), component.analyticsProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getActivityHolder()), component.userProvider.get());

            case 2: // ScreenEventHandler
            return (T) ActivityScopedNavigatorFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

            case 3: // ScreenEventDelegateManager
            // The viewStateProvider call here is the only place id 4 is created.
            return (T) ScreenEventDelegateManagerFactory.provide(component.appModule, component.viewStateProvider.get());

            case 4: // ScreenEventDelegate
            return (T) ActivityRouterFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appComponent.getStorage()));

            case 5: // ScreenState
            return (T) ErrorSubscriberFactory.provide(component.networkModule, component.routerProvider.get(), Preconditions.checkComponentNotNull(component.appComponent.getDataStore()), Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

            case 6: // SnackbarShower
            return (T) ScreenScopeFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()));

            case 7: // ActivityNavigator
            return (T) LifecycleSubscriptionHandlerFactory.provide(component.appModule, Preconditions.checkComponentNotNull(component.appComponent.activityProvider()), component.loggerProvider.get());

            default:
            // initialize uses ids 0 to 7 only; any other id lands here.
            throw new AssertionError(id);
            }
        }
    }
}

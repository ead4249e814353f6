/*
 * Wires the splash screen's object graph and injects its presenter into SplashActivityView. The
 * Builder gathers an AppComponent and optional modules, and the constructor fills eight memoized
 * providers, each driven by a SwitchingProvider id. The first inject calls get() on the presenter
 * provider, which builds the BasePresenterDependency chain and reads many app-wide services from
 * AppComponent. Each binding is created at most once per component and reused after that.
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
import app.splash.SplashBinder;
import app.splash.SplashPresenter;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import is.mdk.app.f_splash.SplashActivityView;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class SplashActivityComponent implements SplashScreen.Component {
    /**
     * ScreenState from id 2, built from the screen module and AppComponent storage for the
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

    private Provider<SnackbarShower> routerProvider;

    /**
     * ErrorHandler from id 5; its creation also creates the SnackbarShower of id 6.
     */
    private Provider<ErrorHandler> analyticsProvider;

    /**
     * ActivityNavigator from id 7; the presenter and its BasePresenterDependency receive this one
     * instance.
     */
    private Provider<ActivityNavigator> userProvider;

    private Provider<BasePresenterDependency> presenterDependencyProvider;

    private Provider<SplashPresenter> presenterProvider;

    /**
     * Passed to every SwitchingProvider so its get() can read this component's fields later.
     */
    private final SplashActivityComponent self = this;

    private final ScreenModule appModule;

    private final AppComponent appComponent;

    /**
     * The Builder has no setter for this, so build() always creates it.
     */
    private final MessageErrorDebouncerFactory networkModule;

    /**
     * Read only when the presenter is built, through SplashModuleProvider.provide;
     * Builder.screenModule can replace the default.
     */
    private final SplashScreen.Module screenModule;

    private SplashActivityComponent(ScreenModule appModuleParam,
        MessageErrorDebouncerFactory networkModuleParam, SplashScreen.Module screenModuleParam,
        AppComponent appComponentParam) {
        this.appModule = appModuleParam;
        this.appComponent = appComponentParam;
        this.networkModule = networkModuleParam;
        this.screenModule = screenModuleParam;
        // Called from the constructor, so all providers are in place before inject can be reached.
        initialize(appModuleParam, networkModuleParam, screenModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck wrapper calls its SwitchingProvider once and returns the same object
     * afterwards. Fields are read only inside get(), so every assignment must simply happen before
     * the first inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScreenModule appModuleParam,
        final MessageErrorDebouncerFactory networkModuleParam,
        final SplashScreen.Module screenModuleParam, final AppComponent appComponentParam) {
        this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
        this.viewStateProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 4));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 3));
        this.routerProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
        this.userProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SplashPresenter>(self, 0));
    }

    /**
     * Only the presenter is bound, but creating it builds every other binding in this component as
     * a side effect.
     */
    private SplashActivityView injectSplashView(SplashActivityView instance) {
        SplashBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(SplashActivityView splashView) {
        injectSplashView(splashView);
    }

    public static final class Builder {
        private ScreenModule appModule;

        private MessageErrorDebouncerFactory networkModule;

        private SplashScreen.Module screenModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // dagger's checkNotNull throws NullPointerException immediately on a null argument.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Missing modules are filled with new defaults. A missing AppComponent makes
         * checkBuilderRequirement throw IllegalStateException, because the presenter alone needs
         * nine services from it.
         */
        public SplashScreen.Component build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (networkModule == null) {
                this.networkModule = new MessageErrorDebouncerFactory();
            }
            if (screenModule == null) {
                this.screenModule = new SplashScreen.Module();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SplashActivityComponent(appModule, networkModule, screenModule, appComponent);
        }

        /**
         * Overrides the default screen module; a null argument throws NullPointerException here.
         */
        public Builder screenModule(SplashScreen.Module screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }
    }

    /**
     * A single class serves all eight bindings; the id fixed in initialize chooses the switch
     * case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final SplashActivityComponent component;

        private final int id;

        SwitchingProvider(SplashActivityComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // AppComponent getters are null-checked lazily, on the first get() of each case, so a
            // null value fails during the first inject rather than at build(). The unchecked cast
            // depends on initialize pairing each id with its matching type.
            switch (id) {
            case 0: // SplashPresenter
            // Twelve arguments, nine taken straight from AppComponent, are evaluated left to
            // right. Id 1 comes first and builds ids 2 through 7, so the later userProvider get()
            // returns the navigator that already exists.
            return (T) new SplashPresenter(component.presenterDependencyProvider.get(), SplashModuleProvider.provide(component.screenModule), Preconditions.checkNotNullFromComponent(component.appComponent.getLocalDatabase()), Preconditions.checkNotNullFromComponent(component.appComponent.getImageCache()), Preconditions.checkNotNullFromComponent(component.appComponent.getMetrics()), Preconditions.checkNotNullFromComponent(component.appComponent.getEventBus()), Preconditions.checkNotNullFromComponent(component.appComponent.getUserRepo()), Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), component.userProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()), Preconditions.checkNotNullFromComponent(component.appComponent.getNotificationManager()), Preconditions.checkNotNullFromComponent(component.appComponent.getTokenProvider()));

            case 1: // BasePresenterDependency
            // Left-to-right evaluation builds id 3 before id 7, so id 7's loggerProvider call
            // finds the manager cached.
            return (T) BasePresenterDependencyFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.loggerProvider.get(), component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.userProvider.get());

            case 2: // ScreenState
            return (T) ActivityScopedNavigatorFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 3: // ScreenEventDelegateManager
            // Requesting viewStateProvider here is the only point where id 4 gets created.
            return (T) ScreenEventDelegateManagerFactory.provide(component.appModule, component.viewStateProvider.get());

            case 4: // persistent scope
            return (T) ActivityRouterFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 5: // ErrorHandler
            // The routerProvider call creates id 6 the first time this case runs.
            return (T) ErrorSubscriberFactory.provide(component.networkModule, component.routerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 6: // SnackbarShower
            return (T) ScreenScopeFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 7: // ActivityNavigator
            return (T) LifecycleSubscriptionHandlerFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.loggerProvider.get());

            default:
            // initialize uses only ids 0 to 7; any other id reaches this throw.
            throw new AssertionError(id);
            }
        }
    }
}

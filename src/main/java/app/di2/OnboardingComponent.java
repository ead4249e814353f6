/*
 * Builds the dependency graph for the onboarding screen and binds its presenter into an
 * OnboardingActivityView. Eight OnboardingProvider instances, each tagged with an id and wrapped
 * by DoubleCheck, create their bindings lazily on first get() and then reuse them; inject starts
 * the chain by requesting the presenter (id 0). There is no screen-specific module: the graph is
 * built from the ScreenModule, a MessageErrorDebouncerFactory and the required AppComponent. The
 * activity navigator (id 7) reaches the presenter twice, directly and inside the presenter
 * dependency, and both are the same memoized instance.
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
import app.onboarding.OnboardingPresenter;
import app.onboarding.OnboardingPresenterBinder;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.app.f_main.onboarding.OnboardingActivityView;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class OnboardingComponent implements OnboardingScreen.OnboardingComponent {
    private final OnboardingComponent self = this;
    /**
     * Screen state binding (id 2); here it is built from the AppComponent's storage rather than
     * from the scope.
     */
    private Provider <ScreenState> repositoryProvider;
    /**
     * Scope binding (id 4), consumed only by the event delegate manager (id 3).
     */
    private Provider <scope.Companion> sessionProvider;
    private Provider <ScreenEventDelegateManager> networkProvider;
    private Provider <SnackbarShower> analyticsProvider;
    private Provider <ErrorHandler> cacheProvider;
    /**
     * Activity navigator (id 7); shared by the presenter and the presenter dependency.
     */
    private Provider <ActivityNavigator> settingsProvider;
    private Provider <BasePresenterDependency> presenterDependencyProvider;
    private Provider <OnboardingPresenter> presenterProvider;
    /**
     * No builder method stores a value here, so build() always creates it.
     */
    private final MessageErrorDebouncerFactory onboardingModule;
    private final AppComponent appComponent;
    private final ScreenModule dataModule;

    private OnboardingComponent(ScreenModule dataModule,
            MessageErrorDebouncerFactory onboardingModule, AppComponent appComponent) {
        this.dataModule = dataModule;
        this.appComponent = appComponent;
        this.onboardingModule = onboardingModule;
        // Runs last, after every field the providers read has been stored.
        initialize(dataModule, onboardingModule, appComponent);
    }

    public static OnboardingComponentBuilder builder() {
        return new OnboardingComponentBuilder();
    }

    private OnboardingActivityView attachPresenter(OnboardingActivityView instance) {
        // The presenter is memoized, so every view injected through one component receives the
        // same presenter.
        OnboardingPresenterBinder.bindPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(OnboardingActivityView onboardingActivityView) {
        this.attachPresenter(onboardingActivityView);
    }

    private void initialize(final ScreenModule dataModule,
            final MessageErrorDebouncerFactory onboardingModule,
            final AppComponent appComponent) {
        // Order does not matter, because providers look up their siblings only when get() runs;
        // the id numbering is local to this class.
        this.repositoryProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 2));
        this.sessionProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 4));
        this.networkProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 3));
        this.analyticsProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 6));
        this.cacheProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 5));
        this.settingsProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 1));
        this.presenterProvider = DoubleCheck.provider(new OnboardingComponent.OnboardingProvider<>(this, 0));
    }

    public static final class OnboardingComponentBuilder {
        private ScreenModule dataModule;
        private MessageErrorDebouncerFactory onboardingModule;
        private AppComponent appComponent;

        public OnboardingComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fills in default modules, then throws IllegalStateException through
         * checkBuilderRequirement if no AppComponent was set.
         */
        public OnboardingScreen.OnboardingComponent build() {
            if (dataModule == null) {
                dataModule = new ScreenModule();
            }

            if (onboardingModule == null) {
                onboardingModule = new MessageErrorDebouncerFactory();
            }

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new OnboardingComponent(dataModule, onboardingModule, appComponent);
        }

        public OnboardingComponentBuilder setDataModule(ScreenModule dataModule) {
            // Rejects null with NullPointerException at set time.
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        @Deprecated
        public OnboardingComponentBuilder setOnboardingModule(
                OnboardingScreen.OnboardingModule onboardingModule) {
            // Only validates the argument; it is not stored, so calling this has no effect on what
            // build() produces.
            Preconditions.checkNotNull(onboardingModule);
            return this;
        }

        private OnboardingComponentBuilder() {
        }
    }

    // Creates the binding selected by its id on first request.
    private static final class OnboardingProvider<T> implements Provider <T> {
        private final OnboardingComponent component;
        /**
         * Selects the case in get(); initialize assigns only 0 to 7, and anything else throws
         * AssertionError.
         */
        private final int provider;

        OnboardingProvider(OnboardingComponent component, int provider) {
            this.component = component;
            this.provider = provider;
        }

        @Override
        public T get() {
            switch(provider) {
                case 0:
                    // The event bus and crash reporter come straight from the AppComponent and are
                    // checked for null; the activity navigator is the same instance the presenter
                    // dependency receives.
                    return (T) new OnboardingPresenter(
                            component.presenterDependencyProvider.get(),
                            component.settingsProvider.get(),
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getEventBus()),
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.getCrashReporter()));
                case 1: {
                    // Pulls ids 2, 3, 5 and 7, so building the presenter dependency creates every
                    // other binding of this component.
                    return (T) BasePresenterDependencyFactory
                            .provide(component.dataModule,
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()),
                                    component.repositoryProvider.get(),
                                    component.networkProvider.get(),
                                    component.cacheProvider.get(),
                                    Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()),
                                    component.settingsProvider.get());
                }
                case 2:
                    // Receives storage from the AppComponent, as case 4 does;
                    // checkNotNullFromComponent throws NullPointerException when it is null.
                    return (T) ActivityScopedNavigatorFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
                case 3:
                    // Depends on the scope from id 4, which is created on demand if not yet
                    // present.
                    return (T) ScreenEventDelegateManagerFactory
                            .provide(
                                    component.dataModule, component.sessionProvider.get());
                case 4:
                    return (T) ActivityRouterFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));
                case 5:
                    // Error handler from the debouncer module, the snackbar shower (id 6), the
                    // data store and the activity provider.
                    return (T) ErrorSubscriberFactory.provide(component.onboardingModule,
                            component.analyticsProvider.get(),
                            Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()),
                            Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 6:
                    return (T) ScreenScopeFactory.provide(component.dataModule,
                            Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));
                case 7:
                    // Gets the same event delegate manager as the presenter dependency, through
                    // the memoized id 3.
                    return (T) LifecycleSubscriptionHandlerFactory.provide(
                            component.dataModule,
                            Preconditions.checkNotNullFromComponent(
                                    component.appComponent.activityProvider()),
                            component.networkProvider.get());
                default:
                    throw new AssertionError(provider);
            }
        }
    }
}

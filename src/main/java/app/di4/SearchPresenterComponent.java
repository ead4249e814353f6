/*
 * Builds the ScreenPresenter for a ScreenFragment and injects it. The Builder gathers the screen
 * module and app component, the constructor stores them and initialize wraps one id-switching
 * provider per binding, and inject asks the presenter provider for its value. Nothing is built
 * until that first request; SwitchingProvider.get then switches on the id and pulls the bindings
 * it needs through the component's other providers. Those providers read the module fields stored
 * on the component, so all of them must be set before the first get.
 */
package app.di4;

import screens.ScreenFragment;
import screens.ScreenPresenter;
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
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import dagger.internal.Preconditions;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

/**
 * Component of the placeholder page (ScreenFragment) that builds its ScreenPresenter on the app's
 * bus; every binding is scoped, so each is created once per component instance.
 */
public final class SearchPresenterComponent implements ScreenFragmentRouter.ScreenFragmentComponent {
    /**
     * Each SwitchingProvider receives this so that get can reach the component's modules and its
     * other providers.
     */
    private final SearchPresenterComponent self = this;

    /**
     * Holds the scope built by id 3 from the app storage; ids 2 and 4 both read it, so they share
     * one instance.
     */
    private my.DependencyProvider<scope.Companion> scopeProvider;

    private my.DependencyProvider<ScreenState> screenStateProvider;

    private my.DependencyProvider<ScreenEventDelegateManager> eventDelegateProvider;

    /**
     * Holds the SnackbarShower built by id 6, which only the error handler of id 5 takes.
     */
    private my.DependencyProvider<SnackbarShower> flowStateFactory;

    private my.DependencyProvider<ErrorHandler> errorHandlerProvider;

    /**
     * Holds the ActivityNavigator of id 7, built from the activity provider and the shared event
     * delegates of id 4.
     */
    private my.DependencyProvider<ActivityNavigator> navigatorFactory;

    private my.DependencyProvider<BasePresenterDependency> dependencyFactory;

    private my.DependencyProvider<ScreenPresenter> injectorFactory;

    private final ScreenModule presenterModule;

    private final AppComponent appModule;

    private final MessageErrorDebouncerFactory flowModule;


    /**
     * Only Builder.build calls this; the module fields are assigned before initialize, so the
     * providers find them filled when first asked.
     */
    private SearchPresenterComponent(ScreenModule presenterModuleParam,
        MessageErrorDebouncerFactory flowModuleParam, AppComponent appModuleParam) {

        this.presenterModule = presenterModuleParam;
        this.appModule = appModuleParam;
        this.flowModule = flowModuleParam;
        initialize();

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these assignments does not matter, since no get runs here; what matters is that
     * every field is set before inject first calls get.
     */
    private void initialize() {
        this.scopeProvider = ScopedProvider.of(new SwitchingProvider<>(self, 3));
        this.screenStateProvider = ScopedProvider.of(new SwitchingProvider<>(self, 2));
        this.eventDelegateProvider = ScopedProvider.of(new SwitchingProvider<>(self, 4));
        this.flowStateFactory = ScopedProvider.of(new SwitchingProvider<>(self, 6));
        this.errorHandlerProvider = ScopedProvider.of(new SwitchingProvider<>(self, 5));
        this.navigatorFactory = ScopedProvider.of(new SwitchingProvider<>(self, 7));
        this.dependencyFactory = ScopedProvider.of(new SwitchingProvider<>(self, 1));
        // Id 0 builds the presenter; requesting it pulls in ids 1 through 7 on demand.
        this.injectorFactory = ScopedProvider.of(new SwitchingProvider<>(self, 0));

    }

    @Override
    public void inject(final ScreenFragment fragment) {

        injectMembers(fragment);
    }

    /**
     * Because injectorFactory is scoped, a second fragment injected by the same component gets the
     * same presenter instance.
     */
    private ScreenFragment injectMembers(final ScreenFragment fragment) {
        fragment.presenter = injectorFactory.get();

        return fragment;
    }

    public static final class Builder {
        private ScreenModule presenterModule;

        private MessageErrorDebouncerFactory flowModule;

        private AppComponent appModule;

        /**
         * A null argument throws at once instead of falling back to the default ScreenModule in
         * build.
         */
        public Builder setFragmentModule(final ScreenModule presenterModuleParam) {
            this.presenterModule = Preconditions.checkNotNull(presenterModuleParam);
            return this;
        }

        public Builder setAppComponent(final AppComponent appModuleParam) {
            this.appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        /**
         * Modules left unset get a fresh default instance; a missing appModule makes build fail in
         * the checkBuilderRequirement check before any component is created.
         */
        public ScreenFragmentRouter.ScreenFragmentComponent build() {
            if (presenterModule == null) {
                this.presenterModule = new ScreenModule();
            }
            // flowModule has no setter, so a new MessageErrorDebouncerFactory is always used.
            if (flowModule == null) {
                this.flowModule = new MessageErrorDebouncerFactory();
            }
            Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
            return new SearchPresenterComponent(presenterModule, flowModule, appModule);
        }

        private Builder() {

        }

    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider<T> implements my.DependencyProvider<T> {
        private final SearchPresenterComponent componentImpl;

        private final int id;

        SwitchingProvider(SearchPresenterComponent componentImpl, int id) {
            this.componentImpl = componentImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Example trace for id 0: it needs the rx bus and id 1; id 1 needs ids 2, 4, 5 and 7;
            // ids 2 and 4 each need id 3, built once; id 5 needs id 6; id 7 reuses the event
            // delegates from id 4.
            switch (id) {
            case 0:

                // checkNotNullFromComponent throws when the app component returns null for the
                // bus, rather than passing null to the presenter.
                return (T) new ScreenPresenter(Preconditions.checkNotNullFromComponent(componentImpl.appModule.getRxBus()),

                    componentImpl.dependencyFactory.get());

            case 1:

                // The presenter dependency combines schedulers and the activity holder from the
                // app with the screen state, event delegates, error handler and navigator of ids
                // 2, 4, 5 and 7.
                return (T) BasePresenterDependencyFactory.provide(componentImpl.presenterModule,

                    Preconditions.checkNotNullFromComponent(componentImpl.appModule.getSchedulersProvider()),

                    componentImpl.screenStateProvider.get(),

                    componentImpl.eventDelegateProvider.get(),

                    componentImpl.errorHandlerProvider.get(),

                    Preconditions.checkNotNullFromComponent(componentImpl.appModule.getActivityHolder()),

                    componentImpl.navigatorFactory.get());

            case 2:

                return (T) ActivityScopedNavigatorFactory.provide(componentImpl.presenterModule, componentImpl.scopeProvider.get());

            case 3:

                return (T) ActivityRouterFactory.provide(componentImpl.presenterModule, Preconditions.checkNotNullFromComponent(componentImpl.appModule.getStorage()));

            case 4:

                return (T) ScreenEventDelegateManagerFactory.provide(componentImpl.presenterModule, componentImpl.scopeProvider.get());

            case 5:

                // The error handler takes the debouncer factory made in build, the message shower
                // of id 6, the app's data store and its activity provider.
                return (T) ErrorSubscriberFactory.provide(componentImpl.flowModule, componentImpl.flowStateFactory.get(),

                    Preconditions.checkNotNullFromComponent(componentImpl.appModule.getDataStore()), Preconditions.checkNotNullFromComponent(componentImpl.appModule.activityProvider()));

            case 6:

                return (T) ScreenScopeFactory.provide(componentImpl.presenterModule, Preconditions.checkNotNullFromComponent(componentImpl.appModule.activityProvider()));

            case 7:

                return (T) LifecycleSubscriptionHandlerFactory.provide(componentImpl.presenterModule,

                    Preconditions.checkNotNullFromComponent(componentImpl.appModule.activityProvider()), componentImpl.eventDelegateProvider.get());

            default:
                // Only initialize chooses ids, using 0 to 7, so any other id fails here with the
                // id in the error.
                throw new AssertionError(id);
            }
        }
    }
}

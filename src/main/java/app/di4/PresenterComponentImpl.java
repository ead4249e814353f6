package app.di4;

import app.dortevio.CommentsFragment;
import app.dortevio.CommentsFragmentInjector;
import app.dortevio.CommentsPresenter;
import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.NavigatorFactoryProvider;
import app.di.FlowStateFactoryProvider;
import app.di.PresenterAdapterFactoryProvider;
import app.di.PresenterDependencyFactoryProvider;
import app.di.PresenterDependencyProvider;
import app.di.PresenterFactoryProvider;
import app.di.PresenterLinkFactoryProvider;
import app.di.PresenterModule;
import app.di.StateFactoryProvider;
import app.di.support.ScopedProvider;
import app.snackbar.SnackbarShower;
import dependency.PresenterDependencyFactory;
import link.PresenterLinkFactory;
import navigator.NavigatorFactory;
import presenter.PresenterFactory;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

/**
 * Component for a ScreenHostD screen that builds a CommentsPresenter and hands it to a
 * CommentsFragment; every binding is scoped, so each is created once per component instance.
 */
public final class PresenterComponentImpl implements ScreenHostD.ScreenHostDComponent {
    /**
     * Passed to each SwitchingProvider so bindings can reach one another through this component's
     * fields.
     */
    private final PresenterComponentImpl self = this;

    private providers.DependencyProvider<PresenterFactory> presenterFactory;

    private providers.DependencyProvider<PresenterDependencyFactory> presenterDependencyFactory;

    private providers.DependencyProvider<n20.g_2> presenterAdapterFactory;

    private providers.DependencyProvider<PresenterLinkFactory> presenterLinkFactory;

    private providers.DependencyProvider<SnackbarShower> flowStateFactory;

    private providers.DependencyProvider<NavigatorFactory> navigatorFactory;

    private providers.DependencyProvider<d30.a_2> stateFactory;

    private providers.DependencyProvider<BasePresenterDependency> dependencyFactory;

    private providers.DependencyProvider<CommentsPresenter> injectorFactory;

    /**
     * Module instances are fixed at construction; the providers read them lazily on each first
     * get.
     */
    private final PresenterModule presenterModule;

    private final AppComponent appModule;

    private final ErrorDebouncerFactory flowModule;

    private final ScreenHostD.ScreenHostDModule viewModule;

    private PresenterComponentImpl(PresenterModule presenterModuleParam,
        ErrorDebouncerFactory flowModuleParam,
        ScreenHostD.ScreenHostDModule viewModuleParam, AppComponent appModuleParam) {

        this.presenterModule = presenterModuleParam;
        this.appModule = appModuleParam;
        this.flowModule = flowModuleParam;
        this.viewModule = viewModuleParam;
        // Runs after the module fields are assigned, because SwitchingProvider reads those fields
        // when a binding is first requested.
        initialize(presenterModuleParam, flowModuleParam, viewModuleParam, appModuleParam);

    }

    public static Builder builder80() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PresenterModule presenterModuleParam,
        final ErrorDebouncerFactory flowModuleParam,
        final ScreenHostD.ScreenHostDModule viewModuleParam, final AppComponent appModuleParam) {
        // Each field wraps a SwitchingProvider with a distinct id in ScopedProvider, which caches
        // the first result so later gets return the same instance. Ids must match the cases in
        // SwitchingProvider.get.
        this.presenterFactory = ScopedProvider.of(new SwitchingProvider<>(self, 3));

        this.presenterDependencyFactory = ScopedProvider.of(new SwitchingProvider<>(self, 2));
        this.presenterAdapterFactory = ScopedProvider.of(new SwitchingProvider<>(self, 4));
        this.presenterLinkFactory = ScopedProvider.of(new SwitchingProvider<>(self, 7));
        this.flowStateFactory = ScopedProvider.of(new SwitchingProvider<>(self, 6));
        this.navigatorFactory = ScopedProvider.of(new SwitchingProvider<>(self, 5));
        this.stateFactory = ScopedProvider.of(new SwitchingProvider<>(self, 8));
        // Nothing is created here; creation is deferred until get, so the assignment order does
        // not have to follow the dependency order.
        this.dependencyFactory = ScopedProvider.of(new SwitchingProvider<>(self, 1));
        // Id 0 builds the presenter; requesting it pulls in ids 1 through 8 on demand.
        this.injectorFactory = ScopedProvider.of(new SwitchingProvider<>(self, 0));

    }

    @Override
    public void inject(final CommentsFragment fragment) {

        // The returned fragment is not needed here.
        injectMembers(fragment);
    }

    private CommentsFragment injectMembers(final CommentsFragment commentsfragment) {
        // Creates the presenter and its whole dependency graph on first call; a second inject with
        // this component reuses the same presenter.
        CommentsFragmentInjector.injectPresenter(commentsfragment, injectorFactory.get());

        return commentsfragment;
    }

    /**
     * Collects module instances; only appModule has no default and must be supplied before build.
     */
    public static final class Builder {
        private PresenterModule presenterModule;

        private ErrorDebouncerFactory flowModule;

        private ScreenHostD.ScreenHostDModule viewModule;

        private AppComponent appModule;

        public Builder presenterModule(final PresenterModule presenterModuleParam) {
            this.presenterModule = lf.b_2.b(presenterModuleParam);
            return this;
        }

        public Builder appModule(final AppComponent appModuleParam) {
            this.appModule = lf.b_2.b(appModuleParam);
            return this;
        }

        public Builder viewModule(final ScreenHostD.ScreenHostDModule viewModuleParam) {
            this.viewModule = lf.b_2.b(viewModuleParam);
            return this;
        }

        /**
         * Modules left unset get a fresh default instance; a missing appModule makes build fail in
         * the lf.b_2.a check before any component is created.
         */
        public ScreenHostD.ScreenHostDComponent build() {
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            // flowModule has no setter, so a new ErrorDebouncerFactory is always used.
            if (flowModule == null) {
                this.flowModule = new ErrorDebouncerFactory();
            }
            if (viewModule == null) {
                this.viewModule = new ScreenHostD.ScreenHostDModule();
            }
            lf.b_2.a(appModule, AppComponent.class);
            return new PresenterComponentImpl(presenterModule, flowModule, viewModule, appModule);
        }

        private Builder() {

        }

    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider<T> implements providers.DependencyProvider<T> {
        private final PresenterComponentImpl componentImpl;

        private final int id;

        SwitchingProvider(PresenterComponentImpl componentImpl, int id) {
            this.componentImpl = componentImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
            case 0:

                // The view module contributes through KxProvider, and the network client comes
                // from the app component.
                return (T) new CommentsPresenter(componentImpl.dependencyFactory.get(),

                    KxProvider.provide(componentImpl.viewModule),

                    lf.b_2.c(componentImpl.appModule.getNetworkClient()));

            case 1:

                // Id 1 depends on ids 2, 4, 5 and 8, and through them on every other scoped
                // binding.
                return (T) PresenterDependencyProvider.provide(componentImpl.presenterModule,

                    lf.b_2.c(
                        componentImpl.appModule.getSchedulersProvider()),

                    componentImpl.presenterDependencyFactory.get(),

                    componentImpl.presenterAdapterFactory.get(),

                    componentImpl.navigatorFactory.get(),

                    lf.b_2.c(componentImpl.appModule.getActivityHolder()),

                    componentImpl.stateFactory.get());

            case 2:

                return (T) PresenterDependencyFactoryProvider.provide(componentImpl.presenterModule,

                    componentImpl.presenterFactory.get());

            case 3:

                return (T) PresenterFactoryProvider.provide(componentImpl.presenterModule);

            case 4:

                return (T) PresenterAdapterFactoryProvider.provide(componentImpl.presenterModule);

            case 5:

                // Id 5 uses flowModule rather than presenterModule and reads the flowStateFactory
                // binding, which is id 6.
                return (T) NavigatorFactoryProvider.provide(componentImpl.flowModule,

                    componentImpl.flowStateFactory.get(),

                    lf.b_2.c(componentImpl.appModule.getDataStore()),

                    lf.b_2.c(componentImpl.appModule.getTertiaryService()));

            case 6:

                return (T) FlowStateFactoryProvider.provide(componentImpl.presenterModule,

                    lf.b_2.c(componentImpl.appModule.getTertiaryService()),

                    componentImpl.presenterLinkFactory.get());

            case 7:

                // Ids 7 and 2 are both reached from several places; caching keeps one instance of
                // each per component.
                return (T) PresenterLinkFactoryProvider.provide(componentImpl.presenterModule,

                    componentImpl.presenterDependencyFactory.get());

            case 8:

                return (T) StateFactoryProvider.provide(componentImpl.presenterModule,

                    lf.b_2.c(componentImpl.appModule.getTertiaryService()),

                    componentImpl.presenterLinkFactory.get(),

                    componentImpl.presenterAdapterFactory.get());

            default:
                // Reached only if a provider is created with an id that has no case above.
                throw new AssertionError(id);
            }
        }
    }
}

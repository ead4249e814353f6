/*
 * Builds a CommentsPresenter from the modules and the AppComponent, then injects it into a
 * CommentsFragment. The Builder collects the modules and fills in defaults. The constructor stores
 * the modules, and initialize wraps one SwitchingProvider per binding in ScopedProvider. Nothing
 * is built until inject asks injectorFactory for id 0. That case's get pulls its inputs through
 * the other provider fields, each reading the stored modules and the AppComponent at that moment.
 * The id given to each SwitchingProvider picks the case that runs, so ids and fields must stay
 * paired.
 */
package app.di4;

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
import app.dortevio.CommentsFragment;
import comments.CommentsFragmentInjector;
import app.dortevio.CommentsPresenter;
import dependency.PresenterDependencyFactory;
import link.PresenterLinkFactory;
import navigator.NavigatorFactory;
import presenter.PresenterFactory;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class ModuleComponentImpl implements ScreenHostF.ScreenHostFComponent {
    /**
     * Passed to every SwitchingProvider so each case can reach this component's provider and
     * module fields.
     */
    private final ModuleComponentImpl self = this;

    private providers.DependencyProvider<PresenterFactory> presenterFactory;

    private providers.DependencyProvider<PresenterDependencyFactory> presenterDependencyFactory;

    private providers.DependencyProvider<n20.g_2> presenterAdapterFactory;

    private providers.DependencyProvider<PresenterLinkFactory> presenterLinkFactory;

    private providers.DependencyProvider<SnackbarShower> flowStateFactory;

    private providers.DependencyProvider<NavigatorFactory> navigatorFactory;

    private providers.DependencyProvider<d30.a_2> stateFactory;

    private providers.DependencyProvider<BasePresenterDependency> dependencyFactory;

    private providers.DependencyProvider<CommentsPresenter> injectorFactory;

    private final PresenterModule presenterModule;

    private final AppComponent appModule;

    private final ErrorDebouncerFactory flowModule;

    private final ScreenHostF.ScreenHostFModule viewModule;

    private ModuleComponentImpl(PresenterModule presenterModuleParam,
        ErrorDebouncerFactory flowModuleParam, ScreenHostF.ScreenHostFModule viewModuleParam,
        AppComponent appModuleParam) {

        this.presenterModule = presenterModuleParam;
        this.appModule = appModuleParam;
        this.flowModule = flowModuleParam;
        this.viewModule = viewModuleParam;
        // Only provider objects are created here; no binding is built until inject runs.
        initialize(presenterModuleParam, flowModuleParam, viewModuleParam, appModuleParam);

    }

    public static Builder builder81() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PresenterModule presenterModuleParam,
        final ErrorDebouncerFactory flowModuleParam,
        final ScreenHostF.ScreenHostFModule viewModuleParam, final AppComponent appModuleParam) {
        // Each field gets the id of the case that returns its type. For example, id 3 here makes
        // get run PresenterFactoryProvider; pairing it with another field would fail only at the
        // unchecked cast, where the value is used. Because get reads the fields through
        // componentImpl lazily, the order of these assignments does not matter as long as all are
        // set before inject.
        this.presenterFactory = ScopedProvider.of(new SwitchingProvider<>(self, 3));

        this.presenterDependencyFactory = ScopedProvider.of(new SwitchingProvider<>(self, 2));
        this.presenterAdapterFactory = ScopedProvider.of(new SwitchingProvider<>(self, 4));
        this.presenterLinkFactory = ScopedProvider.of(new SwitchingProvider<>(self, 7));
        this.flowStateFactory = ScopedProvider.of(new SwitchingProvider<>(self, 6));
        this.navigatorFactory = ScopedProvider.of(new SwitchingProvider<>(self, 5));
        this.stateFactory = ScopedProvider.of(new SwitchingProvider<>(self, 8));
        this.dependencyFactory = ScopedProvider.of(new SwitchingProvider<>(self, 1));
        // Id 0 is the root. Resolving it pulls in id 1, which needs ids 2, 4, 5 and 8. Id 2 needs
        // 3, id 5 needs 6, and 6 needs 7. Id 7 asks again for id 2 through the same
        // presenterDependencyFactory field.
        this.injectorFactory = ScopedProvider.of(new SwitchingProvider<>(self, 0));

    }

    @Override
    public void inject(final CommentsFragment fragment) {

        // The returned fragment is not used here; the call matters only for setting the presenter.
        injectMembers(fragment);
    }

    private CommentsFragment injectMembers(final CommentsFragment commentsfragment) {
        // Asking injectorFactory for its value runs case 0 through its ScopedProvider wrapper,
        // which in turn requests the rest of the graph.
        CommentsFragmentInjector.injectPresenter(commentsfragment, injectorFactory.get());

        return commentsfragment;
    }

    public static final class Builder {
        private PresenterModule presenterModule;

        private ErrorDebouncerFactory flowModule;

        private ScreenHostF.ScreenHostFModule viewModule;

        private AppComponent appModule;

        public Builder presenterModule(final PresenterModule presenterModuleParam) {
            // Each setter passes its module through lf.b_2.b before storing it, and returns the
            // builder for chaining.
            this.presenterModule = lf.b_2.b(presenterModuleParam);
            return this;
        }

        public Builder appModule(final AppComponent appModuleParam) {
            this.appModule = lf.b_2.b(appModuleParam);
            return this;
        }

        public Builder viewModule(final ScreenHostF.ScreenHostFModule viewModuleParam) {
            this.viewModule = lf.b_2.b(viewModuleParam);
            return this;
        }

        /**
         * There is no setter for flowModule, so build always creates a new ErrorDebouncerFactory.
         * presenterModule and viewModule fall back to new instances when not set.
         */
        public ScreenHostF.ScreenHostFComponent build() {
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            if (flowModule == null) {
                this.flowModule = new ErrorDebouncerFactory();
            }
            if (viewModule == null) {
                this.viewModule = new ScreenHostF.ScreenHostFModule();
            }
            // appModule has no default. It is handed with its class to lf.b_2.a before the
            // component is constructed, and every case that reads the AppComponent depends on it.
            lf.b_2.a(appModule, AppComponent.class);
            return new ModuleComponentImpl(presenterModule, flowModule, viewModule, appModule);
        }

        /**
         * The private constructor leaves builder81 as the only way to get a Builder.
         */
        private Builder() {

        }

    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider<T> implements providers.DependencyProvider<T> {
        /**
         * Back reference used to read provider and module fields when get is called, not when the
         * provider is made.
         */
        private final ModuleComponentImpl componentImpl;

        private final int id;

        SwitchingProvider(ModuleComponentImpl componentImpl, int id) {
            this.componentImpl = componentImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The unchecked cast in each case trusts the pairing made in initialize; the compiler
            // cannot check it.
            switch (id) {
            case 0:

                // The screen argument comes from the view module, and the network client comes
                // from the AppComponent through lf.b_2.c.
                return (T) new CommentsPresenter(componentImpl.dependencyFactory.get(),

                    ScreenHostFProvider.provide(componentImpl.viewModule),

                    lf.b_2.c(componentImpl.appModule.getNetworkClient()));

            case 1:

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

                // This is the only case that uses flowModule; its flowStateFactory input in turn
                // resolves id 6.
                return (T) NavigatorFactoryProvider.provide(componentImpl.flowModule,

                    componentImpl.flowStateFactory.get(),

                    lf.b_2.c(componentImpl.appModule.getDataStore()),

                    lf.b_2.c(componentImpl.appModule.getTertiaryService()));

            case 6:

                return (T) FlowStateFactoryProvider.provide(componentImpl.presenterModule,

                    lf.b_2.c(componentImpl.appModule.getTertiaryService()),

                    componentImpl.presenterLinkFactory.get());

            case 7:

                return (T) PresenterLinkFactoryProvider.provide(componentImpl.presenterModule,

                    componentImpl.presenterDependencyFactory.get());

            case 8:

                return (T) StateFactoryProvider.provide(componentImpl.presenterModule,

                    lf.b_2.c(componentImpl.appModule.getTertiaryService()),

                    componentImpl.presenterLinkFactory.get(),

                    componentImpl.presenterAdapterFactory.get());

            default:
                // Only ids 0 through 8 are created in initialize, so this is reached only if a new
                // SwitchingProvider is given an unhandled id.
                throw new AssertionError(id);
            }
        }
    }
}

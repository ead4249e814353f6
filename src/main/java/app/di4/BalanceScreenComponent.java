/*
 * Builds and wires the object graph for FollowedBoardsFragment. A builder collects four modules,
 * and the constructor stores them and installs seven DoubleCheck-wrapped BalanceScreenProvider
 * instances. Each provider's integer id picks the getN method that builds its value from modules,
 * the AppComponent and other providers. Nothing is built until inject first asks for a value, and
 * each provider-backed value is then built once per component. inject hands the fragment a fresh
 * ProfileBoardsPresenter on every call, plus the SnackbarShower that all callers share.
 */
package app.di4;

import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.boards.FollowedBoardsFragment;
import app.boards.FollowedBoardsInjector;
import app.boards.ProfileBoardsPresenter;
import app.core2.AppComponent;
import app.di.ScreenModule;
import app.di.BasePresenterDependencyFactory;
import app.di.ActivityRouterFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class BalanceScreenComponent implements FollowedBoardsRouter.FollowedBoardsComponent {

    private Provider<scope.Companion> sessionProvider;
    private Provider<ScreenState> accountProvider;
    private Provider<ScreenEventDelegateManager> apiProvider;
    private Provider<SnackbarShower> dataMapperProvider;
    private Provider<ErrorHandler> resourcesProvider;
    private Provider<ActivityNavigator> navigatorProvider;
    private Provider<BasePresenterDependency> dependencyProvider;
    /**
     * Set by a field initializer, which runs before the constructor body, so initProviders can
     * already pass it to every provider; each provider keeps this reference and reads the
     * component's fields only when its get runs.
     */
    private final BalanceScreenComponent self = this;

    /**
     * The four modules are final and assigned in the constructor before initProviders, so they are
     * in place before any provider can read them.
     */
    private final ScreenModule appModule;
    private final AppComponent networkModule;
    private final MessageErrorDebouncerFactory storageModule;
    private final FollowedBoardsRouter.FollowedBoardsModule screenModule;

    /**
     * Each call builds a new ProfileBoardsPresenter, while every provider-backed dependency,
     * including the SnackbarShower, is shared by all fragments injected through this component.
     */
    @Override
    public void inject(FollowedBoardsFragment fragment) {
        fillFields(fragment);
    }

    /**
     * The presenter comes first: createHelper pulls dependencyProvider, whose chain (id 0 → id 4 →
     * id 5) caches dataMapperProvider, so injectDependency receives that same SnackbarShower
     * instance instead of building one.
     */
    private FollowedBoardsFragment fillFields(FollowedBoardsFragment fragment) {
        FollowedBoardsInjector.injectPresenter(fragment, createHelper());
        FollowedBoardsInjector.injectDependency(fragment, this.dataMapperProvider.get());
        return fragment;
    }

    // Creates the binding selected by providerId.
    private static final class BalanceScreenProvider<T> implements Provider<T> {
        /**
         * Kept so each getN can read sibling providers and modules when it is called; this class
         * builds a new value on every get, and caching comes only from the DoubleCheck around it.
         */
        private final BalanceScreenComponent component;
        /**
         * Fixed at construction; get dispatches on it.
         */
        private final int providerId;

        BalanceScreenProvider(BalanceScreenComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Needs ids 1, 3, 4, 5 and 7 (plus id 2 through them). Trace on a fresh component:
         * accountProvider (id 1) builds sessionProvider (id 2), apiProvider (id 3) reuses the
         * cached id 2, resourcesProvider (id 4) builds id 5, and navigatorProvider (id 7) reuses
         * id 3.
         */
        private T get0() {
            // Values read from the AppComponent pass through checkNotNullFromComponent, which
            // throws NullPointerException if the component returns null.
            return (T) BasePresenterDependencyFactory.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSchedulersProvider()),
                    this.component.accountProvider.get(),
                    this.component.apiProvider.get(),
                    this.component.resourcesProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getActivityHolder()),
                    this.component.navigatorProvider.get()
            );
        }

        /**
         * Reads sessionProvider, so id 2 is built the first time id 1 is.
         */
        private T get1() {
            return (T) ActivityScopedNavigatorFactory.provide(
                    this.component.appModule,
                    this.component.sessionProvider.get()
            );
        }

        /**
         * Leaf of the chain: it needs only appModule and the AppComponent's storage, so it never
         * triggers another provider.
         */
        private T get2() {
            return (T) ActivityRouterFactory.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getStorage())
            );
        }

        /**
         * Receives the same cached id 2 instance as id 1, so both hold one ActivityRouterFactory
         * result.
         */
        private T get3() {
            return (T) ScreenEventDelegateManagerFactory.provide(
                    this.component.appModule,
                    this.component.sessionProvider.get()
            );
        }

        /**
         * Id 4 depends on id 5; ids 1 and 3 depend on id 2.
         */
        private T get4() {
            // storageModule is the MessageErrorDebouncerFactory module, the only input here that
            // comes neither from appModule nor from the AppComponent.
            return (T) ErrorSubscriberFactory.provide(
                    this.component.storageModule,
                    this.component.dataMapperProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getDataStore()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider())
            );
        }

        /**
         * Leaf: it needs only appModule and the AppComponent's activity provider.
         */
        private T get5() {
            return (T) ScreenScopeFactory.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider())
            );
        }

        /**
         * Reads apiProvider (id 3), which in turn reads id 2.
         */
        private T get7() {
            return (T) LifecycleSubscriptionHandlerFactory.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider()),
                    this.component.apiProvider.get()
            );
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // initProviders assigns no id 6 and the switch has no case for it; any id outside 0–5
            // and 7 throws AssertionError carrying the id. The unchecked casts rely on
            // initProviders pairing each id with a field of the matching type.
            switch (this.providerId) {
                case 0:
                    return get0();
                case 1:
                    return get1();
                case 2:
                    return get2();
                case 3:
                    return get3();
                case 4:
                    return get4();
                case 5:
                    return get5();
                case 7:
                    return get7();
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * Not cached, so every call constructs a new ProfileBoardsPresenter, and
     * BoardsScreenProvider.provide runs on each call; the router and RxBus come from the
     * AppComponent and must be non-null.
     */
    private ProfileBoardsPresenter createHelper() {
        return new ProfileBoardsPresenter(
                this.dependencyProvider.get(),
                BoardsScreenProvider.provide(this.screenModule),
                this.navigatorProvider.get(),
                Preconditions.checkNotNullFromComponent(this.networkModule.getRouter()),
                Preconditions.checkNotNullFromComponent(this.networkModule.getRxBus())
        );
    }

    /**
     * This only stores wrappers and runs no getN. DoubleCheck defers the first build until get and
     * returns that same instance afterwards, with locking so that concurrent first calls still see
     * one instance.
     */
    private void initProviders(final ScreenModule appModule, final MessageErrorDebouncerFactory storageModule, final FollowedBoardsRouter.FollowedBoardsModule screenModule, final AppComponent networkModule) {
        this.sessionProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 2));
        this.accountProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 1));
        this.apiProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 3));
        this.dataMapperProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 5));
        this.resourcesProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 4));
        this.navigatorProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 7));
        this.dependencyProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 0));
    }

    /**
     * The only way to obtain a builder; setNetworkModule must be called before build.
     */
    public static BalanceScreenComponentBuilder builder() {
        return new BalanceScreenComponentBuilder();
    }

    /**
     * Private; it is reached only through the builder's build, after build has filled in the
     * defaults.
     */
    private BalanceScreenComponent(final ScreenModule appModule, final MessageErrorDebouncerFactory storageModule, final FollowedBoardsRouter.FollowedBoardsModule screenModule, final AppComponent networkModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        this.screenModule = screenModule;
        initProviders(appModule, storageModule, screenModule, networkModule);
    }

    public static final class BalanceScreenComponentBuilder {
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory storageModule;
        private FollowedBoardsRouter.FollowedBoardsModule screenModule;
        private AppComponent networkModule;

        /**
         * Rejects null at once via checkNotNull (NullPointerException), so build's networkModule
         * check trips only when this setter was never called.
         */
        public BalanceScreenComponentBuilder setNetworkModule(AppComponent networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * appModule and screenModule fall back to new instances when unset. storageModule has no
         * setter, so it is always a new MessageErrorDebouncerFactory. A missing networkModule
         * makes checkBuilderRequirement throw IllegalStateException, so no component can exist
         * without an AppComponent.
         */
        public FollowedBoardsRouter.FollowedBoardsComponent build() {
            if (this.appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new MessageErrorDebouncerFactory();
            }
            if (this.screenModule == null) {
                this.screenModule = new FollowedBoardsRouter.FollowedBoardsModule();
            }
            if (this.networkModule == null) {
                Preconditions.checkBuilderRequirement(this.networkModule, AppComponent.class);
            }
            return new BalanceScreenComponent(this.appModule, this.storageModule, this.screenModule, this.networkModule);
        }

        /**
         * Null is rejected here with NullPointerException rather than being replaced by the
         * default in build.
         */
        public BalanceScreenComponentBuilder setAppModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Null is rejected here as well; leaving this setter uncalled is the way to get the
         * default FollowedBoardsModule.
         */
        public BalanceScreenComponentBuilder setScreenModule(FollowedBoardsRouter.FollowedBoardsModule screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private BalanceScreenComponentBuilder() {
        }
    }
}

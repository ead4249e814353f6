/*
 * Wires SupportBoardActivity. The builder gathers four modules, and the constructor stores them
 * and installs eight DoubleCheck-wrapped SupportBoardProvider instances. Each provider's id is
 * sent by get to a builder method that reads modules, the AppComponent and other providers, so the
 * first inject builds the whole chain lazily. inject then hands the activity a BoardPresenter that
 * is built once per component. Null checks on AppComponent values go through the app.di.support
 * Preconditions helper, and caching comes from Dagger's DoubleCheck.
 */
package app.di4;

import board.BoardPresenter;
import app.board.SupportBoardInjector;
import app.core2.AppComponent;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ActivityRouterFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenScopeFactory;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import is.mdk.app.f_balance.send.SupportBoardActivity;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class SupportBoardComponent implements SupportBoardRouter.SupportBoardActivityComponent {

    private Provider<scope.Companion> sessionProvider;
    private Provider<ScreenEventDelegateManager> apiProvider;
    private Provider<ActivityNavigator> navigatorProvider;
    private Provider<ScreenState> accountProvider;
    private Provider<SnackbarShower> dataMapperProvider;
    private Provider<ErrorHandler> resourcesProvider;
    private Provider<BasePresenterDependency> dependencyProvider;
    private Provider<BoardPresenter> presenterProvider;
    /**
     * Assigned by a field initializer before the constructor body, so initProviders can already
     * pass it to every provider.
     */
    private final SupportBoardComponent self = this;

    /**
     * Supplies the intent args that get0 passes first to BoardPresenter.
     */
    private final SupportBoardRouter.SupportBoardModule screenModule;
    private final ScreenModule appModule;
    private final AppComponent networkModule;
    private final MessageErrorDebouncerFactory storageModule;

    /**
     * Ids here run from 0 to 7, but get sends id 6 to get7 and id 7 to get8. As a result,
     * resourcesProvider holds the ErrorSubscriberFactory result and dataMapperProvider holds the
     * ScreenScopeFactory result.
     */
    private void initProviders(final ScreenModule appModule, final MessageErrorDebouncerFactory storageModule, final SupportBoardRouter.SupportBoardModule screenModule, final AppComponent networkModule) {
        this.sessionProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 3));
        this.apiProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 2));
        this.navigatorProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 1));
        this.accountProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 5));
        this.dataMapperProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 7));
        this.resourcesProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 6));
        this.dependencyProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 4));
        this.presenterProvider = DoubleCheck.provider(new SupportBoardProvider(this.self, 0));
    }

    @Override
    public void inject(SupportBoardActivity activity) {
        fillActivity(activity);
    }

    /**
     * Only the presenter is injected; building it (id 0) pulls ids 1 and 4 and, through them,
     * every other id.
     */
    private SupportBoardActivity fillActivity(SupportBoardActivity activity) {
        SupportBoardInjector.injectPresenter(activity, this.presenterProvider.get());
        return activity;
    }

    // Creates the binding selected by providerId.
    private static final class SupportBoardProvider<T> implements Provider<T> {
        /**
         * Read only inside the builder methods, at get time.
         */
        private final SupportBoardComponent component;
        private final int providerId;

        SupportBoardProvider(SupportBoardComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Reads navigatorProvider (id 1) before dependencyProvider (id 4); id 4 reads id 1 as
         * well, so DoubleCheck hands both the same lifecycle handler.
         */
        private T get0() {
            return (T) new BoardPresenter(
                    this.component.screenModule.getIntentArgs(),
                    this.component.navigatorProvider.get(),
                    Preconditions.checkComponentNotNull(this.component.networkModule.getRouter()),
                    Preconditions.checkComponentNotNull(this.component.networkModule.getSettingsStore()),
                    this.component.dependencyProvider.get()
            );
        }

        /**
         * Reads apiProvider (id 2), which pulls id 3 in turn.
         */
        private T get1() {
            return (T) LifecycleSubscriptionHandlerFactory.provide(
                    this.component.appModule,
                    Preconditions.checkComponentNotNull(this.component.networkModule.activityProvider()),
                    this.component.apiProvider.get()
            );
        }

        /**
         * The only reader of sessionProvider (id 3).
         */
        private T get2() {
            return (T) ScreenEventDelegateManagerFactory.provide(
                    this.component.appModule,
                    this.component.sessionProvider.get()
            );
        }

        /**
         * Leaf: it needs only appModule and the AppComponent's storage.
         */
        private T get3() {
            return (T) ActivityRouterFactory.provide(
                    this.component.appModule,
                    Preconditions.checkComponentNotNull(this.component.networkModule.getStorage())
            );
        }

        /**
         * Reads ids 5, 2, 6 and 1. Traced from get0 on a fresh component, ids 1, 2 and 3 are
         * already cached, so only id 5 and id 6 (and through it id 7) are built here.
         */
        private T get4() {
            return (T) BasePresenterDependencyFactory.provide(
                    this.component.appModule,
                    Preconditions.checkComponentNotNull(this.component.networkModule.getSchedulersProvider()),
                    this.component.accountProvider.get(),
                    this.component.apiProvider.get(),
                    this.component.resourcesProvider.get(),
                    Preconditions.checkComponentNotNull(this.component.networkModule.getActivityHolder()),
                    this.component.navigatorProvider.get()
            );
        }

        /**
         * Takes the AppComponent's storage directly rather than sessionProvider, so id 5 does not
         * depend on id 3.
         */
        private T get5() {
            return (T) ActivityScopedNavigatorFactory.provide(
                    this.component.appModule,
                    Preconditions.checkComponentNotNull(this.component.networkModule.getStorage())
            );
        }

        /**
         * Reached through id 6 (resourcesProvider); it reads dataMapperProvider, id 7, whose case
         * runs get8.
         */
        private T get7() {
            return (T) ErrorSubscriberFactory.provide(
                    this.component.storageModule,
                    this.component.dataMapperProvider.get(),
                    Preconditions.checkComponentNotNull(this.component.networkModule.getDataStore()),
                    Preconditions.checkComponentNotNull(this.component.networkModule.activityProvider())
            );
        }

        /**
         * Leaf reached through id 7; it needs only appModule and the activity provider.
         */
        private T get8() {
            return (T) ScreenScopeFactory.provide(
                    this.component.appModule,
                    Preconditions.checkComponentNotNull(this.component.networkModule.activityProvider())
            );
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The default branch throws AssertionError carrying the id; negative ids and ids above
            // 7 land there.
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
                case 6:
                    return get7();
                case 7:
                    return get8();
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * The only way to obtain a builder; setNetworkModule must be called before build.
     */
    public static SupportBoardComponentBuilder builder() {
        return new SupportBoardComponentBuilder();
    }

    /**
     * Fields are assigned before initProviders, so they are set before any provider can be asked
     * for a value.
     */
    private SupportBoardComponent(final ScreenModule appModule, final MessageErrorDebouncerFactory storageModule, final SupportBoardRouter.SupportBoardModule screenModule, final AppComponent networkModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        this.screenModule = screenModule;
        initProviders(appModule, storageModule, screenModule, networkModule);
    }

    public static final class SupportBoardComponentBuilder {
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory storageModule;
        private SupportBoardRouter.SupportBoardModule screenModule;
        private AppComponent networkModule;

        public SupportBoardComponentBuilder setNetworkModule(AppComponent networkModule) {
            // The null check goes through the app.di.support Preconditions, whose behaviour on
            // null decides what a caller sees here.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public SupportBoardComponentBuilder setAppModule(ScreenModule appModule) {
            // Set a non-null module here, or leave this setter uncalled to get a new ScreenModule
            // in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * storageModule has no setter and is always a new MessageErrorDebouncerFactory;
         * networkModule goes to checkBuilderRequirement only when it is still null.
         */
        public SupportBoardRouter.SupportBoardActivityComponent build() {
            if (this.appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new MessageErrorDebouncerFactory();
            }
            if (this.screenModule == null) {
                this.screenModule = new SupportBoardRouter.SupportBoardModule();
            }
            if (this.networkModule == null) {
                Preconditions.checkBuilderRequirement(this.networkModule, AppComponent.class);
            }
            return new SupportBoardComponent(this.appModule, this.storageModule, this.screenModule, this.networkModule);
        }

        /**
         * Set a non-null module here, or leave this setter uncalled to get a new
         * SupportBoardModule in build.
         */
        public SupportBoardComponentBuilder setScreenModule(SupportBoardRouter.SupportBoardModule screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private SupportBoardComponentBuilder() {
        }
    }
}

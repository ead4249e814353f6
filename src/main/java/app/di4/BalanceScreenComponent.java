package app.di4;

import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorDebouncerProvider;
import app.boards.FollowedBoardsFragment;
import app.boards.FollowedBoardsInjector;
import app.boards.ProfileBoardsPresenter;
import app.core2.AppComponent;
import app.di.AppModule;
import app.di.BasePresenterProvider;
import app.di.EventLoggerProvider;
import app.di.ScreenEventDelegateProvider;
import app.di.ScreenEventHandlerProvider;
import app.di.ScreenStateProvider;
import app.di.ScreenSubscriptionProvider;
import app.di.ViewStateProvider;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import eventdelegate.ScreenEventDelegateManager;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import screenevent.ScreenEventHandler;
import ru.surfstudio.android.core.ui.state.ScreenState;
import subscription.SubscriptionFreezer;
import viewstate.ViewStateHolder;

/**
 * Component for the followed-boards screen. Its ids are numbered differently from the other
 * components: 0 is BasePresenterDependency and there is no presenter provider.
 */
public final class BalanceScreenComponent implements FollowedBoardsScreenHost.FollowedBoardsScreenHostComponent {

    private Provider<ViewStateHolder> sessionProvider;
    private Provider<ScreenEventHandler> accountProvider;
    private Provider<ScreenEventDelegateManager> apiProvider;
    private Provider<SubscriptionFreezer> profileProvider;
    private Provider<SnackbarShower> dataMapperProvider;
    private Provider<ScreenState> resourcesProvider;
    private Provider<ActivityNavigator> navigatorProvider;
    private Provider<BasePresenterDependency> dependencyProvider;
    private final BalanceScreenComponent self = this;

    private final AppModule appModule;
    private final AppComponent networkModule;
    private final ErrorDebouncerFactory storageModule;
    private final FollowedBoardsScreenHost.FollowedBoardsScreenHostModule screenModule;

    @Override
    public void injectScreen(FollowedBoardsFragment fragment) {
        fillFields(fragment);
    }

    /**
     * The presenter is rebuilt on every injection by createHelper. Only the SnackbarShower (id 5)
     * is memoized and shared.
     */
    private FollowedBoardsFragment fillFields(FollowedBoardsFragment fragment) {
        FollowedBoardsInjector.injectPresenter(fragment, createHelper());
        FollowedBoardsInjector.injectDependency(fragment, this.dataMapperProvider.get());
        return fragment;
    }

    // Creates the binding selected by providerId.
    private static final class BalanceScreenProvider<T> implements Provider<T> {
        private final BalanceScreenComponent component;
        private final int providerId;

        BalanceScreenProvider(BalanceScreenComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Id 0 reads ids 1, 3, 4 and 7. None of those depends on id 0.
         */
        private T get0() {
            return (T) BasePresenterProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSchedulersProvider()),
                    (ScreenEventHandler) this.component.accountProvider.get(),
                    (ScreenEventDelegateManager) this.component.apiProvider.get(),
                    (ScreenState) this.component.resourcesProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getActivityHolder()),
                    (ActivityNavigator) this.component.navigatorProvider.get()
            );
        }

        private T get1() {
            return (T) ViewStateProvider.provide(
                    this.component.appModule,
                    (ViewStateHolder) this.component.sessionProvider.get()
            );
        }

        private T get2() {
            return (T) EventLoggerProvider.provide(
                    this.component.appModule
            );
        }

        private T get3() {
            return (T) ScreenEventDelegateProvider.provide(
                    this.component.appModule
            );
        }

        /**
         * Id 4 depends on id 5, and id 5 depends on id 6, which in turn depends on id 1.
         */
        private T get4() {
            return (T) ErrorDebouncerProvider.provide(
                    this.component.storageModule,
                    (SnackbarShower) this.component.dataMapperProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getDataStore()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService())
            );
        }

        private T get5() {
            return (T) ScreenSubscriptionProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService()),
                    (SubscriptionFreezer) this.component.profileProvider.get()
            );
        }

        private T get6() {
            return (T) ScreenEventHandlerProvider.provide(
                    this.component.appModule,
                    (ScreenEventHandler) this.component.accountProvider.get()
            );
        }

        private T get7() {
            return (T) ScreenStateProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService()),
                    (SubscriptionFreezer) this.component.profileProvider.get(),
                    (ScreenEventDelegateManager) this.component.apiProvider.get()
            );
        }

        /**
         * The casts are unchecked, so a wrong id only fails where the value is used.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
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
                    return get6();
                case 7:
                    return get7();
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * Not memoized. Every call builds a new ProfileBoardsPresenter over the shared dependency and
     * navigator instances.
     */
    private ProfileBoardsPresenter createHelper() {
        return new ProfileBoardsPresenter(
                this.dependencyProvider.get(),
                FollowedBoardsScreenProvider.provide(this.screenModule),
                this.navigatorProvider.get(),
                Preconditions.checkNotNullFromComponent(this.networkModule.getRouter()),
                Preconditions.checkNotNullFromComponent(this.networkModule.getNavigator())
        );
    }

    /**
     * Ids here differ from ScreenComponent2 by one, because no presenter takes id 0. Do not copy
     * id assignments across components.
     */
    private void initProviders(final AppModule appModule, final ErrorDebouncerFactory storageModule, final FollowedBoardsScreenHost.FollowedBoardsScreenHostModule screenModule, final AppComponent networkModule) {
        this.sessionProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 2));
        this.accountProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 1));
        this.apiProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 3));
        this.profileProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 6));
        this.dataMapperProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 5));
        this.resourcesProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 4));
        this.navigatorProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 7));
        this.dependencyProvider = DoubleCheck.provider(new BalanceScreenProvider(this.self, 0));
    }

    public static BalanceScreenComponentBuilder builder() {
        return new BalanceScreenComponentBuilder();
    }

    private BalanceScreenComponent(final AppModule appModule, final ErrorDebouncerFactory storageModule, final FollowedBoardsScreenHost.FollowedBoardsScreenHostModule screenModule, final AppComponent networkModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        this.screenModule = screenModule;
        initProviders(appModule, storageModule, screenModule, networkModule);
    }

    public static final class BalanceScreenComponentBuilder {
        private AppModule appModule;
        private ErrorDebouncerFactory storageModule;
        private FollowedBoardsScreenHost.FollowedBoardsScreenHostModule screenModule;
        private AppComponent networkModule;

        public BalanceScreenComponentBuilder setNetworkModule(AppComponent networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Only networkModule is required. appModule, storageModule and screenModule default to new
         * instances.
         */
        public FollowedBoardsScreenHost.FollowedBoardsScreenHostComponent build() {
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new ErrorDebouncerFactory();
            }
            if (this.screenModule == null) {
                this.screenModule = new FollowedBoardsScreenHost.FollowedBoardsScreenHostModule();
            }
            if (this.networkModule == null) {
                Preconditions.checkBuilderRequirement(this.networkModule, AppComponent.class);
            }
            return new BalanceScreenComponent(this.appModule, this.storageModule, this.screenModule, this.networkModule);
        }

        public BalanceScreenComponentBuilder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public BalanceScreenComponentBuilder setScreenModule(FollowedBoardsScreenHost.FollowedBoardsScreenHostModule screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        private BalanceScreenComponentBuilder() {
        }
    }
}

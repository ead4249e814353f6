package app.di4;

import app.board.fields.BoardToolbarFields;
import app.board.fields.ModerationBlockUserDialogFragment;
import app.core2.AppComponent;
import app.debounce.ErrorDebouncerFactory;
import app.debounce.ErrorDebouncerProvider;
import app.di.AppModule;
import app.di.BasePresenterProvider;
import app.di.EventLoggerProvider;
import app.di.LifecycleSubscriptionProvider;
import app.di.ScreenEventDelegateProvider;
import app.di.ScreenEventHandlerProvider;
import app.di.ScreenStateProvider;
import app.di.ScreenSubscriptionProvider;
import app.di.ViewStateProvider;
import app.inject2.AddUserToBlacklistConfirmDialogFragment;
import app.inject2.AddUserToBlacklistPresenter;
import app.inject2.FragmentInjector;
import app.logout.LogoutConfirmDialogFragment;
import app.logout.LogoutConfirmInjector;
import app.media.ConnectivityChecker;
import app.mute.MuteUserConfirmDialogFragment;
import app.mute.MuteUserInjector;
import app.mute.MuteUserPresenter;
import app.profile3.CountFormatter;
import app.profile3.ProfileFragment;
import app.profile3.ProfileFragmentInjector;
import app.profile3.ProfilePresenter2;
import app.profile3.ProfileStorage;
import app.profilemenu.ProfileMenuDialogView;
import app.profilemenu.ProfileMenuInjector;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import app.di.support.Preconditions;
import dialog.DialogNavigator;
import eventdelegate.ScreenEventDelegateManager;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import oauth.CookieManagerHelper;
import oauth.OAuthManager;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import screenevent.ScreenEventHandler;
import ru.surfstudio.android.core.ui.state.ScreenState;
import subscription.SubscriptionFreezer;
import viewstate.ViewStateHolder;

/**
 * Component for the profile screen. Each Provider field below is filled once by initProviders and
 * then memoized by DoubleCheck, so every binding it holds is created at most once per component
 * instance and shared by every injection target.
 */
public final class ScreenComponent2 implements ProfileScreenController.ProfileScreenComponent {

    private Provider<ViewStateHolder> sessionProvider;
    private Provider<ScreenEventHandler> accountProvider;
    private Provider<ScreenEventDelegateManager> apiProvider;
    private Provider<SubscriptionFreezer> profileProvider;
    private Provider<SnackbarShower> dataMapperProvider;
    private Provider<ScreenState> resourcesProvider;
    private Provider<ActivityNavigator> navigatorProvider;
    private Provider<BasePresenterDependency> dependencyProvider;
    private Provider<DialogNavigator> errorHandlerProvider;
    private Provider<OAuthManager> interactorProvider;
    private Provider<ProfileStorage> routerProvider;
    private Provider<ProfilePresenter2> presenterProvider;
    private Provider<CountFormatter> stateProvider;
    /**
     * Kept so the nested providers receive this component. Fields are read only when get() runs,
     * so a provider never sees a half-built component once construction has finished.
     */
    private final ScreenComponent2 self = this;

    private final AppModule appModule;
    private final AppComponent networkModule;
    private final ErrorDebouncerFactory storageModule;
    private final ProfileScreenController.ProfileScreenBuilder screenModule;

    /**
     * Creates a fresh CookieManagerHelper on each call. It is called only from get10, which is
     * itself memoized, so in practice one instance exists per component.
     */
    private CookieManagerHelper createConfig() {
        return new CookieManagerHelper(Preconditions.checkNotNullFromComponent(networkModule.getCookieManager()), Preconditions.checkNotNullFromComponent(networkModule.getCookieSyncManager()));
    }

    /**
     * Each provider id selects a getN method in ScreenProvider's switch. An id that points at the
     * wrong getN is not caught here: the (T) cast is unchecked, so a ClassCastException only
     * appears where the value is used. The assignment order does not matter, because no provider
     * is invoked until all fields are set.
     */
    private void initProviders(final AppModule appModule, final ErrorDebouncerFactory storageModule, final ProfileScreenController.ProfileScreenBuilder screenModule, final AppComponent networkModule) {
        // The field names do not describe their binding types, so match each id against the switch
        // when editing, not against the field name.
        this.sessionProvider = DoubleCheck.provider(new ScreenProvider(this.self, 3));
        this.accountProvider = DoubleCheck.provider(new ScreenProvider(this.self, 2));
        this.apiProvider = DoubleCheck.provider(new ScreenProvider(this.self, 4));
        this.profileProvider = DoubleCheck.provider(new ScreenProvider(this.self, 7));
        this.dataMapperProvider = DoubleCheck.provider(new ScreenProvider(this.self, 6));
        this.resourcesProvider = DoubleCheck.provider(new ScreenProvider(this.self, 5));
        this.navigatorProvider = DoubleCheck.provider(new ScreenProvider(this.self, 8));
        this.dependencyProvider = DoubleCheck.provider(new ScreenProvider(this.self, 1));
        this.errorHandlerProvider = DoubleCheck.provider(new ScreenProvider(this.self, 9));
        this.interactorProvider = DoubleCheck.provider(new ScreenProvider(this.self, 10));
        this.routerProvider = DoubleCheck.provider(new ScreenProvider(this.self, 11));
        // Id 0 builds ProfilePresenter2. That pulls ids 1, 8, 9, 10 and 11 transitively, so the
        // first get() here resolves most of the graph.
        this.presenterProvider = DoubleCheck.provider(new ScreenProvider(this.self, 0));
        this.stateProvider = DoubleCheck.provider(new ScreenProvider(this.self, 12));
    }

    @Override
    public void injectScreenPresenter(ProfileFragment fragment) {
        fillScreenPresenter(fragment);
    }

    @Override
    public void injectFragment(LogoutConfirmDialogFragment fragment) {
        fillFragment(fragment);
    }

    @Override
    public void inject(MuteUserConfirmDialogFragment fragment) {
        fillBottomSheet(fragment);
    }

    @Override
    public void injectActivity(ModerationBlockUserDialogFragment fragment) {
        fillActivity(fragment);
    }

    @Override
    public void injectHolder(ProfileMenuDialogView view) {
        fillHolder(view);
    }

    @Override
    public void inject(AddUserToBlacklistConfirmDialogFragment fragment) {
        fillView(fragment);
    }

    /**
     * Each call builds a new AddUserToBlacklistPresenter, but it wraps the one shared
     * ProfilePresenter2.
     */
    private AddUserToBlacklistConfirmDialogFragment fillView(AddUserToBlacklistConfirmDialogFragment fragment) {
        FragmentInjector.inject(fragment, createViewHelper());
        return fragment;
    }

    /**
     * The logout dialog receives the same ProfilePresenter2 instance as ProfileFragment, because
     * presenterProvider is memoized.
     */
    private LogoutConfirmDialogFragment fillFragment(LogoutConfirmDialogFragment fragment) {
        LogoutConfirmInjector.inject(fragment, this.presenterProvider.get());
        return fragment;
    }

    private ModerationBlockUserDialogFragment fillActivity(ModerationBlockUserDialogFragment fragment) {
        BoardToolbarFields.setPrimaryField(fragment, this.presenterProvider.get());
        return fragment;
    }

    /**
     * MuteUserPresenter is not cached and is recreated per injection; only the ProfilePresenter2
     * passed into it is shared.
     */
    private MuteUserConfirmDialogFragment fillBottomSheet(MuteUserConfirmDialogFragment fragment) {
        MuteUserInjector.inject(fragment, createRouterDependency());
        return fragment;
    }

    /**
     * Presenter, SnackbarShower and CountFormatter all come from memoized providers, so repeated
     * injections reuse the same three objects.
     */
    private ProfileFragment fillScreenPresenter(ProfileFragment fragment) {
        ProfileFragmentInjector.injectPresenter(fragment, this.presenterProvider.get());
        ProfileFragmentInjector.injectDependency(fragment, this.dataMapperProvider.get());
        ProfileFragmentInjector.injectState(fragment, this.stateProvider.get());
        return fragment;
    }

    private ProfileMenuDialogView fillHolder(ProfileMenuDialogView view) {
        ProfileMenuInjector.inject(view, this.presenterProvider.get());
        return view;
    }

    // Creates the binding selected by providerId.
    private static final class ScreenProvider<T> implements Provider<T> {
        private final ScreenComponent2 component;
        private final int providerId;

        ScreenProvider(ScreenComponent2 component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Builds the screen presenter. Arguments must stay in the constructor's declared order.
         * Every value taken from networkModule goes through checkNotNullFromComponent before it is
         * passed.
         */
        private T get0() {
            ProfilePresenter2 profilePresenter = new ProfilePresenter2(
                    (BasePresenterDependency) this.component.dependencyProvider.get(),
                    ServiceProvider2.provide(this.component.screenModule),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getImageLoader()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getNavigator()),
                    this.component.createLoader(),
                    (ActivityNavigator) this.component.navigatorProvider.get(),
                    (DialogNavigator) this.component.errorHandlerProvider.get(),
                    (OAuthManager) this.component.interactorProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getRouter()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSubscriptionClient()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSyncScheduler()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSessionInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getCrashReporter()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getNotificationManager()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getImageCache()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTimeProvider()),
                    (ProfileStorage) this.component.routerProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getAuthInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSessionChangedInteractor())
            );
            return (T) profilePresenter;
        }

        /**
         * Id 1 depends on ids 2, 4, 5 and 8. None of them reaches back to id 1, so there is no
         * construction cycle. Adding such a dependency would recurse inside DoubleCheck.
         */
        private T get1() {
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

        private T get2() {
            return (T) ViewStateProvider.provide(
                    this.component.appModule,
                    (ViewStateHolder) this.component.sessionProvider.get()
            );
        }

        private T get3() {
            return (T) EventLoggerProvider.provide(
                    this.component.appModule
            );
        }

        private T get4() {
            return (T) ScreenEventDelegateProvider.provide(
                    this.component.appModule
            );
        }

        /**
         * Id 5 reads dataMapperProvider (id 6), and id 6 reads profileProvider (id 7). Keep this
         * chain acyclic.
         */
        private T get5() {
            return (T) ErrorDebouncerProvider.provide(
                    this.component.storageModule,
                    (SnackbarShower) this.component.dataMapperProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getDataStore()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService())
            );
        }

        private T get6() {
            return (T) ScreenSubscriptionProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService()),
                    (SubscriptionFreezer) this.component.profileProvider.get()
            );
        }

        /**
         * Id 7 consumes accountProvider (id 2), which itself needs sessionProvider (id 3).
         */
        private T get7() {
            return (T) ScreenEventHandlerProvider.provide(
                    this.component.appModule,
                    (ScreenEventHandler) this.component.accountProvider.get()
            );
        }

        private T get8() {
            return (T) ScreenStateProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService()),
                    (SubscriptionFreezer) this.component.profileProvider.get(),
                    (ScreenEventDelegateManager) this.component.apiProvider.get()
            );
        }

        private T get9() {
            return (T) LifecycleSubscriptionProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService()),
                    (SubscriptionFreezer) this.component.profileProvider.get()
            );
        }

        private T get10() {
            return (T) new OAuthManager(
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTertiaryService()),
                    this.component.createConfig(),
                    (ScreenEventDelegateManager) this.component.apiProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getBillingClient())
            );
        }

        private T get11() {
            return (T) new ProfileStorage(
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSharedPreferences())
            );
        }

        private T get12() {
            return (T) new CountFormatter();
        }

        /**
         * The default branch throws AssertionError carrying the unknown id, so an id with no case
         * fails on first get(), not at construction.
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
                case 8:
                    return get8();
                case 9:
                    return get9();
                case 10:
                    return get10();
                case 11:
                    return get11();
                case 12:
                    return get12();
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * Returns a new MuteUserPresenter on every call, built around the shared ProfilePresenter2.
     */
    private MuteUserPresenter createRouterDependency() {
        return ManagerProvider.provideManager(this.screenModule, this.presenterProvider.get());
    }

    /**
     * Not memoized. Each ProfilePresenter2 construction gets its own ConnectivityChecker, though
     * id 0 runs only once.
     */
    private ConnectivityChecker createLoader() {
        return new ConnectivityChecker(Preconditions.checkNotNullFromComponent(this.networkModule.getContext()));
    }

    private AddUserToBlacklistPresenter createViewHelper() {
        return ModelProvider.provideModel(this.screenModule, this.presenterProvider.get());
    }

    public static ScreenComponentBuilder builder() {
        return new ScreenComponentBuilder();
    }


    private ScreenComponent2(AppModule appModule, ErrorDebouncerFactory storageModule, ProfileScreenController.ProfileScreenBuilder screenModule, AppComponent networkModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        this.screenModule = screenModule;
        initProviders(appModule, storageModule, screenModule, networkModule);
    }

    public static final class ScreenComponentBuilder {
        private AppModule appModule;
        private ErrorDebouncerFactory storageModule;
        private ProfileScreenController.ProfileScreenBuilder screenModule;
        private AppComponent networkModule;

        public ScreenComponentBuilder setNetworkModule(AppComponent networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * appModule, storageModule and screenModule fall back to fresh default instances when
         * unset. networkModule has no default and is handed to checkBuilderRequirement when
         * missing. Setters reject null through checkNotNull, so a null only reaches build() when a
         * setter was never called.
         */
        public ProfileScreenController.ProfileScreenComponent build() {
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new ErrorDebouncerFactory();
            }
            if (this.screenModule == null) {
                this.screenModule = new ProfileScreenController.ProfileScreenBuilder();
            }
            if (this.networkModule == null) {
                Preconditions.checkBuilderRequirement(this.networkModule, AppComponent.class);
            }
            return new ScreenComponent2(this.appModule, this.storageModule, this.screenModule, this.networkModule);
        }

        public ScreenComponentBuilder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ScreenComponentBuilder setScreenModule(ProfileScreenController.ProfileScreenBuilder screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        private ScreenComponentBuilder() {
        }
    }
}

/*
 * Wires the profile screen and its dialogs: ProfileFragment, the profile menu view and the logout,
 * blacklist, block and mute confirmations all receive presenters from one component. initProviders
 * installs twelve DoubleCheck-wrapped ScreenProvider instances whose ids select the getN builders.
 * As a result, the ProfilePresenter2 behind presenterProvider is built once, on first use, and
 * shared by everything injected through the same component. Some dialogs receive that presenter
 * directly; the blacklist and mute dialogs receive a presenter that ModelProvider or screenModule
 * derives from it.
 */
package app.di4;

import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import app.core2.AppComponent;
import app.inject2.AddUserToBlacklistConfirmDialogFragment;
import app.inject2.AddUserToBlacklistPresenter;
import app.inject2.FragmentInjector;
import app.logout.LogoutConfirmDialogFragment;
import app.logout.ViewModelBinder;
import app.media.ConnectivityChecker;
import app.profile3.CountFormatter;
import app.profile3.ProfileFragment;
import app.profile3.ProfileFragmentInjector;
import app.profile3.ProfilePresenter2;
import app.profile3.ProfileStorage;
import app.profilemenu.ProfileMenuDialogView;
import app.profilemenu.ProfileMenuInjector;
import app.snackbar.SnackbarShower;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import oauth.CookieManagerHelper;
import oauth.OAuthManager;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class ScreenComponent2 implements ProfileScreenController.ProfileScreenComponent {

    private Provider<scope.Companion> sessionProvider;
    private Provider<ScreenState> accountProvider;
    private Provider<ScreenEventDelegateManager> apiProvider;
    private Provider<SnackbarShower> dataMapperProvider;
    private Provider<ErrorHandler> resourcesProvider;
    private Provider<ActivityNavigator> navigatorProvider;
    private Provider<BasePresenterDependency> dependencyProvider;
    private Provider<DialogNavigator> errorHandlerProvider;
    private Provider<OAuthManager> interactorProvider;
    private Provider<ProfileStorage> routerProvider;
    private Provider<ProfilePresenter2> presenterProvider;
    private Provider<CountFormatter> stateProvider;
    /**
     * Assigned by a field initializer before the constructor body, so initProviders can already
     * pass it to every ScreenProvider.
     */
    private final ScreenComponent2 self = this;

    private final ScreenModule appModule;
    private final AppComponent networkModule;
    private final MessageErrorDebouncerFactory storageModule;
    /**
     * The ProfileScreenBuilder used as this screen's module; ServiceProvider2, ModelProvider and
     * the mute injection all read it.
     */
    private final ProfileScreenController.ProfileScreenBuilder screenModule;

    /**
     * Not cached itself, but get10 is its only caller and DoubleCheck runs get10 once, so one
     * CookieManagerHelper exists per component; both cookie managers must be non-null in the
     * AppComponent.
     */
    private CookieManagerHelper createConfig() {
        return new CookieManagerHelper(Preconditions.checkNotNullFromComponent(networkModule.getCookieManager()), Preconditions.checkNotNullFromComponent(networkModule.getCookieSyncManager()));
    }

    /**
     * Each provider id selects a getN method in ScreenProvider's switch. The assignment order does
     * not matter, because no provider is invoked until all fields are set.
     */
    private void initProviders(final ScreenModule appModule, final MessageErrorDebouncerFactory storageModule, final ProfileScreenController.ProfileScreenBuilder screenModule, final AppComponent networkModule) {
        this.sessionProvider = DoubleCheck.provider(new ScreenProvider(this.self, 3));
        this.accountProvider = DoubleCheck.provider(new ScreenProvider(this.self, 2));
        this.apiProvider = DoubleCheck.provider(new ScreenProvider(this.self, 4));
        this.dataMapperProvider = DoubleCheck.provider(new ScreenProvider(this.self, 6));
        this.resourcesProvider = DoubleCheck.provider(new ScreenProvider(this.self, 5));
        this.navigatorProvider = DoubleCheck.provider(new ScreenProvider(this.self, 8));
        this.dependencyProvider = DoubleCheck.provider(new ScreenProvider(this.self, 1));
        this.errorHandlerProvider = DoubleCheck.provider(new ScreenProvider(this.self, 9));
        this.interactorProvider = DoubleCheck.provider(new ScreenProvider(this.self, 10));
        this.routerProvider = DoubleCheck.provider(new ScreenProvider(this.self, 11));
        this.presenterProvider = DoubleCheck.provider(new ScreenProvider(this.self, 0));
        this.stateProvider = DoubleCheck.provider(new ScreenProvider(this.self, 12));
    }

    /**
     * The fragment gets three fields: the shared presenter (id 0), the SnackbarShower (id 6) and
     * the CountFormatter (id 12).
     */
    @Override
    public void inject(ProfileFragment fragment) {
        fillScreenPresenter(fragment);
    }

    /**
     * The logout confirmation is bound to the same ProfilePresenter2 instance as the profile
     * fragment.
     */
    @Override
    public void inject(LogoutConfirmDialogFragment fragment) {
        fillFragment(fragment);
    }

    /**
     * attach delegates here, so both entry points inject the menu view in the same way.
     */
    @Override
    public void injectHolder(ProfileMenuDialogView view) {
        fillHolder(view);
    }

    @Override
    public void attach(ProfileMenuDialogView view) {
        injectHolder(view);
    }

    /**
     * Each call gives the blacklist dialog a new AddUserToBlacklistPresenter, derived from the
     * shared profile presenter.
     */
    @Override
    public void inject(AddUserToBlacklistConfirmDialogFragment fragment) {
        fillView(fragment);
    }

    /**
     * The block-user confirmation acts through the profile's own presenter.
     */
    @Override
    public void inject(app.board.fields.ModerationBlockUserDialogFragment fragment) {
        // The field is assigned directly rather than through an injector class, so it must remain
        // accessible from this package.
        fragment.presenter = presenterProvider.get();
    }

    /** The profile menu's mute confirmation mutes through the profile's own presenter. */
    @Override
    public void inject(app.mute.MuteUserConfirmDialogFragment dialog) {
        // provideMuteUserPresenter runs on every inject, so each dialog gets its own result built
        // on the one cached ProfilePresenter2.
        dialog.presenter = screenModule.provideMuteUserPresenter(presenterProvider.get());
    }

    private AddUserToBlacklistConfirmDialogFragment fillView(AddUserToBlacklistConfirmDialogFragment fragment) {
        FragmentInjector.inject(fragment, createViewHelper());
        return fragment;
    }

    private LogoutConfirmDialogFragment fillFragment(LogoutConfirmDialogFragment fragment) {
        ViewModelBinder.setViewModel(fragment, this.presenterProvider.get());
        return fragment;
    }

    /**
     * The presenter comes first because id 0 builds ids 0–6 and 8–11, so injectDependency gets the
     * SnackbarShower already cached by id 5. The CountFormatter (id 12), which no other provider
     * reads, is built only here.
     */
    private ProfileFragment fillScreenPresenter(ProfileFragment fragment) {
        ProfileFragmentInjector.injectPresenter(fragment, this.presenterProvider.get());
        ProfileFragmentInjector.injectDependency(fragment, this.dataMapperProvider.get());
        ProfileFragmentInjector.injectState(fragment, this.stateProvider.get());
        return fragment;
    }

    private ProfileMenuDialogView fillHolder(ProfileMenuDialogView view) {
        // The menu view receives the same cached presenter as the fragment.
        ProfileMenuInjector.inject(view, this.presenterProvider.get());
        return view;
    }

    // Creates the binding selected by providerId.
    private static final class ScreenProvider<T> implements Provider<T> {
        /**
         * Read only inside the getN methods, at get time.
         */
        private final ScreenComponent2 component;
        private final int providerId;

        ScreenProvider(ScreenComponent2 component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * The largest node: it reads ids 1, 8, 9, 10 and 11, which together build every id except
         * 12. Twelve values come straight from the AppComponent, each guarded by
         * checkNotNullFromComponent. ServiceProvider2.provide and createLoader run only here, so
         * DoubleCheck limits each of them to one call per component.
         */
        private T get0() {
            ProfilePresenter2 profilePresenter = new ProfilePresenter2(
                    this.component.dependencyProvider.get(),
                    ServiceProvider2.provide(this.component.screenModule),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getImageLoader()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getRxBus()),
                    this.component.createLoader(),
                    this.component.navigatorProvider.get(),
                    this.component.errorHandlerProvider.get(),
                    this.component.interactorProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getRouter()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSubscriptionClient()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSyncScheduler()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSessionInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getCrashReporter()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getNotificationManager()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getImageCache()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getTimeProvider()),
                    this.component.routerProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getAuthInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSessionChangedInteractor())
            );
            return (T) profilePresenter;
        }

        /**
         * Id 1 depends on ids 2, 4, 5 and 8. None of them reaches back to id 1, so there is no
         * construction cycle.
         */
        private T get1() {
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
         * Reads sessionProvider (id 3), so the router is built the first time id 2 is.
         */
        private T get2() {
            return (T) ActivityScopedNavigatorFactory.provide(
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
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getStorage())
            );
        }

        /**
         * Shares the cached id 3 with id 2.
         */
        private T get4() {
            return (T) ScreenEventDelegateManagerFactory.provide(
                    this.component.appModule,
                    this.component.sessionProvider.get()
            );
        }

        /**
         * Id 5 reads dataMapperProvider (id 6).
         */
        private T get5() {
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
        private T get6() {
            return (T) ScreenScopeFactory.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider())
            );
        }

        /**
         * Reads apiProvider (id 4), which in turn reads id 3.
         */
        private T get8() {
            return (T) LifecycleSubscriptionHandlerFactory.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider()),
                    this.component.apiProvider.get()
            );
        }

        /**
         * Leaf behind errorHandlerProvider; ProfilePresenter2 (id 0) is its only reader.
         */
        private T get9() {
            return (T) ActivityScopedNavigatorProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider())
            );
        }

        /**
         * Reads apiProvider (id 4), so the OAuthManager shares one ScreenEventDelegateManager with
         * ids 1 and 8; the activity provider and billing client must be non-null in the
         * AppComponent.
         */
        private T get10() {
            return (T) new OAuthManager(
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider()),
                    this.component.createConfig(),
                    this.component.apiProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getBillingClient())
            );
        }

        /**
         * ProfileStorage takes only the AppComponent's shared preferences.
         */
        private T get11() {
            return (T) new ProfileStorage(
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSharedPreferences())
            );
        }

        /**
         * Takes no inputs; DoubleCheck still limits it to one CountFormatter per component.
         */
        private T get12() {
            return (T) new CountFormatter();
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Valid ids are 0–6 and 8–12. No field is paired with id 7 and the switch has no case
            // for it, and any unknown id throws AssertionError carrying that id.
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
     * Builds a new ConnectivityChecker per call; get0 is its only caller, so one exists per
     * component, and the Context from the AppComponent must be non-null.
     */
    private ConnectivityChecker createLoader() {
        return new ConnectivityChecker(Preconditions.checkNotNullFromComponent(this.networkModule.getContext()));
    }

    /**
     * Not cached: each blacklist dialog gets a fresh presenter from ModelProvider, built on the
     * shared ProfilePresenter2.
     */
    private AddUserToBlacklistPresenter createViewHelper() {
        return ModelProvider.provideModel(this.screenModule, this.presenterProvider.get());
    }

    /**
     * The only way to obtain a builder; setNetworkModule must be called before build.
     */
    public static ScreenComponentBuilder builder() {
        return new ScreenComponentBuilder();
    }


    /**
     * Fields are assigned before initProviders, so they are set before any provider can be asked
     * for a value.
     */
    private ScreenComponent2(ScreenModule appModule, MessageErrorDebouncerFactory storageModule, ProfileScreenController.ProfileScreenBuilder screenModule, AppComponent networkModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        this.screenModule = screenModule;
        initProviders(appModule, storageModule, screenModule, networkModule);
    }

    public static final class ScreenComponentBuilder {
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory storageModule;
        private ProfileScreenController.ProfileScreenBuilder screenModule;
        private AppComponent networkModule;

        /**
         * Null is rejected here with NullPointerException, so build's requirement check fails only
         * when this setter was never called.
         */
        public ScreenComponentBuilder setNetworkModule(AppComponent networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * appModule, storageModule and screenModule fall back to fresh default instances when
         * unset. networkModule has no default, and build() fails without it.
         */
        public ProfileScreenController.ProfileScreenComponent build() {
            if (this.appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new MessageErrorDebouncerFactory();
            }
            if (this.screenModule == null) {
                this.screenModule = new ProfileScreenController.ProfileScreenBuilder();
            }
            // checkBuilderRequirement throws IllegalStateException naming AppComponent when
            // networkModule is null, before any component is constructed.
            Preconditions.checkBuilderRequirement(this.networkModule, AppComponent.class);
            return new ScreenComponent2(this.appModule, this.storageModule, this.screenModule, this.networkModule);
        }

        /**
         * Null is rejected here rather than replaced by the default; leave this setter uncalled to
         * get a new ScreenModule.
         */
        public ScreenComponentBuilder setAppModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Null is rejected here as well; leaving this setter uncalled is the way to get the
         * default ProfileScreenBuilder.
         */
        public ScreenComponentBuilder setScreenModule(ProfileScreenController.ProfileScreenBuilder screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private ScreenComponentBuilder() {
        }
    }
}

/*
 * Wires the edit-profile screen's object graph and injects it into EditProfileActivityView and
 * DeleteProfileConfirmDialogFragment. The Builder takes an AppComponent and optional modules, and
 * the constructor fills ten memoized providers, each backed by a SwitchingProvider id. The first
 * inject resolves the presenter, whose construction pulls the shared base dependencies plus an
 * OAuthManager and a DialogNavigator. Every provider is memoized, so the activity and the dialog
 * injected through one component receive the same presenter instance.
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
import app.di.ActivityScopedNavigatorProvider;
import app.di.profile.EditProfileBinder;
import app.di.profile.EditProfilePresenter;
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import is.mdk.app.f_profile.edit_profile.EditProfileActivityView;
import javax.inject.Provider;
import oauth.CookieManagerHelper;
import oauth.OAuthManager;
import profile.delete.DeleteProfileConfirmDialogFragment;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class EditProfileActivityComponent implements EditProfileScreen.EditProfileComponent {
    /**
     * ScreenState held under id 2, created by ActivityScopedNavigatorFactory from AppComponent
     * storage and consumed by the BasePresenterDependency.
     */
    private Provider<ScreenState> interactorProvider;

    /**
     * scope.Companion from id 4; read only while id 3 builds the ScreenEventDelegateManager.
     */
    private Provider<scope.Companion> viewStateProvider;

    /**
     * ScreenEventDelegateManager from id 3. One instance is shared by the BasePresenterDependency,
     * the ActivityNavigator, the OAuthManager and the presenter itself.
     */
    private Provider<ScreenEventDelegateManager> loggerProvider;

    private Provider<SnackbarShower> routerProvider;

    /**
     * ErrorHandler from id 5; building it first creates the SnackbarShower of id 6.
     */
    private Provider<ErrorHandler> analyticsProvider;

    /**
     * ActivityNavigator from id 7; it is passed to both the BasePresenterDependency and the
     * presenter as the same object.
     */
    private Provider<ActivityNavigator> userProvider;

    private Provider<BasePresenterDependency> presenterDependencyProvider;

    /**
     * OAuthManager from id 8, the only binding that calls createProfileHelper.
     */
    private Provider<OAuthManager> oAuthManagerProvider;

    /**
     * DialogNavigator from id 9, built from the screen module and the activity provider.
     */
    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<EditProfilePresenter> presenterProvider;

    /**
     * Lets each SwitchingProvider reach this component's private fields when its get() runs.
     */
    private final EditProfileActivityComponent self = this;

    private final ScreenModule appModule;

    private final AppComponent appComponent;

    /**
     * No Builder setter exists for this module, so build() always supplies a new instance.
     */
    private final MessageErrorDebouncerFactory networkModule;

    /**
     * Read only by the presenter binding, which passes it through
     * EditProfileModuleProvider.provide.
     */
    private final EditProfileScreen.EditProfileModule editProfileModule;

    private EditProfileActivityComponent(ScreenModule appModuleParam,
        MessageErrorDebouncerFactory networkModuleParam,
        EditProfileScreen.EditProfileModule editProfileModuleParam, AppComponent appComponentParam) {
        this.appModule = appModuleParam;
        this.appComponent = appComponentParam;
        this.networkModule = networkModuleParam;
        this.editProfileModule = editProfileModuleParam;
        // Providers are assigned inside the constructor, so all ten exist before either inject
        // method can be called.
        initialize(appModuleParam, networkModuleParam, editProfileModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new CookieManagerHelper on each call from the AppComponent cookie manager and
     * cookie sync manager, both null-checked. It is called only from id 8, whose memoized provider
     * limits this to one helper per component.
     */
    private CookieManagerHelper createProfileHelper() {
        return new CookieManagerHelper(Preconditions.checkNotNullFromComponent(appComponent.getCookieManager()), Preconditions.checkNotNullFromComponent(appComponent.getCookieSyncManager()));
    }

    /**
     * Each DoubleCheck wrapper invokes its SwitchingProvider once and caches the result.
     * SwitchingProvider reads fields lazily in get(), so the assignment order only needs every
     * field set before the first inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScreenModule appModuleParam,
        final MessageErrorDebouncerFactory networkModuleParam,
        final EditProfileScreen.EditProfileModule editProfileModuleParam,
        final AppComponent appComponentParam) {
        this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
        this.viewStateProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 4));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 3));
        this.routerProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
        this.userProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
        this.oAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<OAuthManager>(self, 8));
        this.dialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DialogNavigator>(self, 9));
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<EditProfilePresenter>(self, 0));
    }

    /**
     * Assigns the dialog's presenter field directly. The memoized provider returns the same
     * presenter the activity view gets, so the dialog and the screen act on one object.
     */
    private DeleteProfileConfirmDialogFragment injectEditProfileState(
        DeleteProfileConfirmDialogFragment deleteProfileConfirmDialogFragment) {
        deleteProfileConfirmDialogFragment.presenter = presenterProvider.get();
        return deleteProfileConfirmDialogFragment;
    }

    /**
     * Resolving the presenter first builds the whole graph, so the second get() returns the
     * SnackbarShower already created for the error handler.
     */
    private EditProfileActivityView injectEditProfileView(EditProfileActivityView instance) {
        EditProfileBinder.bindProfileRouter(instance, presenterProvider.get());
        EditProfileBinder.bindProfilePresenter(instance, routerProvider.get());
        return instance;
    }

    @Override
    public void inject(DeleteProfileConfirmDialogFragment deleteProfileConfirmDialogFragment) {
        injectEditProfileState(deleteProfileConfirmDialogFragment);
    }

    @Override
    public void inject(EditProfileActivityView view) {
        injectEditProfileView(view);
    }

    public static final class Builder {
        private ScreenModule appModule;

        private MessageErrorDebouncerFactory networkModule;

        private EditProfileScreen.EditProfileModule editProfileModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // dagger's checkNotNull throws NullPointerException on null, so a bad argument fails
            // here rather than in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Missing modules get default instances. A missing AppComponent makes
         * checkBuilderRequirement throw IllegalStateException, since nothing else supplies the
         * app-wide services.
         */
        public EditProfileScreen.EditProfileComponent build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (networkModule == null) {
                this.networkModule = new MessageErrorDebouncerFactory();
            }
            if (editProfileModule == null) {
                this.editProfileModule = new EditProfileScreen.EditProfileModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new EditProfileActivityComponent(appModule, networkModule, editProfileModule, appComponent);
        }

        /**
         * Lets callers supply their own module; without this call, build() creates a default one.
         */
        public Builder editProfileModule(EditProfileScreen.EditProfileModule editProfileModule) {
            this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
            return this;
        }
    }

    /**
     * A single class backs all ten bindings; the id given in initialize picks the switch case that
     * builds the object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final EditProfileActivityComponent component;

        private final int id;

        SwitchingProvider(EditProfileActivityComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // AppComponent values are null-checked only here, when a case first runs, so a null
            // getter fails during the first inject. The unchecked cast holds only while each id in
            // initialize is paired with its matching type.
            switch (id) {
            case 0: // EditProfilePresenter
            // Arguments are evaluated left to right. Id 1 comes first and creates ids 2 through 7,
            // so the later logger and navigator arguments return cached instances, and ids 8 and 9
            // are built new here.
            return (T) new EditProfilePresenter(component.presenterDependencyProvider.get(), component.loggerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getRouter()), component.oAuthManagerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.cameraStorageChecker()), Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.userProvider.get(), component.dialogNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getRxBus()), EditProfileModuleProvider.provide(component.editProfileModule), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), Preconditions.checkNotNullFromComponent(component.appComponent.getImageCache()));

            case 1: // BasePresenterDependency
            return (T) BasePresenterDependencyFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.loggerProvider.get(), component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.userProvider.get());

            case 2: // ScreenEventHandler
            return (T) ActivityScopedNavigatorFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 3: // ScreenEventDelegateManager
            // The viewStateProvider get() here is the only place id 4 is created.
            return (T) ScreenEventDelegateManagerFactory.provide(component.appModule, component.viewStateProvider.get());

            case 4: // ScreenEventDelegate
            return (T) ActivityRouterFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 5: // ScreenState
            return (T) ErrorSubscriberFactory.provide(component.networkModule, component.routerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 6: // SnackbarShower
            return (T) ScreenScopeFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 7: // ActivityNavigator
            return (T) LifecycleSubscriptionHandlerFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.loggerProvider.get());

            case 8: // OAuthManager
            // The CookieManagerHelper is made fresh through createProfileHelper, while the logger
            // is the shared id 3 instance.
            return (T) new OAuthManager(Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.createProfileHelper(), component.loggerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getBillingClient()));

            case 9: // DialogNavigator
            return (T) ActivityScopedNavigatorProvider.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            default:
            // initialize uses ids 0 to 9 only; any other id reaches this throw.
            throw new AssertionError(id);
            }
        }
    }
}

/*
 * Wires the deposit screen's object graph and injects it into DepositActivityView. The Builder
 * collects an AppComponent plus screen modules, and the constructor fills eight memoized
 * providers, each backed by a SwitchingProvider with its own id. Nothing is built until inject
 * asks for the presenter. That one get() pulls the BasePresenterDependency, ActivityNavigator,
 * screen state, event delegate manager, error handler and snackbar shower through the chain. Each
 * object is made at most once per component and then shared.
 */
package app.di2;

import app.core2.AppComponent;
import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.deposit.DepositBinder;
import deposit.DepositPresenter;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ScreenModule;
import app.di.ScreenScopeFactory;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.ui.state.ScreenState;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import is.mdk.app.f_balance.deposit.DepositActivityView;
import javax.inject.Provider;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class DepositActivityComponent implements DepositScreen.Component {
    /**
     * ScreenState from SwitchingProvider id 2, built from the screen module and AppComponent
     * storage; consumed by the BasePresenterDependency.
     */
    private Provider<ScreenState> interactorProvider;

    /**
     * scope.Companion from id 4; read only when id 3 builds the ScreenEventDelegateManager.
     */
    private Provider<scope.Companion> viewStateProvider;

    /**
     * ScreenEventDelegateManager from id 3; the BasePresenterDependency and the ActivityNavigator
     * receive this same instance.
     */
    private Provider<ScreenEventDelegateManager> loggerProvider;

    /**
     * SnackbarShower from id 6; the error handler uses it, and the view is also bound to it.
     */
    private Provider<SnackbarShower> routerProvider;

    private Provider<ErrorHandler> analyticsProvider;

    /**
     * ActivityNavigator from id 7. The presenter gets it both directly and inside its
     * BasePresenterDependency, and memoization makes those the same object.
     */
    private Provider<ActivityNavigator> userProvider;

    private Provider<BasePresenterDependency> presenterDependencyProvider;

    /**
     * Root of the graph (id 0); its first get() triggers creation of every other binding in this
     * component.
     */
    private Provider<DepositPresenter> presenterProvider;

    /**
     * Handed to each SwitchingProvider so that its get() can later read this component's fields
     * and providers.
     */
    private final DepositActivityComponent self = this;

    private final ScreenModule appModule;

    private final AppComponent appComponent;

    /**
     * The Builder has no setter for this, so it is always the fresh instance created in build().
     */
    private final MessageErrorDebouncerFactory networkModule;

    private DepositActivityComponent(ScreenModule appModuleParam,
        MessageErrorDebouncerFactory networkModuleParam, AppComponent appComponentParam) {
        this.appModule = appModuleParam;
        this.appComponent = appComponentParam;
        this.networkModule = networkModuleParam;
        // Runs inside the constructor, so every provider field is set before any caller can reach
        // inject.
        initialize(appModuleParam, networkModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck wrapper calls its SwitchingProvider once and returns that instance on every
     * later get(). SwitchingProvider reads fields only inside get(), so the order below matters
     * less than having all eight assigned before the first inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScreenModule appModuleParam,
        final MessageErrorDebouncerFactory networkModuleParam,
        final AppComponent appComponentParam) {
        this.interactorProvider = DoubleCheck.provider(new SwitchingProvider<ScreenState>(self, 2));
        this.viewStateProvider = DoubleCheck.provider(new SwitchingProvider<scope.Companion>(self, 4));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider<ScreenEventDelegateManager>(self, 3));
        this.routerProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarShower>(self, 6));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(self, 5));
        this.userProvider = DoubleCheck.provider(new SwitchingProvider<ActivityNavigator>(self, 7));
        this.presenterDependencyProvider = DoubleCheck.provider(new SwitchingProvider<BasePresenterDependency>(self, 1));
        this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<DepositPresenter>(self, 0));
    }

    /**
     * Getting the presenter first builds the whole graph. The following SnackbarShower get()
     * therefore returns the instance already made while id 5 was built.
     */
    private DepositActivityView injectDepositView(DepositActivityView instance) {
        DepositBinder.bindPresenter(instance, presenterProvider.get());
        DepositBinder.bindRouter(instance, routerProvider.get());
        return instance;
    }

    @Override
    public void inject(DepositActivityView view) {
        injectDepositView(view);
    }

    public static final class Builder {
        private ScreenModule appModule;

        private MessageErrorDebouncerFactory networkModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * dagger's checkNotNull throws NullPointerException here, so a null is caught at the call
         * site rather than in build().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder appModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Absent modules are replaced with fresh default instances. An absent AppComponent makes
         * checkBuilderRequirement throw IllegalStateException, because most bindings read app-wide
         * services from it.
         */
        public DepositScreen.Component build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (networkModule == null) {
                this.networkModule = new MessageErrorDebouncerFactory();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DepositActivityComponent(appModule, networkModule, appComponent);
        }

        @Deprecated
        public Builder screenModule(DepositScreen.Module screenModule) {
            Preconditions.checkNotNull(screenModule);
            return this;
        }
    }

    /**
     * One class serves all eight bindings; the id fixed in initialize selects the switch case that
     * creates the object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final DepositActivityComponent component;

        private final int id;

        SwitchingProvider(DepositActivityComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // AppComponent values are null-checked here, at first get(), so a null getter fails
            // during the first inject and not in build(). The unchecked cast relies on each id
            // being paired in initialize with the matching type argument.
            switch (id) {
            case 0: // DepositPresenter
            // Arguments are evaluated left to right. Id 1 is resolved first and creates ids 2, 3
            // (with 4), 5 (with 6) and 7, so userProvider then returns the navigator that already
            // exists.
            return (T) new DepositPresenter(component.presenterDependencyProvider.get(), component.userProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getTaskRunner()), Preconditions.checkNotNullFromComponent(component.appComponent.getCrashReporter()));

            case 1: // BasePresenterDependency
            return (T) BasePresenterDependencyFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getSchedulersProvider()), component.interactorProvider.get(), component.loggerProvider.get(), component.analyticsProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getActivityHolder()), component.userProvider.get());

            case 2: // ScreenState
            return (T) ActivityScopedNavigatorFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 3: // ScreenEventDelegateManager
            return (T) ScreenEventDelegateManagerFactory.provide(component.appModule, component.viewStateProvider.get());

            case 4: // scope.Companion
            return (T) ActivityRouterFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.getStorage()));

            case 5: // ErrorHandler
            return (T) ErrorSubscriberFactory.provide(component.networkModule, component.routerProvider.get(), Preconditions.checkNotNullFromComponent(component.appComponent.getDataStore()), Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 6: // SnackbarShower
            return (T) ScreenScopeFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()));

            case 7: // ActivityNavigator
            // When id 1 reaches this argument, id 3 has already been built, so loggerProvider
            // returns the cached manager.
            return (T) LifecycleSubscriptionHandlerFactory.provide(component.appModule, Preconditions.checkNotNullFromComponent(component.appComponent.activityProvider()), component.loggerProvider.get());

            default:
            // initialize creates only ids 0 to 7; any other id ends here.
            throw new AssertionError(id);
            }
        }
    }
}

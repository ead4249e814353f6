/*
 * Wires the balance screen. A Builder supplies a core component and an optional screen module, the
 * constructor fills nine provider fields, and inject binds the presenter into a
 * BalanceActivityView. Each field wraps a ComponentProvider whose id picks a recipe in a switch,
 * and recipes fetch sibling providers or core getters only when get() runs. Asking for the
 * presenter therefore pulls in navigation, error handling, screen state and delegate manager
 * objects in dependency order.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_balance.balance.BalanceActivityView;

import app.di.ScreenModule;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.core2.AppComponent;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenScopeFactory;
import my.DependencyProvider;
import app.di.support.ScopedProvider;
import app.balance.BalancePresenter;
import app.balance.BalanceBinding;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.ui.state.ScreenState;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class BalanceComponent implements BalanceScreen.BalanceComponent {

    /**
     * Field names do not match their contents, so go by the type and by the id bound in
     * initProviders: for example, presenterFactoryProvider holds the id 2 ScreenState from
     * ActivityScopedNavigatorFactory.
     */
    private DependencyProvider<ScreenState> presenterFactoryProvider;
    private DependencyProvider<scope.Companion> dependencyProvider;
    private DependencyProvider<ScreenEventDelegateManager> repositoryProvider;
    private DependencyProvider<SnackbarShower> snackbarShowerProvider;
    private DependencyProvider<ErrorHandler> screenEventProvider;
    private DependencyProvider<ActivityNavigator> activityNavigatorProvider;
    private DependencyProvider<BasePresenterDependency> basePresenterDependencyProvider;
    private DependencyProvider<DialogNavigator> dialogNavigatorProvider;
    private DependencyProvider<BalancePresenter> balancePresenterProvider;

    private final BalanceComponent self = this;
    private final ScreenModule appModule;
    private final AppComponent coreModule;
    private final MessageErrorDebouncerFactory dataModule;

    /**
     * A single switch-driven provider class stands in for one provider per dependency. The
     * unchecked cast to T holds only because each id is paired with a field of the matching type.
     */
    private static final class ComponentProvider<T> implements DependencyProvider<T> {
        private final BalanceComponent component;
        private final int id;

        ComponentProvider(BalanceComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public T get() {
            // Ids 0 through 8 each have a case; any other id ends in the AssertionError below.
            switch (id) {
                case 0: {
                    // Trace: inject asks for id 0, which pulls id 1 (itself needing 2, 3 via 4, 5
                    // via 6, and 7 via 3). It then reads id 7 again, then id 8, and finally four
                    // core services.
                    return (T) new BalancePresenter(component.basePresenterDependencyProvider.get(), component.activityNavigatorProvider.get(), component.dialogNavigatorProvider.get(), checkComponentNotNull(this.component.coreModule.getTaskRunner()), checkComponentNotNull(this.component.coreModule.getCrashReporter()), checkComponentNotNull(this.component.coreModule.getNotificationManager()), checkComponentNotNull(this.component.coreModule.getAuthInteractor()));
                }
                case 1: {
                    return (T) BasePresenterDependencyFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getSchedulersProvider()), component.presenterFactoryProvider.get(), component.repositoryProvider.get(), component.screenEventProvider.get(), checkComponentNotNull(this.component.coreModule.getActivityHolder()), component.activityNavigatorProvider.get());
                }
                case 2: {
                    return (T) ActivityScopedNavigatorFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getStorage()));
                }
                case 3: {
                    return (T) ScreenEventDelegateManagerFactory.provide(this.component.appModule, component.dependencyProvider.get());
                }
                case 4: {
                    return (T) ActivityRouterFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getStorage()));
                }
                case 5: {
                    // The error handler is built from the data module, the id 6 value, and the
                    // core data store and activity provider.
                    return (T) ErrorSubscriberFactory.provide(this.component.dataModule, component.snackbarShowerProvider.get(), checkComponentNotNull(this.component.coreModule.getDataStore()), checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 6: {
                    return (T) ScreenScopeFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 7: {
                    // Depends on id 3, so any request for the activity navigator also resolves the
                    // delegate manager and the id 4 router.
                    return (T) LifecycleSubscriptionHandlerFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()), component.repositoryProvider.get());
                }
                case 8: {
                    // Id 8, the dialog navigator, is built from the core activity provider alone.
                    return (T) ActivityScopedNavigatorProvider.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
            }
            throw new AssertionError(id);
        }
    }

    /**
     * The assignment order does not matter, since recipes look up sibling fields only inside
     * get(). All nine fields must be set before any get(), and the constructor calls this method
     * last. The parameters go unread in favour of the stored fields.
     */
    private void initProviders(ScreenModule appModule, MessageErrorDebouncerFactory dataModule, AppComponent coreModule) {
        this.presenterFactoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 2));
        this.dependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 4));
        this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 3));
        this.snackbarShowerProvider = ScopedProvider.of(new ComponentProvider<>(self, 6));
        this.screenEventProvider = ScopedProvider.of(new ComponentProvider<>(self, 5));
        this.activityNavigatorProvider = ScopedProvider.of(new ComponentProvider<>(self, 7));
        this.basePresenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 1));
        this.dialogNavigatorProvider = ScopedProvider.of(new ComponentProvider<>(self, 8));
        this.balancePresenterProvider = ScopedProvider.of(new ComponentProvider<>(self, 0));
    }

    private BalanceActivityView injectView(BalanceActivityView instance) {
        // Hands the presenter to BalanceBinding, which sets it on the view; inject discards the
        // returned view.
        BalanceBinding.bindPresenter(instance, balancePresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BalanceActivityView activity) {
        injectView(activity);
    }

    private BalanceComponent(final ScreenModule appModule, final MessageErrorDebouncerFactory dataModule, final AppComponent coreModule) {
        this.appModule=appModule;
        this.coreModule=coreModule;
        this.dataModule=dataModule;
        initProviders(appModule, dataModule, coreModule);
    }

    /**
     * Builder class for {@link BalanceScreen.BalanceComponent}
     */
    public static final class Builder {
        /**
         * The builder keeps only the three modules this component reads. dataModule has no setter,
         * so build always creates it.
         */
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory dataModule;
        private AppComponent coreModule;

        private Builder() {
        }

        public BalanceComponent.Builder coreComponent(final AppComponent coreComponent) {
            // checkNotNull rejects a null here instead of falling back to a default in build.
            this.coreModule = checkNotNull(coreComponent);
            return this;
        }

        public BalanceComponent.Builder appModule(final ScreenModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }

        /**
         * @deprecated The module is only checked for null and not used by this component.
         */
        @Deprecated
        public BalanceComponent.Builder balanceModule(final BalanceScreen.BalanceModule balanceModule) {
            checkNotNull(balanceModule);
            return this;
        }

        /**
         * An unset appModule or dataModule gets a fresh default written back into the builder, so
         * repeated build() calls share them. The core component is checked by
         * checkBuilderRequirement.
         */
        public BalanceScreen.BalanceComponent build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (dataModule == null) {
                this.dataModule = new MessageErrorDebouncerFactory();
            }
            checkBuilderRequirement(coreModule, AppComponent.class);
            return new BalanceComponent(appModule, dataModule, coreModule);
        }
    }

    /**
     * Creates a builder for the {@link BalanceScreen.BalanceComponent}
     */
    public static BalanceComponent.Builder builder() {
        // Each call returns a new Builder with no modules set.
        return new BalanceComponent.Builder();
    }

}

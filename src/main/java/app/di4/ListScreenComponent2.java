/*
 * Wires SearchStartFragment. The builder collects a screen module and the AppComponent, and the
 * constructor stores them with a default debouncer module and installs nine DoubleCheck-wrapped
 * ListScreenProvider instances. Each provider's id picks a getN method that builds one value from
 * modules, the AppComponent and other providers. The first inject therefore builds the whole
 * chain, and later calls reuse it. Because the ExplorePresenter sits behind searchProvider, every
 * fragment injected through one component shares a single presenter and SnackbarShower.
 */
package app.di4;

import app.debounce.ErrorSubscriberFactory;
import app.debounce.MessageErrorDebouncerFactory;
import app.core2.AppComponent;
import app.di.ScreenModule;
import app.di.BasePresenterDependencyFactory;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ActivityScopedNavigatorProvider;
import app.di.ScreenScopeFactory;
import app.injection.fields.ExplorePresenter;
import app.injection.fields.FieldInjector;
import app.injection.fields.SearchStartFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import javax.inject.Provider;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.ui.state.ScreenState;

public final class ListScreenComponent2 implements SearchStartRouter.SearchStartComponent {

    private Provider<scope.Companion> sessionProvider;
    private Provider<ScreenState> accountProvider;
    private Provider<ScreenEventDelegateManager> apiProvider;
    private Provider<SnackbarShower> dataMapperProvider;
    private Provider<ErrorHandler> resourcesProvider;
    private Provider<ActivityNavigator> navigatorProvider;
    private Provider<BasePresenterDependency> dependencyProvider;
    private Provider<DialogNavigator> errorHandlerProvider;
    private Provider<ExplorePresenter> searchProvider;
    /**
     * Assigned by a field initializer before the constructor body, so initProviders can already
     * pass it to every provider, which reads the component's fields only at get time.
     */
    private final ListScreenComponent2 self = this;

    /**
     * Only three modules are held, so ExplorePresenter gets all of its inputs from providers and
     * the AppComponent.
     */
    private final ScreenModule appModule;
    private final AppComponent networkModule;
    private final MessageErrorDebouncerFactory storageModule;

    @Override
    public void inject(SearchStartFragment fragment) {
        fillFields(fragment);
    }

    /**
     * searchProvider comes first: building ExplorePresenter (id 0) pulls dependencyProvider (id
     * 1), which builds id 5 and through it id 6, so the dataMapperProvider call below returns the
     * instance already cached.
     */
    private SearchStartFragment fillFields(SearchStartFragment fragment) {
        FieldInjector.injectSecondDependency(fragment, this.searchProvider.get());
        FieldInjector.injectFirstDependency(fragment, this.dataMapperProvider.get());
        return fragment;
    }

    public static ListScreenComponentBuilder builder() {
        return new ListScreenComponentBuilder();
    }

    // Creates the binding selected by providerId.
    private static final class ListScreenProvider<T> implements Provider<T> {
        /**
         * Read only inside the getN methods, so the component's fields must all be set before the
         * first get, which the constructor guarantees.
         */
        private final ListScreenComponent2 component;
        private final int providerId;

        ListScreenProvider(ListScreenComponent2 component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * Needs ids 1, 8 and 9 plus seven AppComponent values, each guarded by
         * checkNotNullFromComponent. On a fresh component, id 1 builds ids 2, 3, 4, 5, 6 and 8, so
         * navigatorProvider is already cached when read here and only id 9 is new.
         */
        private T get0() {
            ExplorePresenter explorePresenter = new ExplorePresenter(
                    this.component.dependencyProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getImageLoader()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSettingsStore()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getRouter()),
                    this.component.navigatorProvider.get(),
                    this.component.errorHandlerProvider.get(),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getNotificationManager()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getSessionChangedInteractor()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getRxBus()),
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.getAuthInteractor())
            );
            return (T) explorePresenter;
        }

        /**
         * Reads ids 2, 4, 5 and 8; ids 2 and 4 both read id 3, which DoubleCheck builds only once.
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
         * Reads dataMapperProvider (id 6), so building resourcesProvider also builds the
         * SnackbarShower.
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
         * Leaf behind errorHandlerProvider; ExplorePresenter (id 0) is its only reader.
         */
        private T get9() {
            return (T) ActivityScopedNavigatorProvider.provide(
                    this.component.appModule,
                    Preconditions.checkNotNullFromComponent(this.component.networkModule.activityProvider())
            );
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // No field is paired with id 7, and the switch has no case for it.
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
                // Any id outside 0..6, 8 and 9 fails here with the id in the AssertionError.
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * Pairs ids with fields; each unchecked cast in getN depends on these pairs. For example, id 6
     * must stay on dataMapperProvider, because get5 reads that field and passes it on as the
     * ScreenScopeFactory result.
     */
    private void initProviders(final ScreenModule appModule, final MessageErrorDebouncerFactory storageModule, final AppComponent networkModule) {
        this.sessionProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 3));
        this.accountProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 2));
        this.apiProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 4));
        this.dataMapperProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 6));
        this.resourcesProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 5));
        this.navigatorProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 8));
        this.dependencyProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 1));
        this.errorHandlerProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 9));
        this.searchProvider = DoubleCheck.provider(new ListScreenProvider(this.self, 0));
    }

    /**
     * Fields are assigned before initProviders, so they are set before any provider can be asked
     * for a value.
     */
    private ListScreenComponent2(ScreenModule appModule, MessageErrorDebouncerFactory storageModule, AppComponent networkModule) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.storageModule = storageModule;
        initProviders(appModule, storageModule, networkModule);
    }

    public static final class ListScreenComponentBuilder {
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory storageModule;
        private AppComponent networkModule;

        /**
         * Null is rejected here with NullPointerException; storageModule has no setter, so build
         * always supplies a new MessageErrorDebouncerFactory.
         */
        public ListScreenComponentBuilder setAppComponent(AppComponent networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * appModule and storageModule fall back to new instances; a missing AppComponent makes
         * checkBuilderRequirement throw IllegalStateException before any component is constructed.
         */
        public SearchStartRouter.SearchStartComponent build() {
            if (this.appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new MessageErrorDebouncerFactory();
            }
            if (this.networkModule == null) {
                Preconditions.checkBuilderRequirement(this.networkModule, AppComponent.class);
            }
            return new ListScreenComponent2(this.appModule, this.storageModule, this.networkModule);
        }

        /**
         * Null is rejected here rather than replaced by the default; leave this setter uncalled to
         * get a new ScreenModule.
         */
        public ListScreenComponentBuilder setFragmentModule(ScreenModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private ListScreenComponentBuilder() {
        }
    }
}

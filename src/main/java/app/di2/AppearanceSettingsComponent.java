/*
 * Wires the appearance settings screen. A Builder collects or defaults four modules, and the
 * constructor stores them and fills twelve provider fields. Each field wraps a ComponentProvider
 * whose integer id picks one recipe, and a recipe reads sibling provider fields and core getters
 * only when get() runs. injectMembers fills the view's hub and sh fields. getScreenRouter returns
 * the screen binder from the id 7 recipe, which draws on the event hub, state, middleware and
 * effect handler providers.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import app.di.ScreenModule;
import app.debounce.MessageErrorDebouncerFactory;
import app.core2.AppComponent;
import app.di.ActivityRouterFactory;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.ScreenEventDelegateManagerFactory;
import my.DependencyProvider;
import app.di.support.ScopedProvider;
import app.middleware.ScreenMiddlewareDependency;
import binder.ScreenStateBinderDependency;
import eventhub.EventHub;
import eventhub.dependency.EventHubDependency;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import appearance.AppearanceMiddleware;
import appearance.AppearanceEffectHandler;
import appearance.AppearanceState;
import appearance.event.AppearanceEvent;
import appearance2.AppearanceRepository;
import appearance2.AppearanceStorage;
import is.mdk.app.f_profile.settings.appearance.AppearanceSettingsActivityView;

public final class AppearanceSettingsComponent implements AppearanceSettingsScreen.AppearanceSettingsComponent {

    /**
     * Field names do not match what the fields hold, so go by the type and by the id bound in
     * initProviders: this field holds the id 4 ActivityRouterFactory result, and
     * repositoryProvider holds the id 3 ScreenEventDelegateManager.
     */
    private DependencyProvider<scope.Companion> dependencyProvider;
    private DependencyProvider<ScreenEventDelegateManager> repositoryProvider;
    private DependencyProvider<EventHubDependency> settingsProvider;
    private DependencyProvider<EventHub<AppearanceEvent>> viewInjectorProvider;
    private DependencyProvider<AppearanceState> routerProvider;
    private DependencyProvider<ScreenStateBinderDependency> stateProvider;
    private DependencyProvider<ScreenMiddlewareDependency> appearanceSettingsInteractorProvider;
    private DependencyProvider<AppearanceRepository> appearanceRepositoryProvider;
    private DependencyProvider<ActivityNavigator> activityNavigatorProvider;
    private DependencyProvider<AppearanceMiddleware> appearanceMiddlewareProvider;
    private DependencyProvider<AppearanceEffectHandler> appearanceEffectHandlerProvider;
    private DependencyProvider<Object> featureProvider;

    private final AppearanceSettingsComponent self = this;
    private final AppearanceSettingsScreen.AppearanceSettingsModule settingsComponent;
    private final ScreenModule appModule;
    private final AppComponent coreModule;
    private final MessageErrorDebouncerFactory dataModule;

    /**
     * One class serves every dependency: id selects a case in get(), and the unchecked cast to T
     * is right only while initProviders pairs each id with a field of the matching type.
     */
    private static final class ComponentProvider<T> implements DependencyProvider<T> {
        private final AppearanceSettingsComponent component;
        private final int id;

        ComponentProvider(AppearanceSettingsComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public T get() {
            // The valid ids are 0, 1, 3, 4, 6, 7, 8, 11, 12, 15, 16 and 17, one per provider
            // field. Ids 2, 5, 9, 10, 13 and 14, and any other value, fall through to the
            // AssertionError.
            switch (id) {
                case 0: {
                    return (T) this.component.settingsComponent.createEventHub(component.settingsProvider.get());
                }
                case 1: {
                    return (T) new EventHubDependency();
                }
                case 3: {
                    return (T) ScreenEventDelegateManagerFactory.provide(this.component.appModule, component.dependencyProvider.get());
                }
                case 4: {
                    return (T) ActivityRouterFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getStorage()));
                }
                case 6: {
                    return (T) new AppearanceState();
                }
                case 7: {
                    // Trace for getScreenRouter(): this case pulls id 8 (a new
                    // ScreenStateBinderDependency), id 0 (the event hub, which pulls id 1), id 11
                    // (the middleware, which pulls 12, 15, 6 and 16, where 16 pulls 3 and so 4),
                    // id 6 (a new AppearanceState) and id 17 (a new AppearanceEffectHandler).
                    return (T) this.component.settingsComponent.createScreenBinder(component.stateProvider.get(), component.viewInjectorProvider.get(), component.appearanceMiddlewareProvider.get(), component.routerProvider.get(), component.appearanceEffectHandlerProvider.get());
                }
                case 8: {
                    return (T) new ScreenStateBinderDependency();
                }
                case 11: {
                    // The id 6 provider read here is the same provider object that injectView
                    // reads for sh and that case 7 passes to the binder.
                    return (T) new AppearanceMiddleware(component.appearanceSettingsInteractorProvider.get(), component.appearanceRepositoryProvider.get(), component.routerProvider.get(), component.activityNavigatorProvider.get());
                }
                case 12: {
                    return (T) new ScreenMiddlewareDependency();
                }
                case 15: {
                    return (T) new AppearanceRepository(this.component.createSettingsModule());
                }
                case 16: {
                    // Takes the core activity provider and the id 3 delegate manager; the result
                    // is stored in the field typed ActivityNavigator.
                    return (T) LifecycleSubscriptionHandlerFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()), component.repositoryProvider.get());
                }
                case 17: {
                    return (T) new AppearanceEffectHandler();
                }
            }
            // Reached only for an id with no case above; every id that initProviders passes has a
            // case.
            throw new AssertionError(id);
        }
    }

    /**
     * The assignment order is free because recipes read sibling fields only inside get(). Every
     * field must be set before the first get(), and the constructor ensures this by calling this
     * method last. The parameters are not read; the recipes use the fields the constructor stored.
     */
    private void initProviders(ScreenModule appModule, MessageErrorDebouncerFactory dataModule, AppearanceSettingsScreen.AppearanceSettingsModule settingsComponent, AppComponent coreModule) {
        this.dependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 4));
        this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 3));
        this.settingsProvider = ScopedProvider.of(new ComponentProvider<>(self, 1));
        this.viewInjectorProvider = ScopedProvider.of(new ComponentProvider<>(self, 0));
        this.routerProvider = ScopedProvider.of(new ComponentProvider<>(self, 6));
        this.stateProvider = ScopedProvider.of(new ComponentProvider<>(self, 8));
        this.appearanceSettingsInteractorProvider = ScopedProvider.of(new ComponentProvider<>(self, 12));
        this.appearanceRepositoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 15));
        this.activityNavigatorProvider = ScopedProvider.of(new ComponentProvider<>(self, 16));
        this.appearanceMiddlewareProvider = ScopedProvider.of(new ComponentProvider<>(self, 11));
        this.appearanceEffectHandlerProvider = ScopedProvider.of(new ComponentProvider<>(self, 17));
        this.featureProvider = ScopedProvider.of(new ComponentProvider<>(self, 7));
    }

    /**
     * hub reads the id 0 provider and sh reads the id 6 provider, the same provider objects that
     * case 7 passes to the screen binder.
     */
    private AppearanceSettingsActivityView injectView(AppearanceSettingsActivityView instance) {
        instance.hub = viewInjectorProvider.get();
        instance.sh = routerProvider.get();
        return instance;
    }

    /**
     * Wraps the core SharedPreferences, guarded by checkComponentNotNull, in a new
     * AppearanceStorage on every call; the id 15 recipe is its only caller.
     */
    private AppearanceStorage createSettingsModule() {
        return new AppearanceStorage(checkComponentNotNull(coreModule.getSharedPreferences()));
    }

    /**
     * Creates a builder for the {@link AppearanceSettingsComponent}
     */
    public static AppearanceSettingsComponent.Builder builder() {
        return new AppearanceSettingsComponent.Builder();
    }

    @Override
    public void injectMembers(AppearanceSettingsActivityView activity) {
        injectView(activity);
    }

    @Override
    public Object getScreenRouter() {
        // Returns the id 7 screen binder as a plain Object; the first call triggers the whole
        // chain traced in case 7.
        return this.featureProvider.get();
    }

    private AppearanceSettingsComponent(final ScreenModule appModule,
                                        final MessageErrorDebouncerFactory dataModule,
                                        final AppearanceSettingsScreen.AppearanceSettingsModule settingsComponent,
                                        final AppComponent coreModule) {
        this.settingsComponent=settingsComponent;
        this.appModule=appModule;
        this.coreModule=coreModule;
        this.dataModule=dataModule;
        initProviders(appModule, dataModule, settingsComponent, coreModule);
    }

    /**
     * Builder class for {@link AppearanceSettingsComponent}
     */
    public static final class Builder {
        /**
         * Every setter except coreComponent may be skipped. dataModule has no setter here, so
         * build always creates it.
         */
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory dataModule;
        private AppearanceSettingsScreen.AppearanceSettingsModule settingsModule;
        private AppComponent coreModule;

        private Builder() {
        }

        public AppearanceSettingsComponent.Builder coreComponent(final AppComponent coreComponent) {
            // Setters pass their argument through checkNotNull, so a null is rejected when it is
            // set rather than replaced by a default in build.
            this.coreModule = checkNotNull(coreComponent);
            return this;
        }

        public AppearanceSettingsComponent.Builder appModule(final ScreenModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }

        public AppearanceSettingsComponent.Builder settingsModule(final AppearanceSettingsScreen.AppearanceSettingsModule settingsModule) {
            this.settingsModule = checkNotNull(settingsModule);
            return this;
        }

        /**
         * build writes the defaults back into the builder, so a second build() on the same builder
         * reuses those module instances. coreModule has no default and goes through
         * checkBuilderRequirement instead.
         */
        public AppearanceSettingsScreen.AppearanceSettingsComponent build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (dataModule == null) {
                this.dataModule = new MessageErrorDebouncerFactory();
            }
            if (settingsModule == null) {
                this.settingsModule = new AppearanceSettingsScreen.AppearanceSettingsModule();
            }
            checkBuilderRequirement(coreModule, AppComponent.class);
            return new AppearanceSettingsComponent(appModule, dataModule, settingsModule, coreModule);
        }
    }
}

/*
 * Wires the MyTelbeRo screen. A Builder gathers a required core component and optional screen and
 * MyTelbeRo modules, the constructor fills eight provider fields, and inject hands the presenter
 * to MyTelbeRoViewInjector. Each field wraps a ComponentProvider whose id selects a recipe, and a
 * recipe reads sibling providers, the stored modules and core getters only when get() runs. The
 * presenter request is the root that pulls in every other recipe.
 */
package app.di2;

import static app.di.support.Preconditions.checkBuilderRequirement;
import static app.di.support.Preconditions.checkComponentNotNull;
import static app.di.support.Preconditions.checkNotNull;

import is.mdk.app.f_balance.my.MyTelbeRoActivityView;

import app.di.ScreenModule;
import app.debounce.MessageErrorDebouncerFactory;
import app.debounce.ErrorSubscriberFactory;
import app.core2.AppComponent;
import app.di.LifecycleSubscriptionHandlerFactory;
import app.di.BasePresenterDependencyFactory;
import app.di.ScreenEventDelegateManagerFactory;
import app.di.ActivityRouterFactory;
import app.di.ActivityScopedNavigatorFactory;
import app.di.ScreenScopeFactory;
import my.DependencyProvider;
import app.di.support.ScopedProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.mvp.error.ErrorHandler;
import navigation.ActivityNavigator;
import app.snackbar.SnackbarShower;
import ru.surfstudio.android.core.ui.state.ScreenState;
import myboard.MyTelbeRoPresenter;
import myboard.MyTelbeRoViewInjector;

import ru.surfstudio.android.core.mvp.presenter.BasePresenterDependency;

public final class MyTelbeRoComponent implements MyTelbeRoScreen.Component {

    /**
     * Names and contents differ, so the id bound in initProviders is the guide: for example,
     * dependencyProvider holds the id 4 ActivityRouterFactory result.
     */
    private DependencyProvider<ScreenState> presenterFactoryProvider;
    private DependencyProvider<scope.Companion> dependencyProvider;
    private DependencyProvider<ScreenEventDelegateManager> repositoryProvider;
    private DependencyProvider<SnackbarShower> snackbarShowerProvider;
    private DependencyProvider<ErrorHandler> screenEventProvider;
    private DependencyProvider<ActivityNavigator> activityNavigatorProvider;
    private DependencyProvider<BasePresenterDependency> basePresenterDependencyProvider;
    private DependencyProvider<MyTelbeRoPresenter> myTelbeRoPresenterProvider;

    private final MyTelbeRoComponent self = this;
    private final ScreenModule appModule;
    private final AppComponent coreModule;
    private final MessageErrorDebouncerFactory dataModule;
    /**
     * Passed to MyTelbeRoModuleProvider each time the presenter recipe runs.
     */
    private final MyTelbeRoScreen.Module module;

    /**
     * The unchecked cast to T in get() is right only because initProviders pairs each id with a
     * field of the matching type.
     */
    private static final class ComponentProvider<T> implements DependencyProvider<T> {
        private final MyTelbeRoComponent component;
        private final int id;

        ComponentProvider(MyTelbeRoComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public T get() {
            // Ids 0 to 7 are handled; any other id reaches the AssertionError.
            switch (id) {
                case 0: {
                    // The presenter gets the id 1 base dependency, a value derived from the stored
                    // module, the core router, the id 7 activity navigator and the core auth
                    // interactor. Id 1 in turn resolves 2, 3, 5 and 7, with 3 pulling 4 and 5
                    // pulling 6.
                    return (T) new MyTelbeRoPresenter(component.basePresenterDependencyProvider.get(), MyTelbeRoModuleProvider.provide(this.component.module), checkComponentNotNull(this.component.coreModule.getRouter()), component.activityNavigatorProvider.get(), checkComponentNotNull(this.component.coreModule.getAuthInteractor()));
                }
                case 1: {
                    return (T) BasePresenterDependencyFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getSchedulersProvider()), component.presenterFactoryProvider.get(), component.repositoryProvider.get(), component.screenEventProvider.get(), checkComponentNotNull(this.component.coreModule.getActivityHolder()), component.activityNavigatorProvider.get());
                }
                case 2: {
                    // Id 2 is built from core storage and stored in the field typed ScreenState.
                    return (T) ActivityScopedNavigatorFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getStorage()));
                }
                case 3: {
                    return (T) ScreenEventDelegateManagerFactory.provide(this.component.appModule, component.dependencyProvider.get());
                }
                case 4: {
                    return (T) ActivityRouterFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.getStorage()));
                }
                case 5: {
                    // Error handling combines the data module, the id 6 value, and the core data
                    // store and activity provider.
                    return (T) ErrorSubscriberFactory.provide(this.component.dataModule, component.snackbarShowerProvider.get(), checkComponentNotNull(this.component.coreModule.getDataStore()), checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 6: {
                    return (T) ScreenScopeFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()));
                }
                case 7: {
                    // Reads the same id 3 provider that id 1 also reads.
                    return (T) LifecycleSubscriptionHandlerFactory.provide(this.component.appModule, checkComponentNotNull(this.component.coreModule.activityProvider()), component.repositoryProvider.get());
                }
            }
            throw new AssertionError(id);
        }
    }

    /**
     * Recipes touch sibling fields only inside get(), so the assignment order is free. All eight
     * fields must be set before the first get(), and the constructor calls this method after
     * storing the modules. The parameters go unread.
     */
    private void initProviders(ScreenModule appModule, MessageErrorDebouncerFactory dataModule, MyTelbeRoScreen.Module module, AppComponent coreModule) {
        this.presenterFactoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 2));
        this.dependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 4));
        this.repositoryProvider = ScopedProvider.of(new ComponentProvider<>(self, 3));
        this.snackbarShowerProvider = ScopedProvider.of(new ComponentProvider<>(self, 6));
        this.screenEventProvider = ScopedProvider.of(new ComponentProvider<>(self, 5));
        this.activityNavigatorProvider = ScopedProvider.of(new ComponentProvider<>(self, 7));
        this.basePresenterDependencyProvider = ScopedProvider.of(new ComponentProvider<>(self, 1));
        this.myTelbeRoPresenterProvider = ScopedProvider.of(new ComponentProvider<>(self, 0));
    }

    private MyTelbeRoActivityView injectView(MyTelbeRoActivityView instance) {
        // MyTelbeRoViewInjector sets the presenter on the view; inject ignores the returned view.
        MyTelbeRoViewInjector.injectPresenter(instance, myTelbeRoPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(MyTelbeRoActivityView activity) {
        injectView(activity);
    }

    private MyTelbeRoComponent(final ScreenModule appModule, final MessageErrorDebouncerFactory dataModule, final MyTelbeRoScreen.Module module, final AppComponent coreModule) {
        this.appModule=appModule;
        this.coreModule=coreModule;
        this.dataModule=dataModule;
        this.module=module;
        initProviders(appModule, dataModule, module, coreModule);
    }

    /**
     * Builder class for {@link MyTelbeRoScreen.Component}
     */
    public static final class Builder {
        /**
         * dataModule has no setter and is always defaulted in build.
         */
        private ScreenModule appModule;
        private MessageErrorDebouncerFactory dataModule;
        private MyTelbeRoScreen.Module module;
        private AppComponent coreModule;

        private Builder() {
        }

        public MyTelbeRoComponent.Builder coreComponent(final AppComponent coreComponent) {
            // checkNotNull rejects a null here, so passing null does not fall back to the build()
            // default.
            this.coreModule = checkNotNull(coreComponent);
            return this;
        }

        public MyTelbeRoComponent.Builder appModule(final ScreenModule appModule) {
            this.appModule = checkNotNull(appModule);
            return this;
        }

        /**
         * Defaults are written back into the builder, so later build() calls reuse the same module
         * objects. coreModule has no default and goes through checkBuilderRequirement.
         */
        public MyTelbeRoScreen.Component build() {
            if (appModule == null) {
                this.appModule = new ScreenModule();
            }
            if (dataModule == null) {
                this.dataModule = new MessageErrorDebouncerFactory();
            }
            if (module == null) {
                this.module = new MyTelbeRoScreen.Module();
            }
            checkBuilderRequirement(coreModule, AppComponent.class);
            return new MyTelbeRoComponent(appModule, dataModule, module, coreModule);
        }

        public MyTelbeRoComponent.Builder telbeRoModule(final MyTelbeRoScreen.Module telbeRoModule) {
            // Must be called before build() to replace the default Module; the order among the
            // other setters does not matter.
            this.module = checkNotNull(telbeRoModule);
            return this;
        }
    }

    /**
     * Creates a builder for the {@link MyTelbeRoScreen.Component}
     */
    public static MyTelbeRoComponent.Builder builder() {
        // Returns a fresh Builder with every module unset.
        return new MyTelbeRoComponent.Builder();
    }

}

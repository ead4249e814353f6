/*
 * Wires the update screen: a presenter is built lazily from the app component, a ScreenModule and
 * the AppUpdateModule, then handed to the view on inject. The presenter lambda assembles the
 * BasePresenterDependency through the app.di static providers and adds module.provideDependency().
 * DoubleCheck runs that lambda at most once, so every inject on one component binds the same
 * presenter. The builder must receive the app component and the update module before build().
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
import app.update2.AppUpdateBinder;
import app.update2.AppUpdatePresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import is.mdk.app.f_splash.update.AppUpdateActivityView;
import javax.inject.Provider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

/**
 * Screen-scoped graph of the forced-update view: one presenter per component, built from the
 * screen's base dependencies and the update route.
 */
public final class DaggerAppUpdateScreenComponent implements AppUpdateScreen.AppUpdateComponent {
    private final AppComponent appComponent;
    private final ScreenModule screenModule;
    private final AppUpdateScreen.AppUpdateModule module;
    /**
     * Memoized by DoubleCheck in the constructor; nothing in the chain is built until the first
     * inject.
     */
    private final Provider<AppUpdatePresenter> presenterProvider;

    private DaggerAppUpdateScreenComponent(AppComponent appComponent, ScreenModule screenModule,
            AppUpdateScreen.AppUpdateModule module) {
        this.appComponent = appComponent;
        this.screenModule = screenModule;
        this.module = module;
        // delegateManager() is called twice below; the second call returns the cached instance, so
        // the BasePresenterDependency and the ActivityNavigator share one
        // ScreenEventDelegateManager. A new MessageErrorDebouncerFactory is made for the error
        // handler each time this lambda runs, which is once.
        this.presenterProvider = DoubleCheck.provider(() -> new AppUpdatePresenter(
                BasePresenterDependencyFactory.provide(screenModule,
                        Preconditions.checkNotNullFromComponent(appComponent.getSchedulersProvider()),
                        ActivityScopedNavigatorFactory.provide(screenModule, appComponent.getStorage()),
                        delegateManager(),
                        ErrorSubscriberFactory.provide(new MessageErrorDebouncerFactory(),
                                ScreenScopeFactory.provide(screenModule, appComponent.activityProvider()),
                                appComponent.getDataStore(), appComponent.activityProvider()),
                        appComponent.getActivityHolder(),
                        LifecycleSubscriptionHandlerFactory.provide(screenModule, appComponent.activityProvider(), delegateManager())),
                module.provideDependency()));
    }

    /**
     * Cache for delegateManager(); it stays null until the first call.
     */
    private ScreenEventDelegateManager delegateManager;

    /**
     * Builds the event manager once, from the scope that ActivityRouterFactory derives from the
     * app storage; it is reached only from the presenter lambda.
     */
    private ScreenEventDelegateManager delegateManager() {
        if (delegateManager == null) {
            delegateManager = ScreenEventDelegateManagerFactory.provide(screenModule,
                    ActivityRouterFactory.provide(screenModule, appComponent.getStorage()));
        }
        return delegateManager;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AppUpdateActivityView view) {
        // Each call hands AppUpdateBinder.bindPresenter the view and the same cached presenter.
        AppUpdateBinder.bindPresenter(view, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ScreenModule screenModule;
        private AppUpdateScreen.AppUpdateModule module;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setScreenModule(ScreenModule screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        public Builder setModule(AppUpdateScreen.AppUpdateModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The setters already reject null with NullPointerException; here an unset app component
         * or update module throws IllegalStateException, while an unset ScreenModule is replaced
         * by a new one.
         */
        public AppUpdateScreen.AppUpdateComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(module, AppUpdateScreen.AppUpdateModule.class);
            if (screenModule == null) screenModule = new ScreenModule();
            return new DaggerAppUpdateScreenComponent(appComponent, screenModule, module);
        }
    }
}

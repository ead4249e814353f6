/*
 * Application base class that builds its injection component on demand and injects the located App
 * during onCreate.
 */
package app.core;

import android.app.Application;

import appcontext.ContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import is.mdk.app.app_injector.App;
import locator.AppLocator;

public abstract class BaseApplication extends Application {
    /**
     * The manager calls this supplier to create the component, which wraps this Application in a
     * ContextModule.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponentImpl.builder()
                            .setAppModule(new ContextModule(BaseApplication.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast holds because the supplier returns a BaseAppInjector. Injection runs before
        // super.onCreate.
        AppInjector appInjector = (AppInjector) getComponent();
        appInjector.inject((App) AppLocator.locate(this));
        super.onCreate();
    }
}

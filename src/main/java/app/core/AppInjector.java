package app.core;

import is.mdk.app.app_injector.App;

/**
 * Injects members into the application.
 */
public interface AppInjector {
    /**
     * Called once from BaseApplication.onCreate with the located App.
     */
    void inject(App app);
}

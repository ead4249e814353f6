/*
 * Static provider that builds a SnackbarShower from an ActivityProvider through
 * ScreenModule.provideActivityRouter and throws NullPointerException on null; each result is
 * passed on to ErrorSubscriberFactory.
 */
package app.di;

import activity.ActivityProvider;
import app.snackbar.SnackbarShower;
import dagger.internal.Preconditions;

/**
 * Binding of ScreenModule.provideActivityRouter: SnackbarShower.
 */
public final class ScreenScopeFactory {
    private ScreenScopeFactory() {
    }

    public static SnackbarShower provide(ScreenModule module, ActivityProvider activityProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityRouter(activityProvider));
    }
}

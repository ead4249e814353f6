/*
 * Static provider that builds the screen's DialogNavigator through
 * ScreenModule.provideActivityScopedNavigator on the given ActivityProvider and rejects a null
 * result with NullPointerException; CartPresenterComponent passes it the app's activity provider.
 */
package app.di;

import activity.ActivityProvider;
import dagger.internal.Preconditions;
import dialognavigation.DialogNavigator;

/**
 * Provides the screen's dialog navigator from {@link ScreenModule}.
 */
public final class ActivityScopedNavigatorProvider {
    private ActivityScopedNavigatorProvider() {
    }

    public static DialogNavigator provide(ScreenModule module, ActivityProvider activityProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityScopedNavigator(activityProvider));
    }
}

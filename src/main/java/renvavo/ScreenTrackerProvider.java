/*
 * Turns a FirebaseScreenTracker into the app's ScreenTracker via
 * AnalyticsModule.provideScreenTracker, returning it through Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class ScreenTrackerProvider implements DependencyProvider {
    public static app.analytics3.ScreenTracker provide(AnalyticsModule instance, app.analytics.FirebaseScreenTracker firebaseScreenTracker) {
        return Preconditions.checkProvidesNotNull(instance.provideScreenTracker(firebaseScreenTracker));
    }
}

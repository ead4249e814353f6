/*
 * Creates the FirebaseScreenTracker from FirebaseAnalytics and the ActiveActivityHolder via
 * AnalyticsModule.provideFirebaseScreenTracker, returning it through
 * Preconditions.checkProvidesNotNull; ScreenTrackerProvider takes this tracker as input.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class FirebaseScreenTrackerProvider implements DependencyProvider {
    public static app.analytics.FirebaseScreenTracker provide(AnalyticsModule instance, com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics, activity.ActiveActivityHolder activeActivityHolder) {
        return Preconditions.checkProvidesNotNull(instance.provideFirebaseScreenTracker(firebaseAnalytics, activeActivityHolder));
    }
}

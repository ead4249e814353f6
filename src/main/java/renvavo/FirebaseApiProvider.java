/*
 * Builds the app's FirebaseApi from a FirebaseAnalytics instance via
 * AnalyticsModule.provideFirebaseApi, returning it through Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class FirebaseApiProvider implements DependencyProvider {
    public static trackers.FirebaseApi provide(AnalyticsModule instance, com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics) {
        return Preconditions.checkProvidesNotNull(instance.provideFirebaseApi(firebaseAnalytics));
    }
}

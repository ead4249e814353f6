/*
 * Obtains FirebaseAnalytics for the given Context from AnalyticsModule.provideFirebaseAnalytics
 * and returns it through Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class FirebaseAnalyticsProvider implements DependencyProvider {
    public static com.google.firebase.analytics.FirebaseAnalytics provide(AnalyticsModule instance, android.content.Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideFirebaseAnalytics(context));
    }
}

/*
 * Gives the four tracker APIs (Firebase, Yandex, Amplitude, MyTracker) to
 * AnalyticsModule.provideCombinedApi and returns the resulting AnalyticsApi through
 * Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class CombinedAnalyticsProvider implements DependencyProvider {
    public static analytics.AnalyticsApi provide(AnalyticsModule instance, trackers.FirebaseApi firebaseApi, trackers.YandexApi yandexApi, trackers.AmplitudeApi amplitudeApi, trackers.MyTrackerApi myTrackerApi) {
        return Preconditions.checkProvidesNotNull(instance.provideCombinedApi(firebaseApi, yandexApi, amplitudeApi, myTrackerApi));
    }
}

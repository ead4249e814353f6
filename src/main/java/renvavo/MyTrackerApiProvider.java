/*
 * Returns the MyTrackerApi made by AnalyticsModule.provideMyTrackerApi, passed through
 * Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class MyTrackerApiProvider implements DependencyProvider {
    public static trackers.MyTrackerApi provide(AnalyticsModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideMyTrackerApi());
    }
}

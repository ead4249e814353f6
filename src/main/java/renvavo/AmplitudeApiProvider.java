/*
 * Gets the AmplitudeApi from AnalyticsModule.provideAmplitudeApi, given an AmplitudeClient, and
 * returns it through Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class AmplitudeApiProvider implements DependencyProvider {
    public static trackers.AmplitudeApi provide(AnalyticsModule instance, com.amplitude.api.AmplitudeClient amplitudeClient) {
        return Preconditions.checkProvidesNotNull(instance.provideAmplitudeApi(amplitudeClient));
    }
}

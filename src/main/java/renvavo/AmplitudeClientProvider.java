/*
 * Returns the AmplitudeClient that AnalyticsModule.provideAmplitudeClient creates, passed through
 * Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class AmplitudeClientProvider implements DependencyProvider {
    public static com.amplitude.api.AmplitudeClient provide(AnalyticsModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideAmplitudeClient());
    }
}

/*
 * Returns the YandexApi from AnalyticsModule.provideYandexApi, passed through
 * Preconditions.checkProvidesNotNull.
 */
package renvavo;

import app.di.support.Preconditions;
import my.DependencyProvider;

public final class YandexApiProvider implements DependencyProvider {
    public static trackers.YandexApi provide(AnalyticsModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideYandexApi());
    }
}

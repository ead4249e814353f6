/*
 * Builds a BadgeSource by passing the PerformanceLoader to the factory's createPlayerService and
 * returning the result through Preconditions.checkProvidesNotNull.
 */
package app.di4;

import app.badge.BadgeSource;
import app.performance.PerformanceLoader;
import app.di.support.Preconditions;

public final class DependencyProviderFactory {

    public static BadgeSource provide(FeedRouter.FeedBadgeSourceFactory feedScreenHostFactory, PerformanceLoader badgeSourceParams) {
        return Preconditions.checkProvidesNotNull(feedScreenHostFactory.createPlayerService(badgeSourceParams));
    }
}

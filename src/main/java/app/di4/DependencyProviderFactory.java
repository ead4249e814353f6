package app.di4;

import app.badge.BadgeSource;
import badgesource.BadgeSourceParams;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class DependencyProviderFactory implements Provider {

    /**
     * Delegates to the host factory and passes the result through checkNotNullFromProvides before
     * it is returned.
     */
    public static BadgeSource provide(FeedScreenHost.FeedScreenHostFactory feedScreenHostFactory, BadgeSourceParams badgeSourceParams) {
        return Preconditions.checkNotNullFromProvides(feedScreenHostFactory.createPlayerService(badgeSourceParams));
    }
}

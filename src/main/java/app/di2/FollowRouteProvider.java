package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.follow.FollowRoute;
import app.di.inject.Provider;

/**
 * Static provision helper that wraps the module's route.
 */
public final class FollowRouteProvider implements Provider {

    public static FollowRoute provide(FollowScreen.FollowModule instance) {
        // Throws if the module returns a null route.
        return checkProvidesNotNull(instance.provideRoute());
    }
}

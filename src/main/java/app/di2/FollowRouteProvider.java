/*
 * Static helper that builds a follow route from a follow module and passes it through
 * checkProvidesNotNull.
 */
package app.di2;

import static app.di.support.Preconditions.checkProvidesNotNull;

import app.follow.FollowRoute;

public final class FollowRouteProvider {

    public static FollowRoute provide(FollowScreen.FollowModule instance) {
        return checkProvidesNotNull(instance.build());
    }
}

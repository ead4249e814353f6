/*
 * Returns the CommunityRoute held in the CommunityModule's args, passed through
 * Preconditions.checkProvidesNotNull; the class keeps no state of its own.
 */
package app.di4;

import app.community.CommunityRoute;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class ModuleProviderFactory implements my.DependencyProvider<CommunityRoute> {
    public static CommunityRoute provide(CommunityRouter.CommunityModule communityScreenHostModule) {
        return Preconditions.checkProvidesNotNull(communityScreenHostModule.getArgs());
    }
}

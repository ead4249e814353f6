package app.di4;

import app.community.CommunityRoute;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class ModuleProviderFactory implements Provider {
    /**
     * Returns the module's args, checked with checkNotNullFromProvides.
     */
    public static CommunityRoute provide(CommunityScreenHost.CommunityScreenHostModule communityScreenHostModule) {
        return Preconditions.checkNotNullFromProvides(communityScreenHostModule.getArgs());
    }
}

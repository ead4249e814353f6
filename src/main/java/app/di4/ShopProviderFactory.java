package app.di4;

import app.feed.FeedPresenter;
import app.inject2.AddUserToBlacklistPresenter;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class ShopProviderFactory implements Provider {

    /**
     * Forwards the shared FeedPresenter to the module, and rejects a null result through
     * checkNotNullFromProvides.
     */
    public static AddUserToBlacklistPresenter provide(FeedScreenHost.FeedScreenHostModule feedScreenHostModule, FeedPresenter feedPresenter) {
        return Preconditions.checkNotNullFromProvides(feedScreenHostModule.provideAddUserToBlacklistPresenter(feedPresenter));
    }
}

package app.di4;

import app.deletepost.DeletePostPresenter;
import app.feed.FeedPresenter;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class WalletProviderFactory implements Provider {

    /**
     * Delegates to the module with the shared FeedPresenter; a null result is rejected by
     * checkNotNullFromProvides.
     */
    public static DeletePostPresenter provide(FeedScreenHost.FeedScreenHostModule feedScreenHostModule, FeedPresenter feedPresenter) {
        return Preconditions.checkNotNullFromProvides(feedScreenHostModule.provideDeletePostPresenter(feedPresenter));
    }
}

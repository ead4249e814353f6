/*
 * Gets a DeletePostPresenter from FeedModule.provideDeletePostPresenter for the given feed
 * presenter and returns it through Preconditions.checkProvidesNotNull.
 */
package app.di4;

import app.deletepost.DeletePostPresenter;
import app.feed.FeedPresenter;
import app.di.support.Preconditions;

public final class WalletProviderFactory {

    public static DeletePostPresenter provide(FeedRouter.FeedModule feedScreenHostModule, FeedPresenter feedPresenter) {
        return Preconditions.checkProvidesNotNull(feedScreenHostModule.provideDeletePostPresenter(feedPresenter));
    }
}

/*
 * Obtains an AddUserToBlacklistPresenter from FeedModule.provideAddUserToBlacklistPresenter for
 * the given feed presenter and returns it after Preconditions.checkProvidesNotNull.
 */
package app.di4;

import app.feed.FeedPresenter;
import app.inject2.AddUserToBlacklistPresenter;
import app.di.support.Preconditions;

public final class ShopProviderFactory {

    public static AddUserToBlacklistPresenter provide(FeedRouter.FeedModule feedScreenHostModule, FeedPresenter feedPresenter) {
        return Preconditions.checkProvidesNotNull(feedScreenHostModule.provideAddUserToBlacklistPresenter(feedPresenter));
    }
}

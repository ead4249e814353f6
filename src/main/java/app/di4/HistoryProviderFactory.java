/*
 * Supplies a ModerationDeleteContentPresenter by handing the feed presenter to
 * FeedModule.provideModerationDeleteContentPresenter and returning the result after
 * Preconditions.checkProvidesNotNull.
 */
package app.di4;

import app.feed.FeedPresenter;
import app.moderation.ModerationDeleteContentPresenter;
import app.di.support.Preconditions;

public final class HistoryProviderFactory {

    public static ModerationDeleteContentPresenter provide(FeedRouter.FeedModule feedScreenHostModule, FeedPresenter feedPresenter) {
        return Preconditions.checkProvidesNotNull(feedScreenHostModule.provideModerationDeleteContentPresenter(feedPresenter));
    }
}

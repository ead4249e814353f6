package app.di4;

import app.feed.FeedPresenter;
import app.moderation.ModerationDeleteContentPresenter;
import app.di.support.Preconditions;
import javax.inject.Provider;

public final class HistoryProviderFactory implements Provider {

    /**
     * Passes the shared FeedPresenter to the module; a null result fails in
     * checkNotNullFromProvides.
     */
    public static ModerationDeleteContentPresenter provide(FeedScreenHost.FeedScreenHostModule feedScreenHostModule, FeedPresenter feedPresenter) {
        return Preconditions.checkNotNullFromProvides(feedScreenHostModule.provideModerationDeleteContentPresenter(feedPresenter));
    }
}

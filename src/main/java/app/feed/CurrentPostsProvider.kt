/*
 * Supplies the cached post list for the feed presenter's current query type, or an empty list when
 * that type has no cache.
 */
package app.feed

import app.collection.ObservableTagList
import app.post.Post
import app.post3.PostFeedPresenter

internal class CurrentPostsProvider(
    private val postFeedPresenter: PostFeedPresenter,
    private val feedPresenter: FeedPresenter
) : () -> ObservableTagList<Post> {
    override fun invoke(): ObservableTagList<Post> = postFeedPresenter
        .feedCaches[feedPresenter.feedState.query.type]
        ?: ObservableTagList.empty()
}

/*
 * Opens a post feed from a query, page index, pinned posts, analytics source, pin visibility flag
 * and limit, passed as six intent extras and read back under the same keys. It extends the aliased
 * ResultRoute with an Int type argument.
 */
package app.nav

import android.content.Context
import android.content.Intent
import app.feed.model.FeedQuery as FeedContent
import app.post.Post
import `is`.mdk.app.base.app.analytics.source.FeedSource as PostSource
import route.IntentRoute as ResultRoute
import values.AppDependencies

class PostFeedRoute(
    val feedContent: FeedContent,
    val pageIndex: Int,
    val pinnedPosts: ArrayList<Post>,
    val source: PostSource,
    val showPinned: Boolean,
    val limit: Int
) : ResultRoute<Int>() {
    constructor(intent: Intent) : this(
        feedContent = intent.getSerializableExtra(EXTRA_FIRST) as FeedContent,
        pageIndex = intent.getIntExtra(EXTRA_SECOND, 0),
        pinnedPosts = (intent.getSerializableExtra(EXTRA_THIRD) as? ArrayList<Post>) ?: arrayListOf(),
        source = intent.getSerializableExtra(EXTRA_FOURTH) as PostSource,
        showPinned = intent.getBooleanExtra(EXTRA_FIFTH, false),
        limit = intent.getIntExtra(EXTRA_SIXTH, 0)
    )

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(PostFeedRoute::class)).apply {
        putExtra(EXTRA_FIRST, feedContent)
        putExtra(EXTRA_SECOND, pageIndex)
        putExtra(EXTRA_THIRD, pinnedPosts)
        putExtra(EXTRA_FOURTH, source)
        putExtra(EXTRA_FIFTH, showPinned)
        putExtra(EXTRA_SIXTH, limit)
    }
}

/*
 * Opens a post by id with an optional secondary id, feed source, slug and transition coordinates,
 * all written to and read back from intent extras under matching keys.
 */
package app.nav

import android.content.Context
import android.content.Intent
import app.post.Coordinates
import `is`.mdk.app.base.app.analytics.source.FeedSource as PostSource
import routing.BaseRoute
import values.AppDependencies

class TransitionRoute(
    val postId: Long,
    val secondaryId: Long? = null,
    val source: PostSource = PostSource.SWIPE,
    val slug: String? = null,
    val transitionCoordinates: Coordinates = Coordinates()
) : BaseRoute() {
    constructor(intent: Intent) : this(
        postId = intent.getLongExtra(EXTRA_FIRST, 0),
        secondaryId = intent.getLongExtra(EXTRA_SECOND, -1L).takeIf { it != -1L },
        source = (intent.getSerializableExtra(EXTRA_THIRD) as? PostSource) ?: PostSource.NOTIFICATIONS,
        slug = intent.getStringExtra(EXTRA_FOURTH) ?: intent.data?.lastPathSegment ?: "",
        transitionCoordinates = (intent.getSerializableExtra(EXTRA_FIFTH) as? Coordinates) ?: Coordinates()
    )

    override fun createIntent(context: Context): Intent =
        Intent(context, AppDependencies.instance.activityRoutes().resolve(TransitionRoute::class)).apply {
            putExtra(EXTRA_FIRST, postId)
            putExtra(EXTRA_SECOND, secondaryId)
            putExtra(EXTRA_THIRD, source)
            putExtra(EXTRA_FOURTH, slug)
            putExtra(EXTRA_FIFTH, transitionCoordinates)
        }
}

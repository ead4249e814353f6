/*
 * Describes the route to the post-creation screen, carrying the post type, an optional post, an
 * optional board and the analytics source as intent extras. createIntent writes the extras, and
 * the Intent constructor reads them back under the same keys, so the keys in the two places must
 * stay in step.
 */
package app.nav

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import values.AppDependencies
import app.post.Post
import routing.BaseRoute
import `is`.mdk.app.base.app.analytics.source.ScreenSource as CreatePostSource
import `is`.mdk.app.domain.tag.Tag

class CreatePostScreen(
    val postType: Int,
    val post: Post? = null,
    val selectedBoard: Tag? = null,
    val source: CreatePostSource
) : BaseRoute() {

    /**
     * A missing postType falls back to PostEditMode.NEW.id, and a missing or mistyped post or
     * board becomes null. The source extra must be present, or the hard cast throws.
     */
    constructor(intent: Intent) : this(
        intent.getIntExtra("postType", PostEditMode.NEW.id),
        intent.getSerializableExtra("post") as? Post,
        intent.getSerializableExtra("selectedBoard") as? Tag,
        intent.getSerializableExtra("source") as CreatePostSource
    )

    override fun createIntent(context: Context): Intent {
        // The target activity is looked up in the route registry by this class.
        return Intent(context, AppDependencies.activityRoutes().resolve(CreatePostScreen::class))
            .putExtras(
                bundleOf(
                    "postType" to postType,
                    "post" to post,
                    "selectedBoard" to selectedBoard,
                    "source" to source
                )
            )
    }

    private companion object
}

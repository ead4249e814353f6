/*
 * Describes how to open the registered post editor activity. An optional existing post, its
 * category, draft flag, analytics source, new post type and tag travel as serializable extras, and
 * the intent constructor reads back exactly the keys createIntent writes.
 */
package app.nav

import android.content.Context
import android.content.Intent
import app.category.Category
import app.post.Post
import app.post.PostStatus
import app.post.PostType
import `is`.mdk.app.base.app.analytics.source.ScreenSource as CreatePostSource
import `is`.mdk.app.domain.tag.Tag
import routing.BaseRoute
import values.AppDependencies

class CreatePostRoute(
    var post: Post? = null,
    val category: app.category.Category = Category(),
    val draft: Boolean = false,
    val source: CreatePostSource = CreatePostSource.MAIN,
    val newPostType: app.post.PostType,
    val tag: Tag? = null,
) : BaseRoute() {
    /**
     * The category, source and post type extras must be present, because their non-null casts
     * throw otherwise; post and tag may be absent and become null.
     */
    constructor(intent: Intent) : this(
        post = intent.getSerializableExtra(EXTRA_FIRST) as? Post,
        category = intent.getSerializableExtra(EXTRA_SECOND) as app.category.Category,
        draft = intent.getBooleanExtra(EXTRA_THIRD, false),
        source = intent.getSerializableExtra(EXTRA_FOURTH) as CreatePostSource,
        newPostType = intent.getSerializableExtra(EXTRA_FIFTH) as app.post.PostType,
        tag = intent.getSerializableExtra(EXTRA_SIXTH) as? Tag
    )

    /**
     * Computed once at construction: no post gives NEW, a DRAFT post gives DRAFT, and any other
     * status gives EDIT; reassigning post later leaves mode unchanged.
     */
    val mode = post?.let {
        when (it.publicationType) {
            app.post.PostStatus.DRAFT -> PostEditMode.DRAFT
            app.post.PostStatus.PUBLIC -> PostEditMode.EDIT
            else -> PostEditMode.EDIT
        }
    } ?: PostEditMode.NEW

    override fun createIntent(context: Context): Intent = Intent(context, AppDependencies.instance.activityRoutes().resolve(CreatePostRoute::class)).apply {
        putExtra(EXTRA_FIRST, post)
        putExtra(EXTRA_SECOND, category)
        putExtra(EXTRA_THIRD, draft)
        putExtra(EXTRA_FOURTH, source)
        putExtra(EXTRA_FIFTH, newPostType)
        putExtra(EXTRA_SIXTH, tag)
    }
}

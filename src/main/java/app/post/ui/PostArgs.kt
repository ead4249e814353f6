/*
 * Carries the arguments for opening a post screen and converts them to and from an Android Bundle.
 * prepareBundle writes each field under a fixed key, and the Bundle constructor reads the same
 * keys back, so both must change together.
 */
package app.post.ui

import android.os.Bundle
import app.post.Post
import component.ScreenComponent
import `is`.mdk.app.base.app.analytics.source.FeedSource as PostSource
import strings.DefaultStrings

class PostArgs(
    val postId: Long,
    val postShortCode: String = DefaultStrings.defaultValue(),
    val origin: Post? = null,
    val highlightId: Long? = null,
    val expanded: Boolean = false,
    val source: PostSource = PostSource.SWIPE,
    val fromDeepLink: Boolean = false,
    val position: Int = 0
) : ScreenComponent() {

    /**
     * source uses a hard cast, so the bundle must hold a PostSource under EXTRA_SIXTH, while a
     * missing or non-Post origin becomes null.
     */
    constructor(args: Bundle) : this(
        postId = args.getLong("EXTRA_FIRST"),
        postShortCode = args.getString("EXTRA_SECOND").orEmpty(),
        origin = args.getSerializable("EXTRA_THIRD") as? Post,
        // -1 marks a missing highlight id
        highlightId = args.getLong("EXTRA_FOURTH").takeIf { it != -1L },
        expanded = args.getBoolean("EXTRA_FIFTH"),
        source = args.getSerializable("EXTRA_SIXTH") as PostSource,
        fromDeepLink = args.getBoolean("EXTRA_SEVEN"),
        position = args.getInt("EXTRA_EIGHT")
    )

    override fun prepareBundle(): Bundle = Bundle().apply {
        putLong("EXTRA_FIRST", postId)
        putString("EXTRA_SECOND", postShortCode)
        putSerializable("EXTRA_THIRD", origin)
        // A null highlightId is stored as -1, which the Bundle constructor turns back into null.
        putLong("EXTRA_FOURTH", highlightId ?: -1L)
        putBoolean("EXTRA_FIFTH", expanded)
        putSerializable("EXTRA_SIXTH", source)
        putBoolean("EXTRA_SEVEN", fromDeepLink)
        putInt("EXTRA_EIGHT", position)
    }

    override fun getFragmentClass(): Class<PostFragmentView> = PostFragmentView::class.java
}

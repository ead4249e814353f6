/*
 * Text item state with content, collapse and exceed flags, and a height that defaults to
 * WRAP_CONTENT.
 */
package app.feed.state

import android.widget.FrameLayout

data class PostTextItemViewState(
    override val postId: Long,
    val content: CharSequence,
    val isExceeding: Boolean = false,
    override val height: Int = FrameLayout.LayoutParams.WRAP_CONTENT,
    val isCollapsed: Boolean = false,
    override val isHidden: Boolean = false,
) : PostItemViewState {

    /**
     * Returns height unchanged, so it may be WRAP_CONTENT rather than a pixel size.
     */
    val rawHeight: Int
        get() = height

    override fun toPlaceholder() = copy(isHidden = true)

}

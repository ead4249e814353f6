/*
 * Carries one comment id to the comment-edit fragment: prepareBundle stores it under one key, and
 * the Bundle constructor reads it back, throwing if that key is absent or holds a value that is
 * not a Long.
 */
package app.boardedit

import android.os.Bundle
import androidx.core.os.bundleOf
import component.ScreenComponent as BaseScreen

class BoardEditCommentRoute(
    private val commentId: Long
) : BaseScreen() {

    constructor(bundle: Bundle) : this(
        commentId = bundle.get("EXTRA_FIRST") as Long
    )

    override fun prepareBundle(): Bundle = bundleOf("EXTRA_FIRST" to commentId)

    override fun getFragmentClass(): Class<BoardEditCommentFragment> {
        return BoardEditCommentFragment::class.java
    }
}

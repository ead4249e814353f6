/*
 * Builds the arguments for the typed-comment warning dialog by storing the required comment under
 * "EXTRA_FIRST", the key that dialog reads.
 */
package comment.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import app.comment.Comment
import screen.FragmentArgs

class WarnCommentTypedScreen(private val comment: Comment) : FragmentArgs() {

    override fun createArguments(): Bundle {
        return bundleOf("EXTRA_FIRST" to comment)
    }

    override val dialogClass = WarnCommentTypedDialogFragment::class.java

}

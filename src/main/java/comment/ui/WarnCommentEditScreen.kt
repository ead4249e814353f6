/*
 * Builds the arguments for the edit-warning dialog by storing the optional comment under
 * "EXTRA_FIRST", the key the dialog reads. A null comment makes the dialog clear the draft.
 */
package comment.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import app.comment.Comment
import screen.FragmentArgs

class WarnCommentEditScreen(private val comment: Comment? = null) : 
    FragmentArgs() {
    
    override fun createArguments(): Bundle {
        return bundleOf("EXTRA_FIRST" to comment)
    }
    
    override val dialogClass = WarnCommentEditDialogFragment::class.java
}

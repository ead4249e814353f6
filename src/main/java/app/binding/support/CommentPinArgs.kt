/*
 * Describes, as a fragment argument bundle, a comment id and moderator flag for CommentPinDialog.
 */
package app.binding.support

import androidx.core.os.bundleOf
import args.FragmentArgs

class CommentPinArgs(private val commentId: Long, private val isModerator: Boolean) : FragmentArgs() {
    override fun fragmentClass() = CommentPinDialog::class.java

    /**
     * The keys must match the ones CommentPinDialog reads in onCreateDialog.
     */
    override fun toBundle() =
            bundleOf(
                    "EXTRA_FIRST" to commentId,
                    "EXTRA_SECOND" to isModerator
            )
}

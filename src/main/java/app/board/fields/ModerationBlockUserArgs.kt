package app.board.fields

import android.os.Bundle
import androidx.core.os.bundleOf
import `is`.mdk.app.domain.user.ModerationType
import navigation.FragmentArgs

class ModerationBlockUserArgs(
    private val userId: Long,
    private val moderationType: ModerationType,
) : FragmentArgs() {

    /**
     * Ties these arguments to the dialog fragment that reads them.
     */
    override fun getFragmentClass(): Class<ModerationBlockUserDialogFragment> =
        ModerationBlockUserDialogFragment::class.java

    /**
     * Keys are shared with ModerationBlockUserDialogFragment.onCreateDialog, which casts the
     * values back to Long and ModerationType.
     */
    override fun toBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to userId,
        "EXTRA_SECOND" to moderationType
    )
}

package app.moderation

import android.os.Bundle
import androidx.core.os.bundleOf
import app.provider.Moderatable
import `is`.mdk.app.domain.user.ModerationType
import fragmentargs.FragmentArgs

class ModerationDialogBuilder(
    private val subject: Moderatable<*>?,
    private val moderationType: ModerationType
) : FragmentArgs() {

    /**
     * Keys must match those read in ModerationDeleteContentDialog; a null subject makes the
     * dialog's non-null cast throw.
     */
    override fun createArgs(): Bundle = bundleOf(
        "EXTRA_FIRST" to subject,
        "EXTRA_SECOND" to moderationType
    )

    override fun fragmentClass() = ModerationDeleteContentDialog::class.java
}

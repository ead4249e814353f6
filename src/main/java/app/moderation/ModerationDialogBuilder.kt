/*
 * Packs a subject and a moderation type into a Bundle under the two keys
 * ModerationDeleteContentDialog reads back, and names that dialog as the fragment class to create.
 */
package app.moderation

import android.os.Bundle
import androidx.core.os.bundleOf
import app.provider.Copyable as Moderatable
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType
import app.mvp.ScreenBase as FragmentArgs

class ModerationDialogBuilder(
    private val subject: Moderatable<*>?,
    private val moderationType: ModerationType
) : FragmentArgs() {

    override fun prepareBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to subject,
        "EXTRA_SECOND" to moderationType
    )

    override fun getFragmentClass() = ModerationDeleteContentDialog::class.java
}

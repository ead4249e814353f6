/*
 * Packs a user id and moderation type into a bundle under two string keys, and resolves through
 * the route table the dialog fragment class that reads those same keys back.
 */
package app.board.fields

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import `is`.mdk.app.domain.user.BlockRemoveType as ModerationType
import values.AppDependencies

class ModerationBlockUserArgs(
    private val userId: Long,
    private val moderationType: ModerationType,
) : ScreenComponent() {

    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(ModerationBlockUserArgs::class)

    /**
     * The key strings must match the ones the dialog reads, or its casts fail.
     */
    override fun prepareBundle(): Bundle = bundleOf(
        "EXTRA_FIRST" to userId,
        "EXTRA_SECOND" to moderationType
    )
}

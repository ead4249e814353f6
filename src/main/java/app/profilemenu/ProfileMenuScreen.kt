package app.profilemenu

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.route.FragmentArgs
import `is`.mdk.app.domain.user.User

class ProfileMenuScreen(
    private val user: User,
    private val isSelf: Boolean
) : FragmentArgs() {
    /**
     * The route always opens ProfileMenuDialogView.
     */
    override fun getFragmentClass(): Class<out DialogFragment> = ProfileMenuDialogView::class.java


    override fun createBundle(): Bundle {
        // These keys must match the ones ProfileMenuDialogView reads; the user is stored as
        // Serializable.
        val args = bundleOf("EXTRA_FIRST" to user, "EXTRA_SECOND" to isSelf)
        return args
    }
}

/*
 * Describes the profile menu dialog for navigation. The fragment class is resolved through the
 * app's route table, and the bundle carries the user and the isSelf flag.
 */
package app.profilemenu

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import component.ScreenComponent
import values.AppDependencies
import `is`.mdk.app.domain.user.User

class ProfileMenuScreen(
    private val user: User,
    private val isSelf: Boolean
) : ScreenComponent() {
    override fun getFragmentClass(): Class<out DialogFragment> =
        AppDependencies.fragmentRoutes().resolve(ProfileMenuScreen::class)


    override fun prepareBundle(): Bundle {
        // These keys must match the ones ProfileMenuDialogView reads back in its lazy fields.
        return bundleOf("EXTRA_FIRST" to user, "EXTRA_SECOND" to isSelf)
    }
}

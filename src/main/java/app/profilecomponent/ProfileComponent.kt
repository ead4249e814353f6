package app.profilecomponent

import app.logout.LogoutConfirmDialogFragment
import app.menu.MenuHost
import app.profilemenu.ProfileMenuDialogView

/**
 * The profile screen's component as the dialogs over the profile see it: they get the profile's
 * presenter from it.
 */
interface ProfileComponent : MenuHost {
    fun inject(fragment: LogoutConfirmDialogFragment)
    fun injectHolder(view: ProfileMenuDialogView)
}

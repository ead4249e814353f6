package app.menu

import app.profilemenu.ProfileMenuDialogView

/**
 * A screen component that serves the menu dialog opened over its screen.
 */
interface MenuHost {

    /**
     * Injects the menu dialog's presenter.
     */
    fun attach(view: ProfileMenuDialogView)
}

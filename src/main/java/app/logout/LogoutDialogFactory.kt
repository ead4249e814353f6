/*
 * A route that opens the logout confirmation dialog through its fragment class.
 */
package app.logout

import app.mvp.ScreenBase as BaseDialogRoute

class LogoutDialogFactory : BaseDialogRoute() {
    override fun getFragmentClass(): Class<LogoutConfirmDialogFragment> = LogoutConfirmDialogFragment::class.java
}

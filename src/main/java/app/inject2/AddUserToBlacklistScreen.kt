/*
 * Screen component that names AddUserToBlacklistConfirmDialogFragment as its fragment class.
 */
package app.inject2

import component.ScreenComponent

class AddUserToBlacklistScreen : ScreenComponent() {
    override fun getFragmentClass() = AddUserToBlacklistConfirmDialogFragment::class.java
}

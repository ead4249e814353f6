package app.inject2

import screen.BaseScreen

/**
 * Navigation entry that opens the blacklist confirmation dialog.
 */
class AddUserToBlacklistScreen : BaseScreen() {
    override fun fragmentClass() = AddUserToBlacklistConfirmDialogFragment::class.java
}

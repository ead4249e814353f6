/*
 * Injection contract that the blacklist confirmation dialog looks up to receive its presenter.
 */
package app.inject2

interface AddUserToBlacklistComponent {
    fun inject(fragment: AddUserToBlacklistConfirmDialogFragment)
}

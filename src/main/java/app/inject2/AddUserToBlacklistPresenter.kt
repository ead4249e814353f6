/*
 * Callback that the confirmation dialog invokes when its positive button is tapped.
 */
package app.inject2

interface AddUserToBlacklistPresenter {
    fun onConfirm()
}

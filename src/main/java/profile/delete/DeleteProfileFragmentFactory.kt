/*
 * Gives the base factory DeleteProfileConfirmDialogFragment as the class to create.
 */
package profile.delete

import app.mvp.ScreenBase as BaseFragmentFactory

class DeleteProfileFragmentFactory : BaseFragmentFactory() {

    override fun getFragmentClass() =  DeleteProfileConfirmDialogFragment::class.java
}

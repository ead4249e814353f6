/*
 * Subclass of the base imported as DialogFragmentFactory whose getFragmentClass names
 * MuteUserConfirmDialogFragment as its fragment type.
 */
package app.injection.activity

import app.mvp.ScreenBase as DialogFragmentFactory

class MuteUserConfirmDialogFactory: DialogFragmentFactory() {
    override fun getFragmentClass(): Class<MuteUserConfirmDialogFragment> {
        return MuteUserConfirmDialogFragment::class.java
    }
}

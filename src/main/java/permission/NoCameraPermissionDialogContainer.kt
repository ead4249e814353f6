/*
 * Ties this container to NoCameraPermissionDialogFragment through its getFragmentClass override.
 */
package permission

import app.mvp.ScreenBase as DialogFactory

class NoCameraPermissionDialogContainer : DialogFactory() {

    override fun getFragmentClass(): Class<NoCameraPermissionDialogFragment> {
        return NoCameraPermissionDialogFragment::class.java
    }
}

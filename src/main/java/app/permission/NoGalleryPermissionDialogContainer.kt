/*
 * Screen container whose fragment class is NoGalleryPermissionDialogFragment.
 */
package app.permission

import app.mvp.ScreenBase as FragmentContainer

class NoGalleryPermissionDialogContainer : FragmentContainer() {

    override fun getFragmentClass(): Class<NoGalleryPermissionDialogFragment> = NoGalleryPermissionDialogFragment::class.java
}

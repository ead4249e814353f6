/*
 * Tells the base screen factory to show ImageSourceSelectDialogFragment.
 */
package app.imagesource

import app.mvp.ScreenBase as BaseDialogFactory

class ImageSourceDialogFactory : BaseDialogFactory() {
    override fun getFragmentClass(): Class<ImageSourceSelectDialogFragment> {
        return ImageSourceSelectDialogFragment::class.java
    }
}

package app.imagesource

import app.dialogfactory.BaseDialogFactory

/**
 * Factory that tells the base dialog factory which dialog class to create.
 */
class ImageSourceDialogFactory : BaseDialogFactory() {
    override protected fun getDialogClass(): Class<ImageSourceSelectDialogFragment> {
        return ImageSourceSelectDialogFragment::class.java
    }
}

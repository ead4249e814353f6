package permission

import dialog.DialogFactory

class NoCameraPermissionDialogFragmentFactory : DialogFactory() {

    /**
     * The dialog factory builds instances of this class.
     */
    override fun fragmentClass(): Class<NoCameraPermissionDialogFragment> {
        return NoCameraPermissionDialogFragment::class.java
    }
}

package app.permission

import container.FragmentContainer

/**
 * Container that hosts NoGalleryPermissionDialogFragment as its fragment.
 */
class NoGalleryPermissionDialogContainer : FragmentContainer() {

    override fun getFragmentClass(): Class<NoGalleryPermissionDialogFragment> = NoGalleryPermissionDialogFragment::class.java
}

/*
 * Permission request asking only for read access to external storage, open like the camera request
 * so the list can be overridden.
 */
package app.permission2

import android.Manifest
import app.permission.PermissionRequest

open class GalleryStoragePermissionRequest() : PermissionRequest() {
    open override fun permissions() = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

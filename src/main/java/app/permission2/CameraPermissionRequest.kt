/*
 * Permission request for the camera together with external storage write access, left open so a
 * subclass can override the list.
 */
package app.permission2

import android.Manifest
import app.permission.PermissionRequest

open class CameraPermissionRequest() : PermissionRequest() {
    open override fun permissions() = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

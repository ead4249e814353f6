/*
 * Passes camera and gallery storage permission requests through to the injected PermissionChecker,
 * returning its Observable<Boolean> streams, and builds an ImageInfo for an image path from its
 * measured size.
 */
package app.camerastorage

import `in`.ImageInfo
import app.imageutil.getImageSize
import app.permission2.PermissionChecker
import io.reactivex.Observable

class CameraStorageChecker(private val cameraStoragePermissionChecker: PermissionChecker) {

    fun hasCameraPermission(): Observable<Boolean> {
        return cameraStoragePermissionChecker.requestCameraPermission()
    }

    fun hasStoragePermission(): Observable<Boolean> {
        return cameraStoragePermissionChecker.requestGalleryStoragePermission()
    }

    fun buildFileInfo(filePath: String): ImageInfo {
        // ImageInfo receives the second destructured component before the first.
        val (width, length) = getImageSize(filePath)
        return ImageInfo(filePath, length, width)
    }
}

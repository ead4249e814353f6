package app.camerastorage

import `in`.ImageInfo
import app.imageutil.getImageSize
import app.permission2.PermissionChecker
import io.reactivex.Observable as l_2

class CameraStorageChecker(private val cameraStoragePermissionChecker: PermissionChecker) {

    /**
     * Returns the result of requesting the permission, which may prompt the user, not just a
     * passive check.
     */
    fun hasCameraPermission(): l_2<Boolean> {
        return cameraStoragePermissionChecker.requestCameraPermission()
    }

    fun hasStoragePermission(): l_2<Boolean> {
        return cameraStoragePermissionChecker.requestGalleryStoragePermission()
    }

    fun buildFileInfo(filePath: String): ImageInfo {
        // Pair order is width then length, but ImageInfo takes length before width.
        val (width, length) = getImageSize(filePath)
        return ImageInfo(filePath, length, width)
    }
}

package app.permission2

import app.permission.PermissionManager
import app.permission.PermissionRequest
import io.reactivex.Observable

/**
 * Requests the camera and gallery storage permissions
 * through a [PermissionManager].
 */
class PermissionChecker(
    private val permissionManager: PermissionManager,
    private val cameraPermissionRequest: PermissionRequest = CameraPermissionRequest(),
    private val galleryStoragePermissionRequest: PermissionRequest = GalleryStoragePermissionRequest()
) {
    /**
     * Request the Camera permission.
     *
     * @return an observable that emits
     * whether the permission is granted.
     */
    fun requestCameraPermission(): Observable<Boolean> {
        // The request result is turned into an Observable so callers can chain it with other
        // streams.
        return permissionManager
            .request(cameraPermissionRequest)
            .toObservable()
    }

    /**
     * Request the gallery READ permission.
     *
     * @return an observable that emits
     * whether the permission is granted.
     */
    fun requestGalleryStoragePermission(): Observable<Boolean> {
        // Uses the injected request, so tests or callers may supply a different permission set.
        return permissionManager
            .request(galleryStoragePermissionRequest)
            .toObservable()
    }
}

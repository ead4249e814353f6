/*
 * Where an image for a comment comes from: the gallery or the camera.
 */
package comment.ui

enum class ImageSource {
    GALLERY, CAMERA
}

/*
 * Records where an image came from, with a fixed integer code for each source.
 */
package app.image

enum class ImageSource(val source: Int) {
    GALLERY(1), CAMERA(2);
}

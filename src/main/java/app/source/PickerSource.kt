/*
 * Picker source whose string form is "camera" or "library".
 */
package app.source

enum class PickerSource {
    CAMERA,
    GALLERY;

    override fun toString(): String {
        return if (this == CAMERA) "camera" else "library"
    }
}

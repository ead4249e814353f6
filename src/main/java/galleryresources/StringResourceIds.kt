package galleryresources

import `is`.mdk.app.R

/**
 * String resources of the gallery screen.
 */
object StringResourceIds {
    /** The page counter: the shown page's number and the page count. */
    val counterFormat = R.string.gallery_counter_format
}

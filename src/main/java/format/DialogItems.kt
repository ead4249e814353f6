package format

import `is`.mdk.app.R

/**
 * Array resources of the image source choice: gallery first, then camera.
 */
object DialogItems {
    val items: Int = R.array.image_source_items
}

/*
 * Holds an optional maximum width and height. Each one counts as set only when it differs from
 * Sentinels.unsetInt.
 */
package image.manager

import request.Sentinels

internal data class ImageSizeManager(
    val maxWidth: Int = Sentinels.unsetInt,
    public var maxHeight: Int = Sentinels.unsetInt,
) {

    fun hasMaxWidth() = maxWidth != Sentinels.unsetInt

    fun hasMaxHeight() = maxHeight != Sentinels.unsetInt
}

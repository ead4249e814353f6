/*
 * Common size and file-path contract for image and video info, with a shared size check.
 */
package `in`

import java.io.Serializable

interface MediaInfo : Serializable {
    val imageFilePath: String
    val height: Int
    val width: Int

    object ImageDefaults {
        fun hasSize(mediaInfo: MediaInfo): Boolean {
            return mediaInfo.width != 0 && mediaInfo.height != 0
        }
    }
}

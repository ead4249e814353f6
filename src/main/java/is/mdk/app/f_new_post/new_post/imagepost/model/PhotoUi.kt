/*
 * Pairs a media item with its mutable upload state; id -100 marks the add-photo cell.
 */
package `is`.mdk.app.f_new_post.new_post.imagepost.model

import androidx.annotation.Keep
import `in`.MediaItem
import loadstate2.UploadState
import java.io.Serializable

@Keep
data class PhotoUi constructor(val id: Long, var state: UploadState, val mediaItem: MediaItem) : Serializable {
    // The "add photo" cell is marked by this reserved id
    val isAddItem: Boolean
        get() = this.id == -100L

    companion object {
        fun empty(): PhotoUi {
            // Gets the reserved id that isAddItem checks.
            return PhotoUi(-100L, UploadState.SUCCESS, MediaItem())
        }

        fun create(state: UploadState, mediaItem: MediaItem): PhotoUi {
            // A media item whose id is -100 would read as the add cell.
            return PhotoUi(mediaItem.id, state, mediaItem)
        }
    }
}

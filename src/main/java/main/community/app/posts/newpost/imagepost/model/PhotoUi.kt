/*
 * Photo list entry whose state can change in place. isAddItem marks the special entry with id -100
 * as distinct from real photos.
 */
package main.community.app.posts.newpost.imagepost.model

import androidx.annotation.Keep
import media.MediaItem
import photos.PhotoState

@Keep
data class PhotoUi(
    val id: Long,
    var state: PhotoState,
    val mediaItem: MediaItem,
) {
    fun isAddItem(): Boolean {
        return id == ADD_ITEM_ID
    }

    companion object {
        private const val ADD_ITEM_ID = -100L
    }
}

/*
 * Holds the editable data of the image post: the mode, the board, the title and the ordered photo
 * list, including the trailing add item. It also derives from them the counts and flags that the
 * presenter uses for publishing and closing. Photo entries are replaced by copies rather than
 * mutated.
 */
package app.imagepost.presenter

import state.BaseState
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.f_new_post.new_post.imagepost.model.PhotoUi
import app.post.Post
import loadstate2.UploadState
import `in`.MediaItem
import java.util.UUID

class ImagePostState(
    val mode: Int,
    var selectedBoard: Tag,
    private var post: Post,
    postTitle: String,
    photosList: MutableList<PhotoUi>,
) : BaseState() {

    var title: String = postTitle

    val photos: MutableList<PhotoUi> = photosList

    // a post holds at most 10 photos
    val remainingSlots get() = 10 - countPhotos()

    fun getMediaItemById(id: Long): MediaItem? {
        return findPhotoById(id)?.mediaItem
    }

    fun findPhotoById(id: Long): PhotoUi? {
        return photos.find { it.mediaItem.id == id }
    }

    private fun hasAllPhotosUploaded(): Boolean {
        return photos.all { it.state == UploadState.SUCCESS }
    }

    fun canPublish(): Boolean {
        return !selectedBoard.isEmpty() &&
            title.isNotEmpty() &&
            countPhotos() != 0 &&
            hasAllPhotosUploaded()
    }

    fun generateId(): Long {
        // The UUID hash is widened to Long before it is negated, so the result falls between 0 and
        // 2147483648.
        val v = UUID.randomUUID().hashCode().toLong()
        return if (v >= 0) v else -v
    }

    fun hasAddItem(): Boolean {
        return photos.any { it.isAddItem }
    }

    fun getMediaItemsWithUrl(): List<MediaItem> {
        return photos.map { it.mediaItem }.filter { it.sourceUrl.isNotEmpty() }
    }

    fun countPhotos(): Int {
        return photos.count { !it.isAddItem }
    }

    fun hasContent(): Boolean {
        // && binds tighter than ||. So a non-empty title is enough on its own, and photos count
        // only when all of them are uploaded.
        return title.isNotEmpty() || countPhotos() != 0 && hasAllPhotosUploaded()
    }

    fun updatePhotoState(mediaItemId: Long, state: UploadState, sourceUrl: String) {
        // The updated copy is written back at the same index, so the photo's position in the list
        // is kept.
        photos.find { it.mediaItem.id == mediaItemId }
            ?.let {
                val index = photos.indexOf(it)
                photos[index] = it.copy(
                    state = state,
                    mediaItem = it.mediaItem.copy(sourceUrl = sourceUrl)
                )
            }
    }

    val postId: Long
        get() = if (post.id == 0L) -1L else post.id

    companion object
}

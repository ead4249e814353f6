/*
 * Holds the editable state of a post. fromPostInfo builds it from an existing Post or from
 * nothing, and prepareMedia puts one placeholder item of the chosen PostType into an empty media
 * list. The queries below inspect that list, and equals compares content while ignoring id and
 * isDraft.
 */
package app.post

import `in`.MediaItem
import `in`.MediaType
import `is`.mdk.app.domain.tag.Tag
import java.io.Serializable
import java.util.Objects

data class PostDataModel(
    val id: Long = -1L,
    var title: String = "",
    val mediaItems: MutableList<MediaItem>,
    var tag: Tag = Tag(),
    val categoryId: Long = -1,
    val isDraft: Boolean = false
) : Serializable {

    /**
     * True only for a single TEXT_ONLY item that reports isBlank; an empty list gives false.
     */
    fun isTextOnly(): Boolean =
        mediaItems.size == 1 && mediaItems.last().type == MediaType.TEXT_ONLY && mediaItems.last()
            .isBlank()


    fun getTextLength(): Int {
        // Only TEXT_ONLY items count, so items "ab" and "cde" plus an image give 5.
        return mediaItems.filter {
            it.type == MediaType.TEXT_ONLY
        }.sumOf {
            it.text.length
        }
    }

    fun isNew(): Boolean = id == -1L

    /**
     * The copy gets its own list of item copies, so list edits stay separate; the tag object is
     * shared.
     */
    fun duplicate(): PostDataModel =
        copy(mediaItems = mediaItems.map { it.copy() }.toMutableList(), tag = tag)

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is PostDataModel) {
            return super.equals(other)
        }

        // Each side passes when it is empty or a single blank text item, so a fresh text post
        // equals an empty one.
        val isTextOnlySpecial =
            (mediaItems.isEmpty() || isTextOnly()) && (other.mediaItems.isEmpty() || other.isTextOnly())

        // Two posts that both still carry the default tag count as having the same tag
        val isDefaultTag =
            tag == Tag() && other.tag == Tag()

        // A saved post and its edited copy compare equal when their content matches, since id and
        // isDraft are skipped.
        return other.title == title
                && other.categoryId == categoryId
                && (other.mediaItems == mediaItems || isTextOnlySpecial)
                && (other.tag == tag || isDefaultTag)
    }

    override fun hashCode(): Int =
        Objects.hash(
            mediaItems.sumOf { it.id },
            tag.id,
            title
        )

    fun isTitleOnly(): Boolean {
        // True for an empty media list with a blank title, because all() holds on no items.
        return mediaItems.all { it.isBlank() } && this.title.isBlank()
    }


    companion object {

        /**
         * Mutates and returns the given list, adding a matching placeholder only when the list is
         * empty.
         */
        fun prepareMedia(
            newPostType: PostType,
            oldItems: MutableList<MediaItem>
        ): MutableList<MediaItem> {
            return when (newPostType) {
                PostType.IMAGE -> {
                    if (oldItems.isEmpty()) {
                        oldItems.add(MediaItem(type = MediaType.IMAGE))
                    }

                    return oldItems
                }

                PostType.VIDEO -> {
                    if (oldItems.isEmpty()) {
                        oldItems.add(MediaItem(type = MediaType.ANIMATED_MEDIA))
                    }

                    oldItems
                }

                PostType.LINK -> {
                    if (oldItems.isEmpty()) {
                        oldItems.add(MediaItem(type = MediaType.LINK))
                    }

                    oldItems
                }

                PostType.TEXT -> {
                    if (oldItems.isEmpty()) {
                        oldItems.add(MediaItem(type = MediaType.TEXT_ONLY))
                    }

                    oldItems
                }

                PostType.ARTICLE -> {
                    if (oldItems.isEmpty()) {
                        oldItems.add(MediaItem(type = MediaType.TEXT_ONLY))
                    }

                    oldItems
                }

                else -> oldItems
            }
        }

        fun fromPostInfo(post: Post?, newPostType: PostType): PostDataModel {

            if (post == null) {
                return PostDataModel(mediaItems = prepareMedia(newPostType, mutableListOf()))
            }

            // The media list is copied so the placeholder never lands in the post's own list; the
            // user's own posts get a tag built from the author with id -1.
            return PostDataModel(
                id = post.id,
                title = post.title,
                mediaItems = prepareMedia(newPostType, post.mediaItems.toMutableList()),
                tag = if (post.author.isMe)
                    Tag(
                        id = -1L,
                        title = post.author.name,
                        avatarPreviewUrl = post.author.avatarPreviewUrl
                    ) else post.community,
                categoryId = post.category.id,
                isDraft = post.isDraft
            )
        }

    }

}

/*
 * Holds the editing state of a post being composed: a PostDataModel whose mediaItems list runs
 * parallel to the items list of MediaItemUi wrappers, so every insert, remove or move touches both
 * lists at the same index. The addMedia, removeItemAt and reorderSelectedMedia methods change
 * these lists, and the selectedMediaId setter moves the focus flag afterwards. A drag runs from
 * selectMediaItem through setSelectionFlags to reorderSelectedMedia or resetSelection. The
 * readiness checks combine the post's title and tag, each item's load state, the permission state
 * and currentState().
 */
package app.newpost

import app.media.indexOfFirstMatch
import `in`.MediaItem
import `in`.MediaType
import mediacontrols.MediaItemUi
import app.nav.PostEditMode
import app.post.Post
import app.post.PostDataModel
import app.post.PostPermission
import app.post.PostType
import app.tokens.TokenProvider
import `is`.mdk.app.base.app.analytics.source.ScreenSource
import base.BaseViewModel
import java.util.UUID
import loadstate.LoadStates
import titles.TitleHolder

class ComposePostViewModel(
    postType: PostEditMode,
    val source: ScreenSource,
    initialPost: Post?,
    newPostType: PostType
) : BaseViewModel() {

    var text: String = ""
    var suppressMediaPrompt: Boolean = false
    /**
     * The setter does not run for this initializer. Assigning a new post rebuilds items from its
     * media, so UI flags such as focus and drag are lost, and for a new post it also resets the
     * originalPost baseline.
     */
    var post: PostDataModel = PostDataModel.fromPostInfo(initialPost, newPostType)
        set(value) {
            field = value
            if (value.isNew()) {
                updateOriginalPost(value)
            }
            titleField.title = value.title
            items.clear()
            items.addAll(createItems())
        }
    val postType: PostType = newPostType
    /**
     * This is a copy of the initial post, or null when there was none, so that later edits to post
     * do not change it.
     */
    var originalPost: PostDataModel? = if (initialPost != null) post.duplicate() else null
        private set
    var titleField: TitleHolder = TitleHolder(initialPost?.title ?: "", false)
    val selection: MediaSelection = MediaSelection()
    val items: MutableList<MediaItemUi> = createItems().toMutableList()
    /**
     * In property initializers, postType means the PostEditMode constructor parameter. Inside
     * methods it means the PostType property declared above.
     */
    val isEditing: Boolean = postType == PostEditMode.EDIT
    val isDraft: Boolean = postType == PostEditMode.DRAFT
    val isNew: Boolean = postType == PostEditMode.NEW
    var state: PostPermission = PostPermission.UNKNOWN

    val mediaItems: MutableList<MediaItem>
        get() = post.mediaItems

    val postId: Long
        get() = post.id

    val isSendable: Boolean
        get() = state != PostPermission.CANT_SEND_POST

    val isArticle: Boolean
        get() = allowsInlineMedia() || postType == PostType.ARTICLE

    fun hasChanges(): Boolean =
        post == originalPost

    val hasMultipleMedia: Boolean
        get() = if (suppressMediaPrompt || !isSendable) false else mediaItems.count { it.type != MediaType.TEXT_ONLY } >= 2

    val isMediaLimitReached: Boolean
        get() = mediaItems.count { it.type != MediaType.TEXT_ONLY } >= 15

    val textLength: Int
        get() = post.getTextLength()

    val remainingCharacters: Int
        get() = 6000 - textLength

    val publishableMedia: List<MediaItem>
        get() = mediaItems.filter { !it.isBlank() && !it.isSelected }

    fun allowsInlineMedia(): Boolean = true

    fun isMediaLocked(): Boolean = false

    fun hasExcludedState(): Boolean {
        val loadState = currentState()
        return loadState == TokenProvider.busyState || currentState() == TokenProvider.blockedState
    }

    fun requiresSave(): Boolean = post.isTitleOnly()

    /**
     * selectMediaItem sets the flag on every item to true when a drag starts, and the selection
     * reset calls set it back to false.
     */
    fun setAllSelectionsVisible(hidingKeyboard: Boolean) {
        items.forEach { mediaItemUi -> mediaItemUi.isHidingKeyboard = hidingKeyboard }
    }

    private fun updateOriginalPost(postDataModel: PostDataModel?) {
        originalPost = postDataModel?.duplicate()
    }

    fun selectMediaItem(mediaId: Long) {
        selection.selectedId = mediaId
        items.firstOrNull { mediaItemUi -> mediaItemUi.mediaItem.id == mediaId }?.isDragged = true
        setAllSelectionsVisible(true)
    }

    fun setSelectionFlags(anchorId: Long, before: Boolean) {
        selection.anchorId = anchorId
        selection.before = before
    }

    /**
     * Fields are copied into the existing object, so its id and its place in both lists stay the
     * same.
     */
    fun copyMediaFields(oldMedia: MediaItem, newMedia: MediaItem) {
        oldMedia.sourceUrl = newMedia.sourceUrl
        oldMedia.previewUrl = newMedia.previewUrl
        oldMedia.width = newMedia.width
        oldMedia.height = newMedia.height
        oldMedia.type = newMedia.type
        oldMedia.text = newMedia.text
        oldMedia.label = newMedia.label
    }

    /**
     * TEXT and ARTICLE posts insert beside the current selection, while IMAGE, VIDEO and LINK
     * posts keep a single slot and overwrite it.
     */
    fun addMedia(mediaItem: MediaItem): MediaItemUi {
        return when (postType) {
            PostType.TEXT -> insertMediaItem(mediaItem)
            PostType.IMAGE, PostType.VIDEO, PostType.LINK -> replaceMediaItem(mediaItem)
            PostType.ARTICLE -> insertMediaItem(mediaItem)
        }
    }

    private fun insertMediaItem(mediaItem: MediaItem): MediaItemUi {
        // Media other than text or a link takes the place of a blank first item. Removing it also
        // moves selectedMediaId to the next item, which the position lookup below then uses.
        val replacesFirst = mediaItem.type != MediaType.TEXT_ONLY && mediaItem.type != MediaType.LINK &&
            items.firstOrNull()?.mediaItem?.isBlank() ?: false
        if (replacesFirst) {
            removeItemAt(0)
        }
        val indexOfFirst =
            mediaItems.indexOfFirst { media -> media.id == selectedMediaId } + 1
        // A link lands on a blank TEXT_ONLY item right before that position by replacing it. For
        // example, with a blank text item at index 2 selected, the position is 3, so index 2 is
        // removed and the link is inserted at 2.
        if (mediaItem.type != MediaType.LINK || indexOfFirst == 0 || !mediaItems[indexOfFirst - 1].isBlank() || mediaItems[indexOfFirst - 1].type != MediaType.TEXT_ONLY) {
            val i = if (indexOfFirst != -1) indexOfFirst else 0
            mediaItems.add(i, mediaItem)
            val mediaItemUi = MediaItemUi(mediaItem, true, isMarkdownEnabled = allowsInlineMedia())
            items.add(i, mediaItemUi)
            selectedMediaId = mediaItemUi.mediaItem.id
            return mediaItemUi
        }
        mediaItems.removeAt(indexOfFirst - 1)
        items.removeAt(indexOfFirst - 1)
        val previousIndex = if (indexOfFirst - 1 != -1) indexOfFirst - 1 else 0
        mediaItems.add(previousIndex, mediaItem)
        val mediaItemUi2 = MediaItemUi(mediaItem, true, isMarkdownEnabled = allowsInlineMedia())
        items.add(previousIndex, mediaItemUi2)
        selectedMediaId = mediaItemUi2.mediaItem.id
        return mediaItemUi2
    }

    private fun replaceMediaItem(mediaItem: MediaItem): MediaItemUi {
        // Both lists must already hold an item at index 0.
        val mediaItemUi = MediaItemUi(mediaItem, true, isMarkdownEnabled = allowsInlineMedia())
        mediaItems[0] = mediaItem
        items[0] = mediaItemUi
        selectedMediaId = mediaItemUi.mediaItem.id
        return mediaItemUi
    }

    private fun createItems(): List<MediaItemUi> {
        return post.mediaItems
            .map { mediaItem ->
                MediaItemUi(mediaItem, false, isTextHintVisible = post.isTextOnly(), isMarkdownEnabled = allowsInlineMedia())
            }
    }

    private fun isPublishable(): Boolean {
        // A playable item does not count toward this check.
        return items.any { !it.isPlayable && !it.mediaItem.isBlank() } && !post.title.isBlank()
    }

    fun isReadyToPublish(): Boolean {
        if (!isSendable) {
            return false
        }
        // Every item must have reached the loadFeature load state, and currentState() must equal
        // the ready state.
        if (currentState() != TokenProvider.readyState || items.any { mediaItemUi -> mediaItemUi.loadState != LoadStates.loadFeature }) {
            return false
        }
        return post.title.isNotEmpty() || items.any { !it.isPlayable && !it.mediaItem.isBlank() }
    }

    fun isSaveable(): Boolean {
        return when (postType) {
            // A TEXT post only needs a tag and a non-blank title. A tag id of 0 fails the check
            // for every post type.
            PostType.TEXT -> post.tag.id != 0L && post.title.isNotBlank()
            else -> (
                items.none { mediaItemUi ->
                        mediaItemUi.loadState != LoadStates.loadFeature
                    } && post.tag.id != 0L && isPublishable() && isSendable && currentState() == TokenProvider.readyState
                )
        }
    }

    fun removeEmptyTextItem(mediaId: Long): Boolean {
        val index: Int? = mediaItems.indexOfFirstMatch { it.id == mediaId }
        if (index == null) {
            return false
        }
        val mediaItem = mediaItems[index]
        // Only an empty text item between two non-text items qualifies, so the first and last
        // items are never removed. For example, in [image, empty text, video], index 1 is removed.
        val removable = index > 0 && index < mediaItems.size - 1 && mediaItem.type == MediaType.TEXT_ONLY && mediaItem.text.isEmpty() && mediaItems[index - 1].type != MediaType.TEXT_ONLY && mediaItems[
            index + 1
        ].type != MediaType.TEXT_ONLY
        if (removable) {
            removeItemAt(index)
        }
        return removable
    }

    fun removeItemAt(index: Int) {
        if (index == -1) {
            return
        }
        // The index is worked out before the removal. If index 0 is removed, the new first item
        // gets the selection, and otherwise the item just before the removed one gets it.
        var previousIndex = index - 1
        if (previousIndex == -1) {
            previousIndex = 0
        }
        mediaItems.removeAt(index)
        items.removeAt(index)
        if (items.size > 0) {
            selectedMediaId = items[previousIndex].mediaItem.id
        }
    }

    fun reorderSelectedMedia() {
        // A move happens only when both ids are set and the item was not dropped on itself. The
        // dragged flag and the selection are cleared in every case.
        if (selection.hasSelection && !selection.isAnchored) {
            val indexOfFirst = mediaItems.indexOfFirst { it.id == selection.selectedId }
            val media = mediaItems[indexOfFirst]
            val ui = items[indexOfFirst]
            mediaItems.removeAt(indexOfFirst)
            items.removeAt(indexOfFirst)
            // The anchor is looked up after the moved item is removed, so the index refers to the
            // shortened list. When before is true, the item takes the anchor's index. When it is
            // false, the item goes one slot past the anchor.
            val targetIndex = mediaItems.indexOfFirst { it.id == selection.anchorId } + if (selection.before) 0 else 1
            mediaItems.add(targetIndex, media)
            items.add(targetIndex, ui)
        }
        items.firstOrNull { mediaItemUi -> mediaItemUi.mediaItem.id == selection.selectedId }?.isDragged = false
        setAllSelectionsVisible(false)
        selection.reset()
    }

    fun generateId(): Long {
        // The 32-bit hash is widened before it is negated, so the result is always in the range 0
        // to 2147483648. For example, a hash of -5 gives 5.
        val hashCode = UUID.randomUUID().hashCode().toLong()
        return if (hashCode < 0) -hashCode else hashCode
    }

    fun resetSelection() {
        items.firstOrNull { mediaItemUi -> mediaItemUi.mediaItem.id == selection.selectedId }?.isDragged = false
        setAllSelectionsVisible(false)
        selection.reset()
    }

    /**
     * Setting this clears focus on every item and then focuses the item with the matching id. If
     * no item matches, nothing stays focused.
     */
    var selectedMediaId: Long = 0
        set(value) {
            field = value
            items.forEach { mediaItemUi -> mediaItemUi.isFocused = false }
            items.firstOrNull { mediaItemUi -> mediaItemUi.mediaItem.id == selectedMediaId }?.isFocused = true
        }

    fun setTitle(title: String) {
        // The title holder and the post are kept in step, because the post setter copies the title
        // the other way.
        titleField.title = title
        post.title = title
    }

    class MediaSelection(
        var selectedId: Long = -1L,
        var anchorId: Long = -1L,
        var before: Boolean = false
    ) {
        // -1 marks an unset id.
        val hasSelection: Boolean
            get() = selectedId != -1L && anchorId != -1L

        /**
         * This is true when an item is dropped on itself, and reorderSelectedMedia then leaves the
         * order unchanged.
         */
        val isAnchored: Boolean
            get() = selectedId == anchorId

        fun reset() {
            selectedId = -1L
            anchorId = -1L
            before = false
        }
    }

    /** The chosen board's rules, which the editor shows before a post goes to that board. */
    fun setCommunityRules(rules: String) {
        text = rules
    }
}

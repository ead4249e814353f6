package `in`

/**
 * Width and height default to 1 so aspectRatio is 1.0 instead of NaN until real sizes are set.
 */
data class MediaItem(
    val id: Long = 0,
    var type: MediaType = MediaType.UNKNOWN,
    var text: String = "",
    var label: String = "",
    override var sourceUrl: String = "",
    override var previewUrl: String = "",
    override var width: Int = 1,
    override var height: Int = 1,
    override val code: String = "",
    val mediaInfo: MediaInfo? = null,
    ) : Media {

    /**
     * Kept outside the constructor, so equals, hashCode and copy ignore selection state.
     */
    var isSelected: Boolean = false

    val imageFilePath: String?
        get() = mediaInfo?.imageFilePath

    /**
     * An item with neither text nor source is blank; whitespace-only values count as empty.
     */
    /**
     * True when the item points at media: a source or a preview to show.
     */
    val hasContent: Boolean
        get() = sourceUrl.isNotBlank() || previewUrl.isNotBlank()

    /** A video item: a picked video file or a video link. */
    val isVideo: Boolean
        get() = type == MediaType.ANIMATED_MEDIA || type == MediaType.LINKED_VIDEO

    fun isBlank(): Boolean {
        return text.isBlank() && sourceUrl.isBlank()
    }

    override fun hasAnimation(): Boolean {
        return Media.MediaDefaults.isAnimatedMedia(this)
    }

    /**
     * Float division; a height of 0 gives Infinity or NaN rather than an exception.
     */
    override val aspectRatio: Float
        get() = width.toFloat() / height.toFloat()
}

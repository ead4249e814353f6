/*
 * Holds the title block of a feed post: title and subtitle text, link preview cover, URL text and
 * target, placeholder visibility, line count and preview height. Equality, hashing and text form
 * are written out by hand, and each covers all eleven constructor properties in declaration order.
 */
package app.feed.state

class PostTitleViewState(
    override val postId: Long,
    val isLinkPreviewVisible: Boolean,
    val linkPreviewCoverUrl: String,
    val linkPreviewUrlText: String,
    val linkTargetUrl: String,
    val isLinkPlaceholderVisible: Boolean,
    val title: CharSequence,
    val subtitle: CharSequence,
    val hasMediaItems: Boolean,
    val titleLinesCount: Int,
    val linkPreviewHeight: Int,
) : PostViewState {

    /**
     * An identity check comes first; then fields are compared one by one and the first mismatch
     * returns false. title and subtitle are CharSequence, so they match only if the runtime type's
     * equals says so; a String compares characters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostTitleViewState) return false

        if (postId != other.postId) return false
        if (isLinkPreviewVisible != other.isLinkPreviewVisible) return false
        if (linkPreviewCoverUrl != other.linkPreviewCoverUrl) return false
        if (linkPreviewUrlText != other.linkPreviewUrlText) return false
        if (linkTargetUrl != other.linkTargetUrl) return false
        if (isLinkPlaceholderVisible != other.isLinkPlaceholderVisible) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (hasMediaItems != other.hasMediaItems) return false
        if (titleLinesCount != other.titleLinesCount) return false
        if (linkPreviewHeight != other.linkPreviewHeight) return false
        return true
    }

    /**
     * Folds each field into result by multiplying by 31 and adding its hash, with booleans
     * counting as 1 or 0, and Int overflow wraps. Every field compared in equals is hashed here,
     * so equal states give equal hashes.
     */
    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = 31 * result + (if (isLinkPreviewVisible) 1 else 0)
        result = 31 * result + linkPreviewCoverUrl.hashCode()
        result = 31 * result + linkPreviewUrlText.hashCode()
        result = 31 * result + linkTargetUrl.hashCode()
        result = 31 * result + (if (isLinkPlaceholderVisible) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (if (hasMediaItems) 1 else 0)
        result = 31 * result + titleLinesCount
        result = 31 * result + linkPreviewHeight
        return result
    }

    override fun toString(): String {
        return "PostTitleViewState(postId=$postId, isLinkPreviewVisible=$isLinkPreviewVisible, linkPreviewCoverUrl=$linkPreviewCoverUrl, linkPreviewUrlText=$linkPreviewUrlText, linkTargetUrl=$linkTargetUrl, isLinkPlaceholderVisible=$isLinkPlaceholderVisible, title=$title, subtitle=$subtitle, hasMediaItems=$hasMediaItems, titleLinesCount=$titleLinesCount, linkPreviewHeight=$linkPreviewHeight)"
    }

}

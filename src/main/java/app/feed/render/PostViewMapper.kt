/*
 * Maps a post to the title block state: link flag and preview, host-and-path link text, formatted
 * title and first text body, a line limit and a preview size. Screen width, gutter and maximum
 * image size are read once when the mapper is built, so a later change in display width is not
 * reflected.
 */
package app.feed.render

import android.content.Context
import android.net.Uri
import app.R
import app.feed.state.PostTitleViewState
import app.mapper.Mapping as Mappers
import `in`.CoverMedia
import `in`.MediaType
import app.post.Post
import app.post.PostKind
import app.util.ContextUtils
import kotlin.math.min

class PostViewMapper(
    context: Context,
    private val htmlMaker: HtmlTextFormatter
) : Mappers.Mapper<Post, PostTitleViewState> {

    private val maxImageWidth: Int = context.resources.getDimensionPixelSize(R.dimen.maxImage)
    private val gutterWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.gutter)
    private val screenWidth: Int = ContextUtils.getDisplayMetrics(context).widthPixels

    /**
     * Scales half the screen width, less the gutter, by the aspect ratio, or uses maxImageWidth
     * when there is no preview, then caps the result at maxImageWidth. Example: screen 1080 and
     * gutter 40 give 500, and a ratio of 2.0 then gives 250.
     */
    private fun computeImageWidth(media: CoverMedia): Int {
        val availableWidth = screenWidth / 2 - gutterWidth
        val scaledHeight = if (media.previewUrl.isNotEmpty()) {
            (availableWidth / media.aspectRatio).toInt()
        } else {
            maxImageWidth
        }
        return min(scaledHeight, maxImageWidth)
    }

    private fun getHostAndPath(media: CoverMedia): String {
        val uri = Uri.parse(media.sourceUrl)
        // A null authority or path becomes empty, so a url without them still yields text.
        return uri.authority.orEmpty() + uri.path.orEmpty()
    }

    private fun hasMedia(post: Post) = post.coverMedia.type != MediaType.TEXT_ONLY

    override fun map(post: Post): PostTitleViewState {
        val showLink = post.titleType == PostKind.LINK
        val imageUrl = post.coverMedia.previewUrl
        val linkText = getHostAndPath(post.coverMedia)
        val linkUrl = post.coverMedia.sourceUrl
        val setLinkPlaceholder = post.coverMedia.previewUrl.isEmpty()
        val title = htmlMaker.format(post.title)
        val body = htmlMaker.format(post.mediaItems.firstOrNull { it.type == MediaType.TEXT_ONLY }?.text ?: "")
        // True whenever the post has any media item, not only images.
        val isGallery = post.mediaItems.isNotEmpty()
        // Cover media that is not text-only limits the text to 3 lines. Otherwise an empty title
        // allows 6 lines, and a text post with a title has no limit.
        val textMaxLines = when {
            hasMedia(post) -> Defaults.maxTitleLines
            post.title.isEmpty() -> Defaults.maxVisualLines
            else -> Int.MAX_VALUE
        }
        val imageWidth = computeImageWidth(post.coverMedia)
        return PostTitleViewState(post.id, showLink, imageUrl, linkText, linkUrl, setLinkPlaceholder, title, body, isGallery, textMaxLines, imageWidth)
    }

    companion object Defaults {
        private const val maxTitleLines = 3
        private const val maxVisualLines = 6
    }
}

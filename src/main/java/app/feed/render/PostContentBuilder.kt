/*
 * Turns a post into the ordered list of view states the feed shows: an author item, a title item,
 * the body content and an action item last. buildItems picks the body path by the post's shape
 * (text, single media, gallery or article), and each path appends to the shared items list.
 * Article content is first gathered into pendingItems so its total height can be measured. When
 * that height overruns the budget by more than a fifth of contentWidth, the body is cut and expand
 * and collapse buttons are added. Both lists are cleared at the start of each buildItems call, so
 * one builder handles one post at a time.
 */
package app.feed.render

import android.text.TextUtils
import app.feed.FeedPresenter2
import app.feed.state.ButtonCollapseViewState
import app.feed.state.ButtonExpandViewState
import app.feed.state.CarouselItem
import app.feed.state.DividerItem
import app.feed.state.PostAnimatedImageItemViewState
import app.feed.state.PostCarouselItemViewState
import app.feed.state.PostItemViewState
import app.feed.state.PostLinkItemViewState
import app.feed.state.PostPhotoItemViewState
import app.feed.state.PostTextItemViewState
import app.feed.state.PostVideoItemViewState
import app.feed.state.PostViewState
import `in`.MediaItem
import `in`.MediaType
import app.post.Post
import app.post.PostKind
import app.view.TextPreprocessor

class PostContentBuilder(
    private val dimensionsResolver: ScreenMetrics,
    private val authorMapper: MenuStateMapper,
    private val titleMapper: PostViewMapper,
    private val actionMapper: PostViewStateMapper,
    private val htmlMaker: HtmlTextFormatter
) {

    // Width left for media once the post body offsets are taken away
    private val maxImageWidth: Int
        get() = contentWidth - dimensionsResolver.postBodyOffset - dimensionsResolver.postTextMargin

    /**
     * Used as the height budget when deciding overflow. It stays zero until a buildItems call sees
     * a positive screenModel.pageIndex, and is not changed after that.
     */
    private var contentWidth: Int = 0

    /**
     * Output of buildItems; this same list instance is returned, so the next call clears and
     * refills what the caller holds.
     */
    private val items = arrayListOf<PostViewState>()
    /**
     * Article content waits here until buildItems knows whether it fits whole or must go through
     * layoutPendingItems.
     */
    private val pendingItems = arrayListOf<PostViewState>()

    fun buildItems(post: Post, screenModel: FeedPresenter2): List<PostViewState> {
        // Only the first positive value is taken, so later calls keep the width set by the first
        // one.
        if (contentWidth == 0 && screenModel.pageIndex > 0) {
            contentWidth = screenModel.pageIndex
        }
        items.clear()
        pendingItems.clear()
        // Author and title items always lead, even for link posts, which skip the body branch
        // below.
        items.addAll(listOf(authorMapper.map(post to screenModel), titleMapper.map(post)))
        val authorBlockHeight = dimensionsResolver.measurePostHeight(post)
        // Height already used above the body: the offset, the author block and the text margin.
        var currentHeight = dimensionsResolver.postBodyOffset + authorBlockHeight + dimensionsResolver.postTextMargin
        if (post.titleType != PostKind.LINK) {
            when {
                post.isTextPost -> addLongText(post, currentHeight)
                post.isSingleNonTextMedia -> {
                    createItem(post, post.mediaItems.first())?.let { items.add(it) }
                }
                post.isImageGallery -> items.add(buildGalleryItem(post))
                post.isArticle -> {
                    addInlineContent(post)
                    for (pendingItem in pendingItems) {
                        // Every pending item, dividers included, is cast to PostItemViewState to
                        // read its height; any other type would throw ClassCastException.
                        currentHeight += (pendingItem as PostItemViewState).height
                    }
                    val overflow = currentHeight - contentWidth
                    // The right side is one fifth of contentWidth, so content may run up to 20%
                    // past it before being cut. Example: contentWidth 1000 and currentHeight 1300
                    // give overflow 300 > 200, so the body is cut; currentHeight 1150 gives 150,
                    // so everything is added.
                    if (overflow > contentWidth * 1.2f - contentWidth) {
                        layoutPendingItems(post.id, currentHeight, authorBlockHeight, overflow)
                    } else {
                        items.addAll(pendingItems)
                    }
                }
                else -> {}
            }
        }
        // The action item always closes the list, after any buttons.
        items.add(actionMapper.map(post))
        return items
    }

    private fun addInlineContent(post: Post) {
        // Text-only items are split from the rest only to choose one of three layouts; the mixed
        // case still walks mediaItems in their original order.
        val (textOnlyItems, otherItems) = post.mediaItems.partition { it.type == MediaType.TEXT_ONLY }
        if (textOnlyItems.isEmpty()) {
            addNonTextItems(post, otherItems)
        } else if (otherItems.isEmpty()) {
            addTextBlocks(post)
        } else {
            val textBuffer = StringBuilder()
            // Runs of consecutive text items merge into one text item, joined by blank lines, and
            // each non-text item flushes the run first. Example: [text, text, image, text] gives
            // text, divider, image, divider, text.
            for ((index, mediaItem) in post.mediaItems.withIndex()) {
                if (mediaItem.type == MediaType.TEXT_ONLY) {
                    textBuffer.append(mediaItem.text)
                    // The separator is added only when the next item is also text, so a merged run
                    // never ends with a blank line.
                    if (index + 1 <= post.mediaItems.size - 1 && post.mediaItems[index + 1].type == MediaType.TEXT_ONLY) {
                        textBuffer.append("\n\n")
                    }
                } else {
                    if (textBuffer.isNotEmpty()) {
                        addHtmlTextItem(post, textBuffer)
                        textBuffer.clear()
                        // Puts a divider between the flushed text and the media item that follows
                        // it.
                        if (index != 0) {
                            pendingItems.add(DividerItem(post.id, dimensionsResolver.linkPadding))
                        }
                    }
                    createItem(post, mediaItem)?.let { pendingItems.add(it) }
                    // No divider after the last media item, so the list never ends on one.
                    if (index != post.mediaItems.size - 1) {
                        pendingItems.add(DividerItem(post.id, dimensionsResolver.linkPadding))
                    }
                }
            }
            // Flushes text that follows the last non-text item; no divider is added after it.
            if (textBuffer.isNotEmpty()) {
                addHtmlTextItem(post, textBuffer)
            }
        }
    }

    /**
     * Formats the buffered text as HTML and records its measured height, which buildItems sums for
     * the overflow check.
     */
    private fun addHtmlTextItem(post: Post, textBuffer: StringBuilder) {
        val htmlText = htmlMaker.format(textBuffer.toString())
        val textHeight = dimensionsResolver.measureTextHeight(htmlText)
        pendingItems.add(PostTextItemViewState(post.id, htmlText, false, textHeight))
    }

    /**
     * Used only when no item is text-only, so items matches post.mediaItems and the index check
     * skips only the final divider. A divider is still added when createItem returns null for an
     * item.
     */
    private fun addNonTextItems(post: Post, items: List<MediaItem>) {
        for ((index, mediaItem) in items.withIndex()) {
            createItem(post, mediaItem)?.let { pendingItems.add(it) }
            if (index != post.mediaItems.size - 1) {
                pendingItems.add(DividerItem(post.id, dimensionsResolver.linkPadding))
            }
        }
    }

    /**
     * Used only when every media item is text-only, so all their texts become one block.
     */
    private fun addTextBlocks(post: Post) {
        val htmlText = htmlMaker.format(post.mediaItems.joinToString("\n\n") { it.text })
        val textHeight = dimensionsResolver.measureTextHeight(htmlText)
        pendingItems.add(PostTextItemViewState(post.id, htmlText, false, textHeight))
    }

    // Adds pending items while they fit, cuts the overflowing one and puts the rest behind expand/collapse buttons
    private fun layoutPendingItems(
        postId: Long,
        currentHeight: Int,
        authorBlockHeight: Int,
        overflowAmount: Int
    ) {
        // This reduces to contentWidth minus the header (offset, author block, margin) minus
        // postIconSize, the height the visible part may use. Example: contentWidth 1000, header
        // 300 and icon 50 give 650.
        var remainingHeight = currentHeight - authorBlockHeight - dimensionsResolver.postTextMargin - dimensionsResolver.postBodyOffset - overflowAmount - dimensionsResolver.postIconSize
        var collapseAdded = false
        for ((index, mediaItem) in pendingItems.withIndex()) {
            // Items that fit whole are added as they are. The first item that crosses zero is cut
            // or replaced, and every later item becomes a placeholder.
            if (remainingHeight > 0) {
                remainingHeight -= (mediaItem as PostItemViewState).height
                if (remainingHeight > 0) {
                    items.add(mediaItem)
                } else {
                    when (mediaItem) {
                        is PostTextItemViewState -> {
                            // remainingHeight + height is what was left before this item, which is
                            // the part of it that still fits. For example, 250 left and a text 300
                            // high give a visible height of 250.
                            addTextItemPair(mediaItem, remainingHeight + mediaItem.height)
                            items.add(ButtonExpandViewState(postId))
                            collapseAdded = true
                        }
                        is PostPhotoItemViewState -> {
                            addImageItem(mediaItem, remainingHeight + mediaItem.height)
                            items.add(ButtonExpandViewState(postId))
                            collapseAdded = true
                        }
                        else -> {
                            if (!collapseAdded) {
                                items.add(ButtonExpandViewState(postId))
                                items.add(mediaItem.toPlaceholder())
                                collapseAdded = true
                            } else {
                                items.add(mediaItem)
                                if (index < pendingItems.size - 1) {
                                    items.add(ButtonExpandViewState(postId))
                                    collapseAdded = true
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached once the budget is spent before this item, including when the starting
                // budget is not positive. The expand button goes in only once, before the first
                // hidden item.
                if (!collapseAdded) {
                    items.add(ButtonExpandViewState(postId))
                    items.add((mediaItem as PostItemViewState).toPlaceholder())
                    collapseAdded = true
                } else {
                    items.add((mediaItem as PostItemViewState).toPlaceholder())
                }
            }
        }
        // collapseAdded is true whenever an expand button was added, so the collapse button is
        // added once at the end whenever any content was hidden.
        if (collapseAdded) {
            items.add(ButtonCollapseViewState(postId))
        }
    }

    /**
     * The first copy shows the text cut to height and collapsed; the second keeps the full height
     * but is hidden, for when the post is expanded.
     */
    private fun addTextItemPair(textItem: PostTextItemViewState, height: Int) {
        items.addAll(listOf(textItem.copy(isExceeding = true, height = height, isCollapsed = true), textItem.copy(isExceeding = true, isHidden = true)))
    }

    /**
     * Adds the photo with its image height cut to the visible part, followed by a placeholder for
     * it.
     */
    private fun addImageItem(photoItem: PostPhotoItemViewState, height: Int) {
        items.add(photoItem.copy(imageDimensions = photoItem.imageDimensions.copy(height = height), isExceeding = true))
        items.add(photoItem.toPlaceholder())
    }

    private fun buildGalleryItem(post: Post): PostCarouselItemViewState {
        val carouselItems = post.mediaItems.map {
            // Media shorter than halfScreenHeight are raised to that height before being scaled by
            // aspect ratio.
            val itemHeight = if (it.height < dimensionsResolver.halfScreenHeight) dimensionsResolver.halfScreenHeight else post.getFirstMediaId()
            CarouselItem(post.id, it.sourceUrl, it.code, dimensionsResolver.getScaledSize(itemHeight, it.aspectRatio))
        }
        return PostCarouselItemViewState(post.id, carouselItems)
    }

    private fun createItem(post: Post, mediaItem: MediaItem): PostViewState? {
        // Every media item is sized from maxImageWidth and its aspect ratio, whatever its type.
        val dimensions = dimensionsResolver.getScaledSize(maxImageWidth, mediaItem.aspectRatio)
        // Types without a case, such as TEXT_ONLY, give null, and callers skip null results.
        return when (mediaItem.type) {
            MediaType.IMAGE -> PostPhotoItemViewState(post.id, mediaItem.sourceUrl, dimensions)
            MediaType.ANIMATED_MEDIA -> PostAnimatedImageItemViewState(post.id, mediaItem.previewUrl, post.coverMedia, dimensions)
            // The video item carries both the raw url and an HTML page that embeds it.
            MediaType.LINKED_VIDEO -> PostVideoItemViewState(post.id, mediaItem.sourceUrl, buildIframeHtml(mediaItem.sourceUrl), dimensions)
            MediaType.LINK -> PostLinkItemViewState(post.id, mediaItem.text.isNotEmpty(), mediaItem.text, mediaItem.previewUrl.isNotEmpty(), mediaItem.previewUrl, mediaItem.sourceUrl, dimensions)
            else -> null
        }
    }

    /**
     * Text posts bypass pendingItems: all item texts are joined, preprocessed, formatted and
     * measured at once.
     */
    private fun addLongText(post: Post, currentHeight: Int) {
        val htmlText = htmlMaker.format(TextPreprocessor.process(post.mediaItems.joinToString("\n\n") { it.text }))
        val textHeight = dimensionsResolver.measureTextHeight(htmlText)
        val overflowHeight = (currentHeight + textHeight - contentWidth)
        // Same 20% rule as for articles. Example: contentWidth 1000, currentHeight 300 and
        // textHeight 1000 give overflow 300 > 200, so the text is exceeding.
        val isExceeding = overflowHeight > contentWidth * 1.2f - contentWidth
        items.add(PostTextItemViewState(post.id, htmlText, isExceeding))
        if (isExceeding) {
            // This works out to contentWidth minus currentHeight minus postIconSize; with the
            // numbers above and an icon of 50, that is 650.
            val remainingHeight = textHeight - overflowHeight - dimensionsResolver.postIconSize
            items.add(PostTextItemViewState(post.id, htmlText, true, remainingHeight, true))
            // Unlike layoutPendingItems, here the collapse button is added before the expand
            // button.
            items.addAll(listOf(ButtonCollapseViewState(post.id), ButtonExpandViewState(post.id)))
        }
    }

    /**
     * The url is HTML-encoded so quotes or ampersands in it cannot break the src attribute. The
     * style removes margins and stretches the iframe to the full viewport.
     */
    private fun buildIframeHtml(url: String) = """<!DOCTYPE html>
<html>
 <head>
  <meta charset="UTF-8"/>
  <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
  <style>
   * { margin: 0; padding: 0; }
   html, body { width: 100%; height: 100%; }
   iframe {width:100vw; height:100vh; }
  </style>
 </head>
 <body>
  <iframe
   src="${TextUtils.htmlEncode(url)}"
   frameborder="0"
   allow="accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture"
   allowfullscreen>
  </iframe>
 </body>
</html>"""
}

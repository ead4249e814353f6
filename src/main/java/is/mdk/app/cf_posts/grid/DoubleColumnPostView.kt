/*
 * Shows one post as a card in a two-column grid. bind wraps the post and feed query in a
 * PostFeedItem, then passes that item or the post's title state to small binders. Each binder sets
 * the visibility, text, size or image of one group of child views from the inflated binding. Media
 * and link-preview images are sized first and shown with a placeholder while one shared fade
 * animator runs, and they load after the view posts. Each measure pass redraws a corner strip
 * bitmap, and detaching from the window cancels the animator.
 */
package `is`.mdk.app.cf_posts.grid

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import corner.CornerRadius
import app.corner.CornerType
import app.ui.binding6.PostDetailBinding
import feed.PostFeedItem
import format.formatShortCount
import app.post4.PostUi
import app.post.PostKind
import app.feed.state.PostTitleViewState
import app.feed.model.FeedQuery
import request.ImageLoader
import app.resource.Dimens
import app.resource.PinIcon
import res.ThemeRes
import app.viewext.setGoneIf
import app.viewext.setLeftMargin
import app.viewext.setRightMargin
import app.viewext.setTopMargin
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.view.fadeAlpha
import app.view.requestListener
import app.view.resetAnimator
import app.view.setDrawableTint
import app.view.setTextOrHide

/**
 * A post cell of the two-column feed grid.
 */
class DoubleColumnPostView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: PostDetailBinding = PostDetailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Upper bound for the media height that bindMedia computes.
     */
    private val maxMediaHeight = resources.getDimensionPixelOffset(Dimens.postMaxMediaHeight)
    private val cardCornerRadius = resources.getDimensionPixelSize(Dimens.postCardRadius)
    /**
     * Subtracted from half the screen width to get the width that a column's media is sized
     * against.
     */
    private val horizontalPadding = resources.getDimensionPixelOffset(Dimens.postGridHorizontalPadding)
    /**
     * Used both as the height of the corner strip bitmap and as the radius for rounding the top of
     * loaded media.
     */
    private val cornerRadius = resources.getDimensionPixelOffset(Dimens.postMediaCornerRadius)

    /**
     * Created on first use; bindMedia and bindLinkPreview start it, the Glide listener resets it,
     * and onDetachedFromWindow cancels it.
     */
    private val animator: ObjectAnimator by lazy {
        binding.postCardPlaceholder.fadeAlpha()
    }

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, PinIcon.bgPostCard)
        setBackgroundResource(PinIcon.bgPostCardDefault)
    }

    // Builds a strip whose top corners keep the card colour while the rest is cleared.
    private fun createCardBitmap(): Bitmap? {
        // Example: a width of 300 and a cornerRadius of 16 give a 300x16 bitmap, but the cleared
        // round rect is 32 tall. Only its upper half with the two arcs falls inside, so the pixels
        // outside the arcs keep the fill colour.
        val width = measuredWidth
        val height = cornerRadius
        // Before the first measure, or with a zero radius, there is nothing to draw, and onMeasure
        // leaves the previous image in place.
        if (width == 0 || height == 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, ThemeRes.postCardCornerFill))
        val paint = Paint(
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        paint.xfermode = android.graphics.PorterDuffXfermode(
            android.graphics.PorterDuff.Mode.CLEAR
        )
        val rect = RectF(0f, 0f, width.toFloat(), (2 * cornerRadius).toFloat())

        canvas.drawRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
        return bitmap
    }

    private fun loadImage(url: Any) {
        // Using the application context ties the request to the application lifecycle instead of
        // the screen hosting this card.
        Glide.with(context.applicationContext)
            .load(url)
            .transition(
                DrawableTransitionOptions()
                    .crossFade(300)
            ).apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate().transform(
                        MultiTransformation(
                            CenterCrop(),
                            CornerRadius(
                                CornerType.TOP,
                                cornerRadius
                            )
                        )
                    )
            )
            .listener(
                requestListener(animator::resetAnimator) {
                    // Both lambdas given to requestListener reset the animator, so either callback
                    // it wires ends the placeholder fade.
                    animator.resetAnimator()
                }
            )
            .into(binding.postCardMediaIv)
    }

    private fun bindBackground(item: PostFeedItem) {
        // Both branches set a resource, so binding another post replaces the previous background.
        if (item.isPinned) {
            setBackgroundResource(PinIcon.bgPostCardPinned)
        } else {
            setBackgroundResource(PinIcon.bgPostCardDefault)
        }
    }

    private fun bindFooter(item: PostFeedItem) {
        bindDraftLabel(item)
        bindCounters(item)
    }

    private fun bindDraftLabel(item: PostFeedItem): Boolean = binding.postCardDraftLabelTv.run {
        // The label shows only for favorite items.
        visibility = if (item.isFavorite) VISIBLE else GONE
        item.isFavorite
    }

    private fun bindMedia(item: PostFeedItem) = binding.postCardMediaContainer.run {
        // Media shows only for posts with non-text content whose title type is STANDARD; the
        // sizing and loading below still run when it is GONE.
        visibility = if (item.hasNonTextContent && item.post.titleType == PostKind.STANDARD) {
            VISIBLE
        } else {
            GONE
        }
        if (item.isPinned) {
            setTopMargin(
                resources.getDimensionPixelOffset(Dimens.pinnedPostMediaMargin)
            )
            setRightMargin(
                resources.getDimensionPixelOffset(Dimens.pinnedPostMediaMargin)
            )
            setLeftMargin(
                resources.getDimensionPixelOffset(Dimens.pinnedPostMediaMargin)
            )
        } else {
            // Non-pinned posts reset all three margins to zero, so no pinned margin remains from
            // an earlier bind.
            setTopMargin(0)
            setRightMargin(0)
            setLeftMargin(0)
        }
        binding.postCardVideoIv.setGoneIf(!item.isLinkedVideo)
        // Example: a 1080 px screen with 24 px padding gives a 516 px column. If ratioOf returns
        // 900 and maxMediaHeight is 600, both the container and the image get 600.
        val columnWidth = resources.displayMetrics.widthPixels / 2 - horizontalPadding
        val ratioHeight = item.ratioOf(columnWidth)
        val resolvedHeight = minOf(ratioHeight, maxMediaHeight)
        animator.start()
        layoutParams = layoutParams.apply {
            height = resolvedHeight
        }
        binding.postCardMediaIv.apply {
            layoutParams = layoutParams.apply {
                height = resolvedHeight
            }
            // The placeholder stays until Glide delivers the loaded image into the view.
            setImageResource(ThemeRes.mediaPlaceholder)
        }.post {
            // Runs from the view's message queue, after the current bind call has returned.
            loadImage(item.content.previewUrl)
        }
    }

    private fun bindMediaCount(item: PostFeedItem) {
        binding.postCardItemsCountTv.apply {
            // The count is set on every bind, but the label shows only when the item has multiple
            // media.
            text = item.mediaCount.toString()
        }.setGoneIf(!item.hasMultipleMedia)
    }

    private fun bindVoteCounts(item: PostFeedItem) = binding.postCardUpCountTv.apply {
        // Conditions are checked in order, so a post that is both liked and disliked shows the
        // active upvote icon.
        when {
            item.isLiked -> setCompoundDrawablesWithIntrinsicBounds(
                PinIcon.icUpvoteActive,
                0,
                0,
                0
            )

            item.isDisliked -> setCompoundDrawablesWithIntrinsicBounds(
                PinIcon.icDownvoteActive,
                0,
                0,
                0
            )

            else -> setCompoundDrawablesWithIntrinsicBounds(
                PinIcon.icUpvote,
                0,
                0,
                0
            )
        }
        binding.postCardUpCountTv.apply {
            // Favorite items hide both the rating and comment counters, as bindViewCount does for
            // views.
            visibility = if (item.isFavorite) GONE else VISIBLE
        }
        // This text goes to postCardUpCountTv, the receiver of the outer apply.
        text = item.ratingValue.formatShortCount(context)
        binding.postCardCommentsCountTv.apply {
            visibility = if (item.isFavorite) GONE else VISIBLE
        }
        binding.postCardCommentsCountTv.text = item.commentCount.formatShortCount(context)
    }

    private fun bindViewCount(item: PostFeedItem) {
        binding.postCardViewsCountTv.apply {
            visibility = if (item.isFavorite) GONE else VISIBLE
            text = item.post.viewsCount.formatShortCount(context)
        }
        // Blocked items get the active tint on the views icon; both branches set a tint, so
        // rebinding replaces the earlier one.
        if (item.isBlocked) {
            binding.postCardViewsCountTv.setDrawableTint(ThemeRes.viewsCountTintActive)
        } else {
            binding.postCardViewsCountTv.setDrawableTint(ThemeRes.viewsCountTint)
        }
    }

    private fun bindCounters(item: PostFeedItem) {
        bindVoteCounts(item)
        bindViewCount(item)
    }

    private fun bindLinkPreview(state: PostTitleViewState) {
        if (state.isLinkPreviewVisible) {
            binding.postCardViewLinkPreviewContainer.apply {
                visibility = VISIBLE
                // This is the same animator that bindMedia starts for the media placeholder.
                animator.start()
                // Both the container and its image take their height from the title state, not
                // from a ratio as the media does.
                layoutParams = layoutParams.apply {
                    height = state.linkPreviewHeight
                }
            }
            binding.postCardViewLinkPreviewIv.apply {
                layoutParams = layoutParams.apply {
                    height = state.linkPreviewHeight
                }
                setImageResource(ThemeRes.mediaPlaceholder)
            }.post {
                ImageLoader.with(context.applicationContext)
                    .url(state.linkPreviewCoverUrl)
                    .error(PinIcon.linkPreviewError)
                    .crossFade()
                    .reset()
                    .centerCrop()
                    .roundedCorners(radius = resources.getDimensionPixelSize(Dimens.postMediaCornerRadius))
                    .clear(binding.postCardViewLinkPreviewIv)
            }
            binding.postCardViewLinkPreviewUrlTv.apply {
                text = state.linkPreviewUrlText
            }
            binding.postCardViewLinkPreviewLinkIv.apply {
                visibility = if (state.isLinkPlaceholderVisible) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        } else {
            // Only the container is hidden; the inner views keep whatever the last visible bind
            // gave them.
            binding.postCardViewLinkPreviewContainer.visibility = GONE
        }
    }

    private fun bindHeader(state: PostTitleViewState) {
        binding.postCardHeaderTv.apply {
            setTextOrHide(state.title)
            maxLines = state.titleLinesCount
        }
        // With a link preview the subtitle is hidden, so the card shows either the preview or the
        // subtitle.
        if (state.isLinkPreviewVisible) {
            binding.postCardSubtitleTv.visibility = GONE
        } else {
            binding.postCardSubtitleTv.apply {
                // Rendered as markdown with no click handler, and hidden when the subtitle string
                // is empty.
                setMarkdown(state.subtitle, false, onClick = null)
            }.visibility = if (state.subtitle.isEmpty()) GONE else VISIBLE
        }
    }

    /**
     * Binds post content to the two-column layout.
     */
    fun bind(postUi: PostUi, feedContent: FeedQuery) {
        // Wrapping the post and feed query once lets every binder read flags such as isPinned and
        // isFavorite from the same item.
        val item = PostFeedItem(
            post = postUi.post,
            feedContent = feedContent
        )
        // Each binder sets a value in every branch, so calling bind with another post overwrites
        // what the previous call showed.
        bindBackground(item)
        bindHeader(postUi.titleViewState)
        bindLinkPreview(postUi.titleViewState)
        bindMediaCount(item)
        bindMedia(item)
        bindFooter(item)
    }

    override fun onDetachedFromWindow() {
        animator.repeatCount = 1
        // Stops a running placeholder fade when the card leaves the window; if no bind has started
        // the animator, reading it here creates it first.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs on every measure pass and allocates a new strip bitmap sized to the measured width;
        // the elvis return skips setImageBitmap when createCardBitmap yields null.
        binding.postCardCornersIv.setImageBitmap(
            createCardBitmap() ?: return
        )
    }

}

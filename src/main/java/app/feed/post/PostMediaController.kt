/*
 * Renders a post's image or animated media in a list row and connects it to an external player.
 * bind stores the item as playerConfig, sizes the row from the screen width and aspect ratio, and
 * starts a fade on the overlay. It then posts an image load that cancels that fade when the load
 * ends. Taps and player creation or stopping are passed on to the constructor callbacks, with
 * players keyed by a string tag.
 */
package app.feed.post

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.request.RequestOptions
import app.binding3.PlayerWidgetBinding
import app.feed.player.WidgetPlayerHolder
import app.listener.Listener
import res.Dimens
import app.post2.ViewIds
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.cf_video_player.widget.MdkPlayerWidgetView
import com.bumptech.glide.Glide as GlideApp
import extensions.createFadeAnimator
import extensions.requestListener2
import app.view.setSingleAndDoubleTapListener
import `in`.Media
import `in`.MediaItem
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import app.util.ContextUtils

public class PostMediaController(
    public val onLoadFinishedAction: (Boolean) -> Unit,
    private val onImageClickAction: (String, View) -> Unit,
    private val onDoubleTapAction: () -> Unit,
    private val onPlayerInitAction: (String, Media) -> MdkPlayerView,
    private val onPlayerStopAction: (String, Boolean) -> Unit,
) : BindingDelegate<MediaItem, PostMediaController.PostMediaViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): PostMediaViewHolder {
        val binding = PlayerWidgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PostMediaViewHolder(binding)
    }

    override fun getItemId(mediaitem: MediaItem): String {
        // The id comes from the item's hashCode, so items with equal hash codes share an id.
        return "PostMediaItemController" + mediaitem.hashCode()
    }

    public inner class PostMediaViewHolder(
        public val binding: PlayerWidgetBinding,
    ) : ItemController<MediaItem>(binding.root), Listener, WidgetPlayerHolder {

        override val container: MdkPlayerWidgetView = binding.playerView

        /**
         * Starts as an empty MediaItem until the first bind replaces it; click handlers read it at
         * tap time.
         */
        override var playerConfig: Media = MediaItem()

        private val screenWidth = ContextUtils.getDisplayMetrics(itemView.context).widthPixels

        /**
         * Lazy, so the animator is built on its first start or cancel rather than when the holder
         * is created.
         */
        private val placeholderAnimator = lazy { binding.overlay.createFadeAnimator() }

        private val placeholderAnimator2: ObjectAnimator
            get() = placeholderAnimator.value

        /**
         * Added on top of the aspect-ratio height computed in bind.
         */
        private val extraHeight: Int =
            itemView.resources.getDimensionPixelOffset(Dimens.extraHeight)

        private val imageIv = itemView.findViewById<ImageView>(ViewIds.postImageIv)

        init {
            setupClickListeners()
        }

        private fun setupClickListeners() {
            itemView.setSingleAndDoubleTapListener(
                onSingleTapListener = {
                    if (!playerConfig.hasAnimation()) {
                        onImageClickAction(playerConfig.code, imageIv)
                    }
                },
                onDoubleTapListener = onDoubleTapAction,
            )

            container.galleryOpenAction = {
                onImageClickAction(playerConfig.code, imageIv)
            }
        }

        private fun openFullscreen(post: PostMediaController) {
            // For animated media the preview image is loaded; for still media the full source is
            // loaded.
            loadImageWithTransition(
                url = if (playerConfig.hasAnimation()) playerConfig.previewUrl else playerConfig.sourceUrl,
                onLoadFinishedAction = post.onLoadFinishedAction,
            )
        }

        private fun loadImageWithTransition(
            url: String,
            onLoadFinishedAction: (Boolean) -> Unit,
        ) {
            // Using the URL as the transition name gives each loaded image its own shared-element
            // name.
            imageIv.transitionName = url
            // Glide receives the application context, so the request is not tied to an activity's
            // lifecycle.
            GlideApp.with(imageIv.context.applicationContext)
                .load(url)
                .apply(
                    RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC),
                )
                .listener(
                    requestListener2(
                        onLoadSuccess = {
                            onLoadFinishedAction(true)
                            cancelPlaceholderAnimation()
                        },
                        onLoadFailed = {
                            // A failed load has finished too: the caller then hides the placeholder.
                            onLoadFinishedAction(true)
                            cancelPlaceholderAnimation()
                        },
                    ),
                )
                .into(imageIv)
        }

        private fun cancelPlaceholderAnimation() {
            placeholderAnimator2.cancel()
        }

        override fun onRefresh() {
            // The repeat count is set before cancelling, and the animator is created only once, so
            // the next start in bind runs with a repeat count of 1.
            placeholderAnimator2.repeatCount = 1
            placeholderAnimator2.cancel()
        }

        override fun bind(mediaItem: MediaItem) {
            playerConfig = mediaItem
            // The tag is the item's hash code as text, the same value that getItemId builds on.
            container.widgetTag = mediaItem.hashCode().toString()
            // The player container is shown only for animated media; still images rely on imageIv
            // alone.
            container.isVisible = mediaItem.hasAnimation()

            // The height keeps the media's aspect ratio at full screen width: a width of 1080 and
            // a ratio of 1.5 give 720.
            val animated_height = (screenWidth / mediaItem.aspectRatio).toInt()

            itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                // The sum is done in Long and capped at Int.MAX_VALUE, so a huge computed height
                // plus extraHeight cannot overflow Int; for example, 720 + 40 stays 760.
                height = (animated_height.toLong() + extraHeight).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            }
            // Started on each bind; only a finished image load (success or failure) or onRefresh
            // cancels it.
            placeholderAnimator2.start()
            // Posting defers the load until after bind returns, and it then runs on the view's UI
            // thread.
            imageIv.post { openFullscreen(this@PostMediaController) }
        }

        override fun stopPlayer(tag: String, releasePlayer: Boolean) {
            onPlayerStopAction(tag, releasePlayer)
        }

        override fun createPlayerView(tag: String, media: Media): MdkPlayerView {
            return onPlayerInitAction(tag, media)
        }
    }
}

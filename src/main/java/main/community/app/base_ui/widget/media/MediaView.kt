/*
 * Shows one media item in an image view whose height is derived from the screen width and the
 * item's aspect ratio, with a progress bar, tint and error container reflecting the load state.
 * bind stores the MediaItemUi, applies its saved state and issues an image request, and the
 * request callbacks or a timeout timer then move the view to loaded or error. showLoading and
 * showError write their state back into mediaItemUi, so a later bind restores it. A single
 * Disposable holds the pending timeout, and every state change and window detachment disposes it.
 */
package main.community.app.base_ui.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import imageloading.ImageRequest
import images.data
import images.placeholder
import images.thumbnailUrl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import main.community.app.base_ui.R
import main.community.app.base_ui.databinding.LayoutImageMediaViewBinding
import mediaui.MediaItemUi
import model.MediaItem
import rx.DisposableGroup
import sizes.parseSize
import state.LoadState
import stateconstants.LoadStates
import statetypes.ErrorState
import statetypes.LoadingState
import java.util.concurrent.TimeUnit

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: LayoutImageMediaViewBinding

    /**
     * Read once, at construction. Every height below is computed as if the view spanned this full
     * width.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels

    /**
     * Only its io scheduler is used here, as the thread the timeout timer subscribes on.
     */
    private val disposables = DisposableGroup()
    /**
     * Starts out already disposed, so the first dispose call is harmless.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Must be set through bind before a state method runs or the overlay is tapped, since reading
     * it earlier throws.
     */
    lateinit var mediaItemUi: MediaItemUi

    private val mediaItem: MediaItem
        get() = mediaItemUi.item

    var onFocusChangeAction: (Boolean) -> Unit = {}
    var onRefreshAction: (MediaItemUi) -> Unit = {}
    var onMediaLoadedAction: () -> Unit = {}

    init {
        binding = LayoutImageMediaViewBinding.inflate(LayoutInflater.from(context), this)

        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true
        setOnFocusChangeListener { _, hasFocus ->
            onFocusChangeAction(hasFocus)
        }

        binding.overlayImageView.setOnClickListener {
            // The owner is told to refresh before the spinner and a fresh timeout are shown;
            // mediaItemUi.loadState is left unchanged here.
            onRefreshAction(mediaItemUi)
            setLoadState(LoadStates.LOADING)
        }
    }

    fun bind(mediaItemUi: MediaItemUi) {
        this.mediaItemUi = mediaItemUi

        // The stored state is applied first, so for LOADING the timeout is already running when
        // the image request starts.
        setLoadState(mediaItemUi.loadState)
        setMedia(mediaItem)
    }

    fun showLoading() {
        with (LoadingState()) {
            mediaItemUi.loadState = this
            // setLoadState compares against the LoadStates constants with ==, so the spinner
            // appears only if this instance equals LoadStates.LOADING.
            setLoadState(this)
        }
    }

    fun showError() {
        with (ErrorState()) {
            mediaItemUi.loadState = this
            setLoadState(this)
        }

        // onMediaLoadedAction also fires on failure, so the owner hears about both outcomes.
        onMediaLoadedAction()
    }

    private fun showLoaded() {
        // Cancelling the timeout keeps a late timer from flipping a loaded image to error. Unlike
        // showError, mediaItemUi.loadState is not updated.
        disposable.dispose()
        with (binding) {
            imageMediaErrorContainer.isVisible = false
            imageMediaTintView.isVisible = false
            imageMediaPb.isVisible = false
        }
        onMediaLoadedAction()
    }

    fun resizeToAspectRatio(mediaItem: MediaItem) {
        // Example: for a 1600x900 item the ratio is about 1.778, and with a 1080 px screen the
        // height becomes 607. A height of 0 gives an infinite ratio and a height of 0, and 0x0
        // gives NaN, which toInt turns into 0.
        val aspectRatio = mediaItem.width.toFloat() / mediaItem.height
        layoutParams.height = (screenWidth / aspectRatio).toInt()
        // Assigning layoutParams back requests a new layout, so the changed height takes effect.
        layoutParams = layoutParams
    }

    private fun setLoadState(loadState: LoadState) {
        if (loadState == LoadStates.LOADING) {
            disposable.dispose()
            // Items of type 2 wait 180 seconds before being shown as failed, and all other items
            // wait 30.
            val timeoutSeconds = if (mediaItemUi.item.type == 2) 180L else 30L

            disposable = Single
                .timer(timeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(disposables.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showError() }, { showError() })
            with (binding) {
                imageMediaErrorContainer.isVisible = false
                imageMediaTintView.isVisible = true
                imageMediaPb.isVisible = true
            }
        } else if (loadState == LoadStates.ERROR) {
            disposable.dispose()
            // The caption is also chosen by type: type 2 uses failed_to_load and all others use
            // image_error.
            val captionResId = if (mediaItemUi.item.type == 2) R.string.failed_to_load else R.string.image_error

            with (binding) {
                captionView.setText(captionResId)
                imageMediaErrorContainer.isVisible = true
                imageMediaTintView.isVisible = false
                imageMediaPb.isVisible = false
            }
        } else {
            // Any state other than LOADING or ERROR hides all three overlays.
            disposable.dispose()
            with (binding) {
                imageMediaErrorContainer.isVisible = false
                imageMediaTintView.isVisible = false
                imageMediaPb.isVisible = false
            }
        }
    }

    private fun setMedia(mediaItem: MediaItem) {
        when (mediaItem.type) {
            3 -> {
                resizeToAspectRatio(mediaItem)
                val imageUrl = mediaItem.imageUrl

                val request = ImageRequest(binding.imageMediaIv.context)
                request.data(imageUrl)
                request.transition.crossfade = true
                request.successListener = { showLoaded() }
                request.errorListener = { showError() }
                request.into(binding.imageMediaIv)
            }

            2 -> {
                val videoUrl = mediaItem.link // May be empty
                val fallback = mediaItem.fallback
                // If fallback or its url is null the result is "", and fallbackUrl is tried only
                // when url is an empty string.
                val imageUrl = fallback?.url?.ifEmpty { fallback?.fallbackUrl } ?: ""
                resizeToAspectRatio(mediaItem)
                // Example: with an empty link, an empty fallback.url and a non-empty fallbackUrl,
                // the request loads fallbackUrl.
                val videoUrlNotEmpty = videoUrl.ifEmpty { imageUrl }

                // Uses the application context with memory and disk caching enabled, unlike the
                // other two branches.
                val request = ImageRequest(binding.imageMediaIv.context.applicationContext)
                request.data(videoUrlNotEmpty)
                request.placeholder(R.drawable.placeholder_simple)
                request.options.memoryCache = true
                request.options.diskCache = true
                request.successListener = { showLoaded() }
                request.errorListener = { showError() }
                request.into(binding.imageMediaIv)
            }

            else -> {
                val previewUrl = mediaItem.thumbnailUrl() ?: ""
                val link = mediaItem.link
                // The link wins when it is non-empty. The thumbnail URL is only the fallback,
                // although it still drives the sizing below.
                val url = link.ifEmpty { previewUrl }

                if (previewUrl.isNotEmpty()) {
                    val currentItem = this.mediaItem
                    // A height of 1 means no usable size is stored, so width and height are parsed
                    // from the thumbnail URL and written into the shared model, letting later
                    // binds skip the parse. If the thumbnail is null, no resize happens.
                    if (currentItem.height == 1) {
                        // Take the size from the preview URL
                        val sizeSource = currentItem.thumbnailUrl()
                        if (sizeSource != null) {
                            val size = parseSize(sizeSource)
                            currentItem.width = size.width
                            currentItem.height = size.height
                            resizeToAspectRatio(currentItem)
                        }
                    } else {
                        resizeToAspectRatio(currentItem)
                    }
                } else {
                    resizeToAspectRatio(mediaItem)
                }

                val request = ImageRequest(binding.imageMediaIv.context)
                request.placeholder(R.drawable.placeholder_simple)
                request.data(url)
                request.successListener = { showLoaded() }
                request.errorListener = { showError() }
                request.into(binding.imageMediaIv)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops a pending timeout from calling showError and onMediaLoadedAction after the view
        // has left the window.
        disposable.dispose()
    }
}

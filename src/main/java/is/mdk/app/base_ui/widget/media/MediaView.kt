/*
 * Shows one media item in a frame whose height follows the item's aspect ratio at full screen
 * width, with a progress layer or an error message drawn over the image. bind must run before
 * anything else, since the tap handler, the loaders and the timer all read the lateinit
 * mediaItemUi. bind first restores the item's saved load state and then starts a load chosen by
 * media type. The load callbacks write the new state back into the item and redraw the layers. An
 * empty state starts a timer that switches to failure if the load does not settle in time.
 */
package `is`.mdk.app.base_ui.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding4.LoadingIndicatorBinding
import defaults.DefaultStrings
import displayutils.displayMetrics
import imagesize.ImageSizeReader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import loadstate.LoadStates
import mediacontrols.MediaItemUi
import `in`.ImageInfo
import `in`.MediaItem
import `in`.MediaType
import `in`.VideoInfo
import app.tokens.LoadHandler as ErrorLoadState
import app.tokens.LoadFeature as NormalLoadState
import request.ImageLoader
import resources.R
import ru.surfstudio.android.rx.extension.scheduler.SchedulersProviderImpl
import app.loadstate.LoadState
import java.util.concurrent.TimeUnit

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Callbacks the host sets; they do nothing until replaced.
     */
    var onRefreshAction: (MediaItemUi) -> Unit = {}
    var onFocusChangeAction: (Boolean) -> Unit = {}
    var onMediaLoadedAction: () -> Unit = {}

    /**
     * Read once at construction, so later rotation or resizing does not change the computed
     * heights.
     */
    private val screenWidth = context.displayMetrics.widthPixels
    private val schedulersProvider = SchedulersProviderImpl()
    /**
     * Starts already disposed, so the first dispose() call in startTimeout does nothing.
     */
    private var timeoutDisposable: Disposable = Disposables.disposed()

    private var loadState: LoadState = NormalLoadState()

    private lateinit var mediaItemUi: MediaItemUi
    private val mediaItem
        get() = mediaItemUi.mediaItem

    /**
     * Passing this as parent attaches the inflated layout straight into this FrameLayout.
     */
    private val binding = LoadingIndicatorBinding.inflate(LayoutInflater.from(context), this)

    init {
        configureFocus()
        bindListeners()
    }

    private fun bindListeners() {
        setOnFocusChangeListener { _, hasFocus -> onFocusChangeAction(hasFocus) }
        // A tap passes the item to the host and then sets the empty state, which shows the
        // progress layer and starts the timeout.
        binding.trailingImage.setOnClickListener {
            onRefreshAction(mediaItemUi)
            setLoadState(LoadStates.emptyLoadState)
        }
    }

    private fun configureFocus() {
        isFocusable = true
        isClickable = true
        isFocusableInTouchMode = true
    }

    /**
     * The state is also stored on mediaItemUi, so a later bind of the same item shows the same
     * overlay again.
     */
    private fun showFailureState() {
        ErrorLoadState().also {
            mediaItemUi.loadState = it
            setLoadState(it)
        }
    }

    /**
     * Besides storing the state, tells the host through onMediaLoadedAction.
     */
    private fun showLoadedState() {
        NormalLoadState().also {
            mediaItemUi.loadState = it
            setLoadState(it)
            onMediaLoadedAction()
        }
    }

    private fun setMedia(mediaItem: MediaItem) {
        when (mediaItem.type) {
            MediaType.ANIMATED_MEDIA -> loadAnimatedMedia(mediaItem)
            MediaType.LINKED_VIDEO -> loadLinkedVideo(mediaItem)
            else -> loadImage(mediaItem)
        }
    }


    /**
     * Sizes the frame from the item's stored dimensions and loads only the preview image. The
     * start of the request is already treated as loaded.
     */
    private fun loadLinkedVideo(mediaItem: MediaItem) {
        applyAspectRatio(mediaItem)
        val previewUrl = mediaItem.previewUrl
        ImageLoader[context.applicationContext].url(previewUrl)
            .builder()
            .centerCrop()
            .onStart { showLoadedState() }
            .onError { showFailureState() }
            .into(binding.imageMediaIv)
    }

    private fun loadAnimatedMedia(mediaItem: MediaItem) {
        val sourceUrl = mediaItem.sourceUrl
        // With no media info the default image is used. A VideoInfo gives its uri and an ImageInfo
        // gives its file path. Any other type, or a null field, gives an empty string.
        val imageUrl: String =
            when (val mediaInfo = mediaItem.mediaInfo) {
                null -> DefaultStrings.defaultImageUrl()
                else -> {
                    val videoInfo = mediaInfo as? VideoInfo
                    val imageInfo = mediaInfo as? ImageInfo
                    videoInfo?.uriString ?: imageInfo?.imageFilePath ?: ""
                }
            }
        applyAspectRatio(mediaItem)
        loadImageWithFallback(imageUrl, sourceUrl)
    }

    private fun loadImageWithFallback(imageUrl: String, fallbackUrl: String) {
        // A non-empty source URL wins. For example, with source "" and a video uri, the uri is
        // loaded, but onStart then skips the loaded state.
        val url = if (fallbackUrl.isNotEmpty()) fallbackUrl else imageUrl
        ImageLoader[context.applicationContext]
            .url(url)
            .preview(R.drawable.placeholder)
            .request()
            .reset()
            .onStart { if (fallbackUrl.isNotEmpty()) showLoadedState() }
            .onError { if (url.isNotEmpty()) showFailureState() }
            .into(binding.imageMediaIv)
    }

    private fun loadImage(mediaItem: MediaItem) {
        // A null local path becomes "", so url falls back to it only when sourceUrl is empty too.
        var imageUrl = mediaItem.imageFilePath ?: ""
        val fallbackUrl = mediaItem.sourceUrl
        val url = fallbackUrl.ifEmpty { imageUrl }

        // With a local file the size may first be read from that file; otherwise the stored width
        // and height are used.
        if (imageUrl.isNotEmpty()) resolveSize() else applyAspectRatio(mediaItem)

        ImageLoader[context.applicationContext]
            .preview(R.drawable.placeholder)
            .url(url)
            .onStart { if (fallbackUrl.isNotEmpty()) showLoadedState() }
            .onError { if (url.isNotEmpty()) showFailureState() }
            .into(binding.imageMediaIv)
    }

    private fun resolveSize(){
        with(mediaItem){
            // A height of 1 marks an unknown size, so it is read from the image file
            if (height == 1){
                // With a height of 1 and no path this returns before applyAspectRatio, so the
                // frame keeps its previous height.
                val imageFilePath = imageFilePath ?: return
                val size = ImageSizeReader.read(imageFilePath)
                // Writing the size back into the item means later binds skip the file read.
                width = size.width
                height = size.height
            }
            applyAspectRatio(this)
        }
    }

    private fun startTimeout() {
        // Only one timer may run at a time, so any earlier one is cancelled first.
        timeoutDisposable.dispose()

        val timeoutSeconds =
            if (mediaItemUi.isAnimated) LONG_RESPONSE_TIME_SEC else RESPONSE_TIME_SEC

        // The timer counts on a worker thread and reports on the main thread, because it touches
        // views. A finished timer and a timer error both mark the load as failed.
        timeoutDisposable =
            Observable.timer(timeoutSeconds, TimeUnit.SECONDS)
                .subscribeOn(schedulersProvider.worker())
                .observeOn(schedulersProvider.main())
                .subscribe(
                    { showFailureState() },
                    { showFailureState() },
                )
    }

    private fun cancelTimeout() {
        timeoutDisposable.dispose()
    }

    private fun setLoadState(loadState: LoadState) {
        this.loadState = loadState
        updateViews(loadState)
    }

    private fun updateViews(
        loadState: LoadState,
    ) {
        // Branches match by equals. A state equal to neither constant hides every layer and
        // cancels the timer.
        when (loadState) {
            LoadStates.emptyLoadState -> {
                startTimeout()
                binding.imageMediaErrorContainer.isVisible = false
                binding.imageMediaTintView.isVisible = true
                binding.imageMediaPb.isVisible = true
            }

            LoadStates.loadHandler -> {
                cancelTimeout()
                val messageTextRes =
                    if (mediaItemUi.isAnimated) R.string.GifFailedLoading else R.string.ImageFailedLoading
                binding.messageText.setText(messageTextRes)

                binding.imageMediaErrorContainer.isVisible = true
                binding.imageMediaTintView.isVisible = false
                binding.imageMediaPb.isVisible = false
            }

            else -> {
                cancelTimeout()
                binding.imageMediaErrorContainer.isVisible = false
                binding.imageMediaTintView.isVisible = false
                binding.imageMediaPb.isVisible = false
            }
        }
    }

    /**
     * The cast fails if the view has no layout params yet.
     */
    private fun applyAspectRatio(mediaItem: MediaItem){
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        val imageAspectRatio = mediaItem.width / mediaItem.height.toFloat()
        // Example: a 1600×900 item on a 1080-pixel screen gives a ratio of 1.777…, so the height
        // is 607.
        layoutParams.height = (screenWidth / imageAspectRatio).toInt()
        this.layoutParams = layoutParams
    }

    private fun applyMediaItem() {
        // The saved state is shown first; callbacks from the new load then replace it.
        setLoadState(mediaItemUi.loadState)
        setMedia(mediaItem)
    }

    fun bind(mediaItemUi: MediaItemUi) {
        this.mediaItemUi = mediaItemUi
        applyMediaItem()
    }

    /**
     * Stops a pending timeout so it cannot change views after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timeoutDisposable.dispose()
    }

    private companion object {
        /**
         * Seconds allowed before failure: 30 for most items, 180 when the item is animated.
         */
        const val RESPONSE_TIME_SEC = 30L
        const val LONG_RESPONSE_TIME_SEC = 180L
    }
}

// The load views of LoadingIndicatorBinding, under the names this view gives them.
private val LoadingIndicatorBinding.imageMediaIv get() = leadingImage
private val LoadingIndicatorBinding.imageMediaErrorContainer get() = container
private val LoadingIndicatorBinding.imageMediaTintView get() = frame
private val LoadingIndicatorBinding.imageMediaPb get() = indicator
private val LoadingIndicatorBinding.messageText get() = text

/*
 * Hosts a player view inside a frame layout, adds a controls view chosen by the display mode read
 * from XML attributes, and forwards control callbacks to MdkPlayerWidgetPresenter. The presenter
 * must be set before attachPlayerView or detachPlayerView do anything, and before onCreate, whose
 * initControls reads it. Attaching adds the player view to the container and hands it to the
 * presenter. Detaching gives the first child back to the presenter and empties the container. The
 * presenter pushes state back through bindState.
 */
package `is`.mdk.app.cf_video_player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import configurator.WidgetConfigurator
import databinding.MdkPlayerWidgetBinding
import values.AppDependencies
import display.DisplayMode
import `is`.mdk.app.cf_video_player.view.MdkPlayerView
import `is`.mdk.app.cf_video_player.widget.controls.VideoPlayerControlsView
import res.R
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView
import mvp.MvpView
import app.view.observeGestures
import app.view.setLayoutSize
import app.viewext.actionIfChanged

class MdkPlayerWidgetView(
    context: Context,
    attributeSet: AttributeSet,
) : CoreFrameLayoutView(context, attributeSet), MvpView {

    lateinit var presenter: MdkPlayerWidgetPresenter

    var onLongClickAction: (() -> Boolean)? = null
    var galleryOpenAction: (() -> Unit)? = null

    /**
     * Returned as the widget id; defaults to the widget name.
     */
    var widgetTag: String = getName()

    private var displayMode = DisplayMode.DEFAULT
    private var isVideoIconEnabled: Boolean = true
    private var isExpandBtnEnabled: Boolean = true

    private val binding = MdkPlayerWidgetBinding.inflate(LayoutInflater.from(context), this)
    private val controlsView: VideoPlayerControlsView

    val hasPlayerView: Boolean
        get() = binding.playerViewContainer.childCount != 0

    /**
     * readAttrs must run before the controls view is created, because the choice of layout depends
     * on displayMode.
     */
    init {
        readAttrs(context, attributeSet)
        controlsView = createControlsView()
        addView(controlsView)
    }

    override fun createConfigurator(): WidgetConfigurator<*, *> =
        AppDependencies.widgetScreenFactory().invoke(MdkPlayerWidgetView::class)

    override fun onCreate() {
        initControls()
    }

    override fun getWidgetId(): String = widgetTag

    override fun getPresenters(): Array<MdkPlayerWidgetPresenter> = arrayOf(presenter)

    override fun getName(): String = "MdkPlayerWidgetView"

    private fun readAttrs(context: Context, attributeSet: AttributeSet) {
        // In edit mode, as in layout previews, no attributes are read and the defaults stay:
        // DEFAULT mode with the icon and the expand button enabled.
        if (!isInEditMode) {
            val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.MdkPlayerWidgetView)
            displayMode = DisplayMode.fromId(
                attrs.getInt(R.styleable.MdkPlayerWidgetView_displayMode, DisplayMode.DEFAULT.ordinal),
            )
            isVideoIconEnabled = attrs.getBoolean(R.styleable.MdkPlayerWidgetView_isVideoIconEnabled, true)
            isExpandBtnEnabled = attrs.getBoolean(R.styleable.MdkPlayerWidgetView_isExpandButtonEnabled, true)
            attrs.recycle()
        }
    }

    /**
     * Fullscreen, post preview and every other mode each inflate a different controls layout.
     */
    private fun createControlsView(): VideoPlayerControlsView =
        when {
            isFullscreen() -> VideoPlayerControlsView.inflateSecond(context)
            isPostPreview() -> VideoPlayerControlsView.inflateThird(context)
            else -> VideoPlayerControlsView.inflateFirst(context)
        }

    fun attachPlayerView(playerView: MdkPlayerView) {
        // Returns silently while the presenter has not been set.
        if (!this::presenter.isInitialized) {
            return
        }
        binding.playerViewContainer.addView(playerView)
        // Post previews get no gesture handling, so taps, flings and long presses do nothing
        // there.
        if (!isPostPreview()) {
            presenter.observeGestures(binding.playerGestureView.observeGestures())
        }
        presenter.attachPlayer(playerView)
    }

    fun detachPlayerView() {
        if (!this::presenter.isInitialized) {
            return
        }
        // Null when the container is empty or its first child is not an MdkPlayerView;
        // detachPlayer still resets the state and disposes the subscriptions in that case.
        val playerView = binding.playerViewContainer.children.firstOrNull() as? MdkPlayerView
        presenter.detachPlayer(playerView)
        binding.playerViewContainer.removeAllViews()
    }

    /** Returns the result of [onLongClickAction], or true when no action is set. */
    fun invokeLongClickAction(): Boolean = onLongClickAction?.invoke() ?: true

    /**
     * Renders the controls from uiState and shows the last captured frame in the overlay through
     * actionIfChanged.
     */
    fun bindState(state: PlaybackWidgetState) {
        controlsView.render(state.uiState)
        binding.frOverlayVideoContainer.actionIfChanged(state.thumbnail) {
            setImageBitmap(state.thumbnail)
        }
    }

    fun setContainerSize(width: Int, height: Int) {
        binding.playerViewContainer.setLayoutSize(width, height)
    }

    private fun initControls() {
        controlsView.isLongClickable = false
        controlsView.setExpandButtonEnabled(isExpandBtnEnabled)
        controlsView.setVideoIconEnabled(isVideoIconEnabled)
        // The seeking callbacks forward to the presenter; playback and volume use the toggle
        // defaults, which flip the current state.
        controlsView.onStartSeekingAction = StartSeekingFunction(presenter)
        controlsView.onStopSeekingAction = StopSeekingFunction(presenter)
        controlsView.onSwitchPlaybackStateAction = { presenter.togglePlayback() }
        controlsView.onSwitchVolumeStateAction = { presenter.toggleMuted() }
        // In fullscreen the expand button gets no action.
        if (!isFullscreen()) {
            controlsView.onExpandButtonClickAction = { galleryOpenAction?.invoke() }
        }
    }

    private fun isFullscreen(): Boolean = displayMode == DisplayMode.FULLSCREEN

    private fun isPostPreview(): Boolean = displayMode == DisplayMode.POST_PREVIEW
}

/*
 * Wraps one of three control layouts (default, fullscreen or post-preview) in a FrameLayout and
 * drives it from a PlayerControlsUiState pushed through render. The display mode is read from XML
 * attributes first and picks both the layout to inflate and which render steps, listeners and
 * visibility rules apply. User gestures go out through the nullable action callbacks, while state
 * comes back in through render. The seeking flag is shared between the seek-bar listener and
 * setProgress, and child views are looked up by id on each access instead of being cached.
 */
package `is`.mdk.app.cf_video_player.widget.controls

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import animation.fadeIn
import animation.fadeOut
import app.player.R
import app.view.runIfTagChanged
import app.viewext.runIfChanged1
import display.DisplayMode
import android.view.animation.AccelerateDecelerateInterpolator as SmoothInterpolator
import mediacontrols.PlaybackVisibility
import mediacontrols.PlayerControlsUiState
import mediacontrols.VideoIconVisibility

/**
 * A re-usable [FrameLayout], that groups together logic of video player controls.
 * This includes presentation, as well as user interaction.
 */
class VideoPlayerControlsView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(
    context,
    attributeSet
) {

    /**
     * Fixed once by readAttributes during construction; every mode check and the layout choice
     * read it afterwards.
     */
    private var displayMode = DisplayMode.DEFAULT

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch of the seek bar.
     */
    private var seeking = false

    var onSwitchPlaybackStateAction: (() -> Unit)? = null

    var onStartSeekingAction: (() -> Unit)? = null

    /**
     * Receives the seek bar's progress at the moment the user lifts the thumb.
     */
    var onStopSeekingAction: ((progress: Int) -> Unit)? = null

    var onSwitchVolumeStateAction: (() -> Unit)? = null

    var onExpandButtonClickAction: (() -> Unit)? = null

    /**
     * When false, setVideoIconVisibilityState ignores all incoming states.
     */
    private var videoIconEnabled = true

    /**
     * When false, setExpandButtonVisible ignores visibility changes from playback state.
     */
    private var expandButtonEnabled = true

    /**
     * The order matters: layoutRes depends on displayMode, so attributes must be read before
     * inflating. The views must exist before initViews and bindListeners, and initViews creates
     * the animator that render later uses.
     */
    init {
        readAttributes(context, attributeSet)
        inflate(context, layoutRes, this)
        initViews()
        bindListeners()
    }

    /**
     * Applies the visibility immediately, in addition to gating later icon state updates.
     */
    fun setVideoIconEnabled(enabled: Boolean) {
        videoIconEnabled = enabled
        playerControlsVideoIcon?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Hides the button now through animateVisibility whatever the argument; later playback states
     * can only show it again while the flag is true.
     */
    fun setExpandButtonEnabled(enabled: Boolean) {
        expandButtonEnabled = enabled
        playerControlsExpandButton?.let { animateVisibility(it, false) }
    }

    /**
     * Post-preview layouts only get volume, mute-button and video-icon updates; the seek bar,
     * play/pause button, time texts and pane visibility are not touched in that mode.
     */
    fun render(playerControlsUiState: PlayerControlsUiState) {
        when {
            isPostPreviewMode -> {
                setVolumeState(playerControlsUiState.isMuted)
                setVideoIconVisibilityState(playerControlsUiState.videoIconVisibilityState)
                setMuteButtonVisibility(playerControlsUiState.isVideoIconGone)
            }

            else -> {
                setProgress(playerControlsUiState.progress)
                setVolumeState(playerControlsUiState.isMuted)
                setPlaybackState(playerControlsUiState.isPaused)
                setTimeText(playerControlsUiState.timeElapsedString, playerControlsUiState.timeRemainingString)
                setViewsVisibility(playerControlsUiState.visibilityState)
                setVideoIconVisibilityState(playerControlsUiState.videoIconVisibilityState)
                setMuteButtonVisibility(playerControlsUiState.isVideoIconGone)
            }
        }
    }

    /**
     * Each of these getters calls findViewById on every access. The expand button and video icon
     * are typed nullable and are always reached with safe calls.
     */
    private val playerControlsContainer: FrameLayout
        get() = findViewById(R.id.player_controls_container)

    private val playerControlsBottomPaneContainer: ConstraintLayout
        get() = findViewById(R.id.player_controls_bottom_pane_container)

    private val playerControlsExpandButton: ImageButton?
        get() = findViewById(R.id.player_controls_expand_btn)

    private val playerControlsMuteButton: ImageButton
        get() = findViewById(R.id.player_controls_mute_btn)

    private val playerControlsPlayPauseButton: ImageButton
        get() = findViewById(R.id.player_controls_play_pause_btn)

    private val playerControlsSeekbar: AppCompatSeekBar
        get() = findViewById(R.id.player_controls_seek_bar)

    private val playerControlsTimeElapsedTextView: TextView
        get() = findViewById(R.id.player_controls_time_elapsed_tv)

    private val playerControlsTimeRemainingTextView: TextView
        get() = findViewById(R.id.player_controls_time_remaining_tv)

    private val playerControlsVideoIcon: ImageView?
        get() = findViewById(R.id.player_controls_video_icon)

    private val isDefaultMode
        get() = displayMode == DisplayMode.DEFAULT

    private val isFullscreenMode
        get() = displayMode == DisplayMode.FULLSCREEN

    private val isPostPreviewMode
        get() = displayMode == DisplayMode.POST_PREVIEW

    /**
     * DEFAULT and any other mode fall back to the default layout.
     */
    private val layoutRes
        get() = when (displayMode) {
            DisplayMode.FULLSCREEN -> R.layout.player_controls_fullscreen
            DisplayMode.POST_PREVIEW -> R.layout.player_controls_post_preview
            else -> R.layout.player_controls_default
        }

    /**
     * Builds a new listener object on each access; it is read once, in bindListeners.
     */
    private val seekListener
        get() = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // no-op
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
                onStartSeekingAction?.invoke()
            }

            // The flag is cleared before the callback, so a render triggered by the callback can
            // update the progress again.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                onStopSeekingAction?.invoke(seekBar.progress)
            }
        }

    /**
     * Assigned in initViews, before any render call can reach setVideoIconVisibilityState.
     */
    private lateinit var videoIconAnimator: ObjectAnimator

    /**
     * The mute button is wired in every mode, the seek bar and play/pause button in every mode
     * except post-preview, and the expand button only in default mode.
     */
    private fun bindListeners() {
        playerControlsMuteButton.setOnClickListener { onSwitchVolumeStateAction?.invoke() }

        if (!isPostPreviewMode) {
            playerControlsSeekbar.setOnSeekBarChangeListener(seekListener)
            playerControlsPlayPauseButton.setOnClickListener { onSwitchPlaybackStateAction?.invoke() }
        }

        if (isDefaultMode) {
            playerControlsExpandButton?.setOnClickListener { onExpandButtonClickAction?.invoke() }
        }
    }

    /**
     * In non-post-preview modes the container starts hidden until the first playback visibility
     * state shows it.
     */
    private fun initViews() {
        if (!isPostPreviewMode) {
            setPlayerContainerVisible(false)
        }

        // Fullscreen keeps the mute button permanently visible; other modes start with it gone and
        // let setMuteButtonVisibility toggle it.
        playerControlsMuteButton.visibility = if (isFullscreenMode) View.VISIBLE else View.GONE

        // With a single target value, the alpha runs from its current value to 0.
        videoIconAnimator = ObjectAnimator.ofPropertyValuesHolder(
            playerControlsVideoIcon,
            PropertyValuesHolder.ofFloat(
                View.ALPHA,
                0f
            )
        ).apply {
            duration = 300
            // Combined with REVERSE, the icon pulses forever: 300 ms fading out, then 300 ms
            // fading back, which is a 600 ms full cycle.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = SmoothInterpolator()
        }
    }

    private fun readAttributes(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.VideoPlayerControlsView
        ).apply {
            // A missing attribute falls back to DEFAULT's ordinal, which DisplayMode.fromId then
            // maps to a mode.
            val displayModePosition = getInt(
                R.styleable.VideoPlayerControlsView_displayMode,
                DisplayMode.DEFAULT.ordinal
            )
            displayMode = DisplayMode.fromId(displayModePosition)

            // The typed array is recycled only after the value has been read.
            recycle()
        }
    }

    /**
     * Routes the state through runIfChanged1 before applying it in updateForState.
     */
    private fun setViewsVisibility(state: PlaybackVisibility) = runIfChanged1(state) {
        updateForState(state)
    }

    /**
     * The visible flag comes from isVideoIconGone, so the mute button is shown when the video icon
     * is gone.
     */
    private fun setMuteButtonVisibility(visible: Boolean) {
        // Mute button is always visible in full screen mode
        if (isFullscreenMode) {
            return
        }

        playerControlsMuteButton.runIfTagChanged(-711254483, visible) {
            // With no tag under this key the visibility switches at once; otherwise the change is
            // animated with a fade.
            when (getTag(-711254483)) {
                null -> visibility = if (visible) View.VISIBLE else View.GONE
                else -> if (visible) {
                    fadeIn(alpha = 1f)
                } else {
                    fadeOut(alpha = 0f)
                }
            }
        }
    }

    /**
     * The icon is updated through runIfTagChanged, keyed on the muted flag.
     */
    private fun setVolumeState(isMuted: Boolean) {
        playerControlsMuteButton.runIfTagChanged(-2134289227, isMuted) {
            setVolumeIcon(isMuted)
        }
    }

    private fun setVolumeIcon(isMuted: Boolean) {
        playerControlsMuteButton.setImageResource(
            when (isMuted) {
                true -> R.drawable.ic_volume_off
                else -> R.drawable.ic_volume_on
            }
        )
    }

    /**
     * A paused player shows the play icon and a playing one shows the pause icon, so the button
     * shows the action a tap will trigger.
     */
    private fun setPlaybackState(isPaused: Boolean) {
        playerControlsPlayPauseButton.setImageResource(
            when (isPaused) {
                true -> R.drawable.ic_play
                else -> R.drawable.ic_pause
            }
        )
    }

    private fun setProgress(progress: Int) {
        // The user is dragging the seek bar, so it is not updated from the state.
        if (!seeking) {
            playerControlsSeekbar.progress = progress
        }
    }

    private fun setTimeText(timeElapsed: String, timeRemaining: String) {
        playerControlsTimeElapsedTextView.text = timeElapsed
        playerControlsTimeRemainingTextView.text = timeRemaining
    }

    /**
     * Skipped in fullscreen and while the icon is disabled.
     */
    private fun setVideoIconVisibilityState(state: VideoIconVisibility) {
        if (!isFullscreenMode && videoIconEnabled) {
            playerControlsVideoIcon?.runIfChanged1(state) {
                // Stopping the pulse first matters because VISIBLE and GONE reset the alpha to 1.
                // Otherwise the animator would keep overwriting the alpha, or leave the icon
                // half-faded.
                videoIconAnimator.cancel()

                when (state) {
                    VideoIconVisibility.VISIBLE -> {
                        alpha = 1f
                        visibility = View.VISIBLE
                    }

                    // Starts the pulse without changing visibility, so the icon keeps its current
                    // visibility.
                    VideoIconVisibility.ANIMATING -> videoIconAnimator.start()

                    else -> {
                        alpha = 1f
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only PAUSED shows the play/pause button alone. PLAYING hides every control but keeps the
     * container shown, GONE hides the container too, and any other state shows everything.
     */
    private fun updateForState(state: PlaybackVisibility) {
        when (state) {
            PlaybackVisibility.PLAYING -> {
                setPlayPauseVisible(false)
                setExpandButtonVisible(false)
                setBottomPaneVisible(false)
                setPlayerContainerVisible(true)
            }
            PlaybackVisibility.PAUSED -> {
                setPlayPauseVisible(true)
                setExpandButtonVisible(false)
                setBottomPaneVisible(false)
                setPlayerContainerVisible(true)
            }
            PlaybackVisibility.GONE -> {
                setPlayPauseVisible(false)
                setExpandButtonVisible(false)
                setBottomPaneVisible(false)
                setPlayerContainerVisible(false)
            }
            else -> {
                // In this branch the expand button still depends on the mode and on
                // expandButtonEnabled.
                setPlayPauseVisible(true)
                setExpandButtonVisible(true)
                setBottomPaneVisible(true)
                setPlayerContainerVisible(true)
            }
        }
    }

    private fun setPlayPauseVisible(visible: Boolean) {
        animateVisibility(playerControlsPlayPauseButton, visible)
    }

    /**
     * In fullscreen the expand button is never touched here.
     */
    private fun setExpandButtonVisible(visible: Boolean) {
        if (!isFullscreenMode && expandButtonEnabled) {
            playerControlsExpandButton?.let { animateVisibility(it, visible) }
        }
    }

    private fun setBottomPaneVisible(visible: Boolean) {
        animateVisibility(playerControlsBottomPaneContainer, visible)
    }

    private fun setPlayerContainerVisible(visible: Boolean) {
        animateVisibility(playerControlsContainer, visible)
    }

    /**
     * If the view has no tag, visibility switches instantly; if it has one, it fades to alpha 1 or
     * 0.
     */
    private fun animateVisibility(view: View, visible: Boolean) = view.runIfChanged1(visible) {
        when (tag) {
            null -> visibility = if (visible) View.VISIBLE else View.GONE
            else -> if (visible) fadeIn(alpha = 1f) else fadeOut(alpha = 0f)
        }
    }

    companion object {

        /**
         * Each factory inflates a fixed layout without a parent and casts its root. The cast
         * throws ClassCastException if that root is not a VideoPlayerControlsView.
         */
        fun inflateFirst(
            context: Context
        ) = View.inflate(context, R.layout.player_controls_first, null) as VideoPlayerControlsView

        fun inflateSecond(
            context: Context
        ) = View.inflate(context, R.layout.player_controls_second, null) as VideoPlayerControlsView

        fun inflateThird(
            context: Context
        ) = View.inflate(context, R.layout.player_controls_third, null) as VideoPlayerControlsView
    }
}

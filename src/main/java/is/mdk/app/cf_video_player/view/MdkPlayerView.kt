/*
 * Extends ExoPlayer's PlayerView to track media duration, toggle its own fade visibility and
 * manage audio focus. setPlayer moves one listener from the old player to the new one. That
 * listener stores the duration when the timeline changes and passes it to
 * durationCalculatedAction. applyPlaybackState pushes pause and mute to the player and requests or
 * abandons audio focus.
 */
package `is`.mdk.app.cf_video_player.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import app.audio.AudioFocusController
import app.audio.PlayerController
import app.playback.state.PlaybackState
import app.view.setFadeVisible
import app.viewext.actionIfChanged
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import `is`.mdk.app.cf_video_player.R

class MdkPlayerView
@JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
	PlayerView(context, attributeSet, defStyleAttr) {

	companion object {
		fun inflate(context: Context): MdkPlayerView {
			return View.inflate(context, R.layout.cfvp_mdk_player_layout, null) as MdkPlayerView
		}
	}

	// Setting a callback after the duration is known calls it at once. A null callback or an unset
	// duration skips that call.
	var durationCalculatedAction: ((durationMs: Long) -> Unit)? = null
		set(value) {
			field = value
			if (durationMs != C.TIME_UNSET && value != null) {
				value(durationMs)
			}
		}

	private val playerListener: Player.Listener = createPlayerListener()

	private val mdkController = AudioFocusController(context)

	override fun setPlayer(newPlayer: Player?) {
		val oldPlayer = player
		oldPlayer?.removeListener(playerListener)
		newPlayer?.addListener(playerListener)
		super.setPlayer(newPlayer)
	}

	private var durationMs: Long = C.TIME_UNSET

	private fun createPlayerListener() =
		object : Player.Listener {
			override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
				actionIfChanged(playWhenReady && state == Player.STATE_READY, PlayingChangedAction)
			}

			override fun onTimelineChanged(timeline: Timeline, reason: Int) {
				val player = player ?: return
				val duration = player.duration
				// A duration of zero or C.TIME_UNSET is stored as unknown and the callback is not
				// fired. Each later timeline change with a real duration fires it again.
				if (duration == 0L || duration == C.TIME_UNSET) {
					durationMs = C.TIME_UNSET
				} else {
					durationMs = duration
					durationCalculatedAction?.invoke(duration)
				}
			}
		}

	private fun getMdkPlayer(): PlayerController? {
		// Returns null when the player is not a PlayerController, so mute calls then do nothing.
		return player as? PlayerController
	}

	private fun setMuted(muted: Boolean) {
		getMdkPlayer()?.setMuted(muted)
	}

	private fun setPaused(paused: Boolean) {
		player?.playWhenReady = !paused
	}

	fun reset() {
		// Mutes and clears the duration and callback, but leaves the player attached and its pause
		// state unchanged.
		setMuted(true)
		durationCalculatedAction = null
		durationMs = C.TIME_UNSET
	}

	fun seekTo(positionMs: Long) {
		player?.seekTo(positionMs)
	}

	fun applyPlaybackState(playbackState: PlaybackState) {
		setPaused(playbackState.isPaused)
		setMuted(playbackState.isMuted)
		actionIfChanged(playbackState) { _ ->
			if (playbackState.isPlaying) {
				mdkController.requestFocus()
			} else {
				mdkController.abandonFocus()
			}
		}
	}

	fun getCurrentFrame(): Bitmap? {
		// Returns a frame only when the video surface is a TextureView; otherwise it returns null.
		return (videoSurfaceView as? TextureView)?.bitmap
	}

	private object PlayingChangedAction : (MdkPlayerView, Boolean?) -> Unit {
		override fun invoke(view: MdkPlayerView, playing: Boolean?) {
			// Only a known false shows the view; null is treated the same as true.
			view.setFadeVisible(playing == false)
		}
	}

}

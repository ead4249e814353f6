/*
 * Requests and abandons long-term audio focus for media playback, using the AudioFocusRequest API
 * on Android O and later and the older stream-based calls below it. Both paths register the same
 * listener, which ignores focus changes, so losing focus neither pauses nor ducks anything here.
 */
package app.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusController(context: Context) {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = AudioManager.OnAudioFocusChangeListener {
        // Focus changes are not handled.
    }

    /**
     * Lint is suppressed because this builder exists only from O onward; both callers reach it
     * only inside an SDK_INT check.
     */
    @SuppressLint("NewApi")
    private fun createFocusRequest(): AudioFocusRequest {
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener(focusListener)
            .build()
    }

    @SuppressLint("NewApi")
    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest = createFocusRequest()
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            // Below O, focus is matched by the listener rather than by a request object.
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    @SuppressLint("NewApi")
    fun requestFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest = createFocusRequest()
            audioManager.requestAudioFocus(focusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

}

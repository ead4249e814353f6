package mediasource

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource

/**
 * Builds the player's media source for a media URL.
 */
interface MediaSourceFactory {
    fun createMediaSource(uri: Uri): MediaSource
}

/*
 * Builds an ExoPlayer with a short-buffer load policy and adds a mute toggle and a flag recording
 * whether playback is allowed. Each collaborator can be injected and otherwise falls back to a
 * library default. The load control comes from one shared factory, and setPlayWhenReady keeps the
 * flag in step with each call.
 */
package app.audio

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util

class PlayerController(
    context: Context,
    renderersFactory: RenderersFactory = DefaultRenderersFactory(context),
    trackSelector: TrackSelector = DefaultTrackSelector(context),
    loadControl: LoadControl = DEFAULT_FACTORY.createLoadControl(),
    bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.Builder(context).build(),
    analyticsCollector: AnalyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT),
    looper: Looper = Util.getCurrentOrMainLooper()
): SimpleExoPlayer(
    context,
    renderersFactory,
    trackSelector,
    DefaultMediaSourceFactory(context),
    loadControl,
    bandwidthMeter,
    analyticsCollector,
    true,
    Clock.DEFAULT,
    looper
) {

    private companion object {
        private val DEFAULT_FACTORY = LoadControlFactory()
    }

    var isAllowPlayback: Boolean = true
        private set

    var isReleasing: Boolean = false

    fun setMuted(isMuted: Boolean) {
        // Muting drops volume to 0, and unmuting always restores full volume 1, not the level in
        // use before muting.
        volume = if (isMuted) 0f else 1f
    }

    /**
     * This only records the flag; the next call to setPlayWhenReady overwrites it.
     */
    fun setAllowPlayback(isAllowed: Boolean) {
        isAllowPlayback = isAllowed
    }

    override fun setPlayWhenReady(isPlaybackSuspended: Boolean) {
        // The flag receives the inverse of the argument and is updated before the base player sees
        // the call.
        isAllowPlayback = !isPlaybackSuspended
        super.setPlayWhenReady(isPlaybackSuspended)
    }

    private class LoadControlFactory {
        fun createLoadControl(): LoadControl {
            val loadBuilder = DefaultLoadControl.Builder()

            // The buffer durations are a 2 s minimum and a 5 s maximum buffered, 0.5 s needed to
            // start, and 1 s needed to resume after a rebuffer. Allocations are 131072 bytes (128
            // KiB) each and are trimmed on reset.
            return loadBuilder.setBufferDurationsMs(
                2000,
                5000,
                500,
                1000
            ).setAllocator(DefaultAllocator(true, 131072)).build()
        }

    }
}

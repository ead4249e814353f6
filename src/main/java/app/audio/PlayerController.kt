package app.audio

import android.content.Context
import android.os.Looper
import d8.g_2
import d8.i_2
import o9.n_2
import r9.c_2
import s9.g0_2
import z7.c0_2
import z7.f_2
import z7.q0_2
import z7.s0_2

class PlayerController(
    context: Context,
    renderersFactory: q0_2 = z7.h_2(context),
    trackSelector: n_2 = o9.c_2(),
    loadControl: c0_2 = DEFAULT_FACTORY.createLoadControl(),
    bandwidthMeter: c_2 = r9.k_2(),
    analyticsCollector: g_2<i_2>? = null,
    looper: Looper = g0_2.D()
): s0_2(
    context,
    renderersFactory,
    trackSelector,
    loadControl,
    bandwidthMeter,
    analyticsCollector,
    looper
) {

    private companion object {
        /**
         * One shared factory supplies the default load control to every PlayerController.
         */
        private val DEFAULT_FACTORY = LoadControlFactory()
    }

    var isAllowPlayback: Boolean = true
        private set

    fun setMuted(isMuted: Boolean) {
        // Muting sets the volume to 0; unmuting always restores full volume 1, not any earlier
        // level.
        D0(if (isMuted) 0f else 1f)
    }

    /**
     * This only records the flag; the next call to x overwrites it.
     */
    fun setAllowPlayback(isAllowed: Boolean) {
        isAllowPlayback = isAllowed
    }

    /**
     * Playback permission is the inverse of the suspension flag, and it is set before the
     * superclass handles the change.
     */
    override fun x(isPlaybackSuspended: Boolean) {
        isAllowPlayback = !isPlaybackSuspended
        super.x(isPlaybackSuspended)
    }

    private class LoadControlFactory {
        fun createLoadControl(): c0_2 {
            val loadBuilder = f_2.a_2()

            // The four buffer values are passed as 2000, 5000, 500 and 1000, in that order,
            // followed by a trimmed allocator with 131072-byte segments.
            return loadBuilder.c(
                2000,
                5000,
                500,
                1000
            ).b(r9.h_2(true, 131072)).a()
        }

    }
}

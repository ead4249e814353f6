package throttle

import android.os.SystemClock
import java.util.ArrayDeque

/**
 * A single shared window of call times, so every caller throttles against the same history
 * whatever count it passes.
 */
object RequestThrottler: Throttler {
    private val timestamps: ArrayDeque<Long> = ArrayDeque()

    // Pads with zeros or drops the oldest entries so that exactly `count` timestamps remain
    @Synchronized private fun trimTimestamps(count: Int) {
        // Window already has the requested size, so nothing is padded or dropped.
        if (count == timestamps.size) return
        if (count > timestamps.size) {
            repeat(count - timestamps.size) {
                // Zero timestamps stand for calls far in the past, so a freshly grown window never
                // makes the caller wait.
                timestamps.addFirst(0)
            }
        } else {
            repeat(timestamps.size - count) {
                // Dropping the oldest entries keeps the most recent calls when count shrinks.
                timestamps.removeFirst()
            }
        }
    }

    // Sleeps until the oldest of the last `count` calls lies at least `interval` ms back
    @Synchronized @Throws(InterruptedException::class) override fun throttle(count: Int, interval: Long) {
        // Sizing the window to count first means the add and remove below keep exactly count
        // entries.
        trimTimestamps(count)
        val current = SystemClock.elapsedRealtime()
        timestamps.addLast(current)
        // With count 3 and interval 1000, if the call three back was at 4000 and now is 4600, the
        // wait is 400 ms.
        val waitTime = interval - (current - timestamps.removeFirst())
        // The lock is held while sleeping, so other callers queue behind this wait.
        if (waitTime > 0) {
            Thread.sleep(waitTime)
            // The call proceeds only now, so its entry records the time after the wait.
            timestamps.removeLast()
            timestamps.addLast(SystemClock.elapsedRealtime())
        }
    }
}

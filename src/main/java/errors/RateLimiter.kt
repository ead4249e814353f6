/*
 * Grants at most one acquisition per 500 ms, measured on the monotonic elapsed-realtime clock.
 */
package errors

import android.os.SystemClock

/**
 * Limits error handling.
 */
open class RateLimiter {
    private var lastTime: Long = 0
    private val intervalMs: Long = 500

    fun tryAcquire(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The comparison is strict, and rejected calls do not move lastTime. For example, after a
        // grant at 1000, calls at 1300 and 1500 fail and a call at 1501 passes.
        val ifTime = now - lastTime > intervalMs
        if (ifTime) {
            lastTime = now
            return true
        } else {
            return false
        }
    }
}

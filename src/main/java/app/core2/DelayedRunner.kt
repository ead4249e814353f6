/*
 * Posts actions through a Handler bound to the creating thread's Looper, so each one runs on that
 * thread after the given delay in milliseconds.
 */
package app.core2

import android.os.Handler

class DelayedRunner {
    private val handler = Handler()

    private fun runAction(action: () -> Unit) {
        action()
    }

    fun postDelayed(delay: Long = 0, action: () -> Unit) {
        handler.postDelayed({ runAction(action) }, delay)
    }
}

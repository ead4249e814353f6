package app.view

import java.util.Date

/***
 * Remembers the time of the last tap.
 */
object TapTimer {
    /**
     * Milliseconds since the epoch; zero until the first mark.
     */
    private var lastTapTime: Long = 0

    fun markNow() {
        lastTapTime = Date().time
    }
}

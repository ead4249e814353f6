package app.timer

import android.text.format.DateUtils
import kotlin.math.roundToLong

/**
 * Turns milliseconds into elapsed-time text. It rounds to the nearest second, formats with
 * DateUtils and can prefix a minus sign; for example, 61500 ms becomes "01:02".
 */
class TimeFormatter {

    private fun formatElapsed(elapsedSeconds: Long): String {
        return DateUtils.formatElapsedTime(elapsedSeconds)
    }

    fun formatDuration(timeInMillis: Long, showMinus: Boolean): String {

        val seconds = (timeInMillis / 1000f).roundToLong()

        return if (showMinus) {
            "-" + formatElapsed(seconds)
        } else {
            formatElapsed(seconds)
        }
    }
}

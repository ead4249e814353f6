/*
 * Builds a multi-unit duration label that always adds seconds and adds each larger unit when that
 * unit or any unit above it is nonzero.
 */
package app.timeformat

import android.content.Context
import app.time.DurationBuilder
import app.time2.TimeIntervals

class TimeLabelBuilder : RelativeTimeFormatter() {
    override fun formatElapsed(context: Context, elapsedIntervals: TimeIntervals): String {
        return DurationBuilder(context).apply {
            addSeconds(elapsedIntervals.seconds())
            val showDays = elapsedIntervals.days() != 0L
            val showHours = elapsedIntervals.hours() != 0L || showDays
            // A nonzero larger unit forces smaller ones in; for example, days 2 with zero hours
            // and minutes still adds minutes 0 and hours 0.
            val showMinutes = elapsedIntervals.minutes() != 0L || showHours
            val hasDays = showDays
            if (showMinutes) addMinutes(elapsedIntervals.minutes())
            if (showHours) addHours(elapsedIntervals.hours())
            if (hasDays) addDays(elapsedIntervals.days())
        }.build()
    }
}

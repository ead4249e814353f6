/*
 * Assembles a localized duration text from day, hour, minute and second parts, each formatted from
 * its own string resource into a per-unit slot. build joins the filled slots in day-to-second
 * order with the default separator and then empties them, so one instance can be reused. Calling
 * the same add method twice overwrites that unit's slot.
 */
package app.time

import android.content.Context
import strings.DefaultStrings
import format.R

class DurationBuilder(private val context: Context) {

    // One slot per unit, in unit order; unset slots stay null.
    private val parts = arrayOfNulls<String>(TimeUnit2.unitCount)

    private fun clear() = parts.fill(null)

    fun addDays(days: Long): DurationBuilder {
        // Days of zero or less are left out, but the other units are stored even at zero. For
        // example, addDays(0).addHours(0).addMinutes(5) yields the hour and minute parts only.
        if (days > 0) {
            parts[TimeUnit2.DAY.ordinal] = context.getString(R.string.rocket_days_ex, days)
        }
        return this
    }

    fun addHours(hours: Long): DurationBuilder {
        parts[TimeUnit2.HOUR.ordinal] = context.getString(R.string.rocket_hours_ex, hours)
        return this
    }

    fun addMinutes(minutes: Long): DurationBuilder {
        parts[TimeUnit2.MINUTE.ordinal] = context.getString(R.string.rocket_minutes_ex, minutes)
        return this
    }

    fun addSeconds(seconds: Long): DurationBuilder {
        parts[TimeUnit2.SECOND.ordinal] = context.getString(R.string.rocket_seconds_ex, seconds)
        return this
    }

    fun build(): String {
        val result = parts.filterNotNull().joinToString(DefaultStrings.separator())
        // Clearing after the join means the next chain starts with no leftover parts.
        clear()
        return result
    }

    private enum class TimeUnit2 {

        DAY,
        HOUR,
        MINUTE,
        SECOND;

        companion object {

            private val values = values()
            private val size = values.size

            val unitCount: Int
                get() = size
        }
    }
}

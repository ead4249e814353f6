/*
 * Holds the shared helpers that subclasses chain in ordered checks to choose and format one unit
 * of an elapsed interval.
 */
package app.timeformat

import android.content.Context
import app.time2.TimeIntervals

/**
 * Abstract base class for formatting relative time intervals
 * with predefined rules for string formatting.
 */
abstract class RelativeTimeFormatter {

    /**
     * The value truncated to Int selects the plural form, and the full Long is passed as the
     * format argument.
     */
    protected fun formatPlural(context: Context, pluralRes: Int, value: Long): String {
        return context.resources.getQuantityString(pluralRes, value.toInt(), value)
    }

    /**
     * Passes both the Int and the Long as format arguments, so the resource can use either one.
     */
    protected fun formatString(context: Context, stringRes: Int, value: Long): String {
        return context.getString(stringRes, value.toInt(), value)
    }

    protected fun isPositive(value: Long) = value > 0

    protected fun isZero(value: Long) = value == 0L

    protected fun isPositiveThenZero(first: Long, second: Long) =
        first > 0 && second == 0L

    protected fun isUnset(value: Long) = value == 0L

    protected fun isSecondZeroAfterPositive(first: Long, second: Long) =
            first > 0 && second == 0L

    protected fun isThirdZeroAfterPositive(first: Long, second: Long) =
        first > 0 && second == 0L

    abstract fun formatElapsed(context: Context, elapsedIntervals: TimeIntervals): String
}

/*
 * Formats timestamps and durations into localized text. Date strings are parsed as ISO-8601
 * instants, turned into elapsed milliseconds from now, split into intervals, and handed to one of
 * three lazily created formatters. Raw second counts are bucketed into minutes, hours with
 * minutes, or days with hours. Each format method returns the default placeholder when the context
 * is null.
 */
package app.time

import android.content.Context
import androidx.annotation.StringRes
import strings.DefaultStrings
import app.time2.TimeIntervalsFactory
import app.timeformat.DefaultTimeFormatter
import app.timeformat.RelativeTimeFormatter
import app.timeformat.ShortTimeFormatter
import app.timeformat.TimeLabelBuilder
import format.R
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import java.util.Date
import kotlin.math.abs

object TimeFormatter {

    private val relativeFormatter by lazy { ShortTimeFormatter() }

    private val absoluteFormatter by lazy { DefaultTimeFormatter() }

    private val timerFormatter by lazy { TimeLabelBuilder() }

    private fun formatDate(
            context: Context?,
            date: String,
            formatter: RelativeTimeFormatter
    ): String {
        return context?.run {
            // Because millisSince takes the absolute difference, a future date is formatted like a
            // past one.
            val millis = millisSince(date)
            val intervals = TimeIntervalsFactory.ofTotalMillis(millis)
            formatter.formatElapsed(this, intervals)
        } ?: DefaultStrings.placeholder()
    }

    // Splits value into whole first units and the remaining second units; the second part is left out when zero.
    private fun formatSplitDuration(
            context: Context,
            value: Long,
            firstUnitSize: Long,
            secondUnitSize: Long,
            @StringRes firstPlaceholder: Int,
            @StringRes secondPlaceholder: Int
    ): String {
        // Example: value 5400 with units 3600 and 60 gives firstPart 1, remaining 1800 and
        // secondPart 30, so the two-value string gets (1, 30). Value 7200 gives secondPart 0, so
        // the single-value string gets 2.
        val firstPart = value / firstUnitSize
        // This is the same as value % firstUnitSize for positive inputs.
        val remaining = value - (firstPart * firstUnitSize)
        val secondPart = remaining / secondUnitSize
        return if (secondPart > 0) {
            context.getString(firstPlaceholder, firstPart, secondPart)
        } else {
            context.getString(secondPlaceholder, firstPart)
        }
    }

    fun millisSince(date: String): Long {
        // Instant.parse accepts only the ISO-8601 instant form with a trailing zone, and throws on
        // anything else.
        val dateMs = parseDate(date).time
        val currentMs = currentDate().time
        return abs(currentMs - dateMs)
    }

    fun formatDuration(context: Context?, seconds: Long): String {
        return context?.run {
            // The buckets are: under a minute, under an hour, under a day, and a day or more. Each
            // bucket chooses a different string resource.
            when {
                // Anything below 60 seconds, including zero and negative values, is shown as 1
                // minute.
                seconds < 60 -> getString(R.string.mins_format_text, 1)
                // Integer division truncates, so 119 seconds shows as 1 minute.
                seconds < 3600 -> getString(R.string.mins_format_text, seconds / 60)
                // For example, 5400 s becomes hours and minutes (1, 30). In the else branch, 90000
                // s becomes days and hours (1, 1), and 172800 s becomes 2 days alone.
                seconds < 86400 -> formatSplitDuration(
                    context = this,
                    value = seconds,
                    firstUnitSize = 3600,
                    secondUnitSize = 60,
                    firstPlaceholder = R.string.rocket_hours_minutes,
                    secondPlaceholder = R.string.rocket_hours
                )
                else -> formatSplitDuration(
                    context = this,
                    value = seconds,
                    firstUnitSize = 86400,
                    secondUnitSize = 3600,
                    firstPlaceholder = R.string.rocket_days_hours,
                    secondPlaceholder = R.string.rocket_days
                )
            }
        } ?: DefaultStrings.placeholder()
    }

    fun formatAbsolute(context: Context?, date: String) = formatDate(context, date, absoluteFormatter)

    fun formatRelative(context: Context?, date: String) = formatDate(context, date, relativeFormatter)

    /**
     * The milliseconds are used as given, not measured against the current time.
     */
    fun formatTimer(context: Context?, millis: Long): String {
        return context?.run {
            val intervals = TimeIntervalsFactory.ofMillis(millis)
            timerFormatter.formatElapsed(this, intervals)
        } ?: DefaultStrings.placeholder()
    }

    /**
     * Converts the current instant to a java.util.Date so that it can be compared with parseDate
     * results.
     */
    fun currentDate(): Date = DateTimeUtils.toDate(Instant.now())

    fun parseDate(date: String): Date = DateTimeUtils.toDate(Instant.parse(date))
}

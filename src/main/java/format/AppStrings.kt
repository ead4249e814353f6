/*
 * Exposes the string ids of the short elapsed-time labels, from just now through seconds to weeks.
 * Each property reads its id from R.string once, when the object is first used.
 */
package format

import `is`.mdk.app.R

/**
 * String resource ids of the elapsed-time labels.
 */
object AppStrings {
    val date_just_now: Int = R.string.date_just_now
    val elapsed_seconds_short: Int = R.string.elapsed_seconds_short
    val elapsed_minutes_short: Int = R.string.elapsed_minutes_short
    val elapsed_hours_short: Int = R.string.elapsed_hours_short
    val elapsed_days_short: Int = R.string.elapsed_days_short
    val elapsed_weeks_short: Int = R.string.elapsed_weeks_short
}

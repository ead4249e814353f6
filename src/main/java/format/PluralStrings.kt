/*
 * Plural resource ids of the elapsed-time labels from minutes to months; only months has a short
 * plural form here.
 */
package format

import `is`.mdk.app.R

/**
 * Plural resource ids of the elapsed-time labels.
 */
object PluralStrings {
    val elapsed_minutes: Int = R.plurals.elapsed_minutes
    val elapsed_hours: Int = R.plurals.elapsed_hours
    val elapsed_days: Int = R.plurals.elapsed_days
    val elapsed_months: Int = R.plurals.elapsed_months
    val elapsed_months_short: Int = R.plurals.elapsed_months_short
}

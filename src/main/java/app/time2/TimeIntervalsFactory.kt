/*
 * Builds TimeIntervals from explicit components or from a millisecond duration. A duration can be
 * read as independent totals per unit or as a carried breakdown where each unit holds only what
 * the larger units leave.
 */
package app.time2

object TimeIntervalsFactory {

    // Calendar approximations: a month is 30 days, a year is 360 days.
    private const val SECONDS_1_YEAR_MILLIS = 31104000000L
    /**
     * Despite the SECONDS prefix, each of these constants is a unit's length in milliseconds.
     */
    private const val SECONDS_1_MONTH_MILLIS = 2592000000L
    private const val SECONDS_IN_DAY_MILLIS = 86400000L
    private const val SECONDS_IN_HOUR_MILLIS = 3600000L
    private const val SECONDS_IN_MINUTE_MILLIS = 60000L
    private const val MILLISECONDS_IN_SECOND = 1000L

    fun of(
        years: Long,
        months: Long,
        days: Long,
        hours: Long,
        minutes: Long,
        seconds: Long
    ): TimeIntervals = RawTimeIntervals(
        years = years,
        months = months,
        days = days,
        hours = hours,
        minutes = minutes,
        seconds = seconds
    )

    /**
     * Each field is the whole count of that unit in the full duration. For example, 90,061,000 ms
     * gives years 0, months 0, days 1, hours 25, minutes 1501 and seconds 90061.
     */
    fun ofTotalMillis(millis: Long): TimeIntervals = of(
        years = millis / SECONDS_1_YEAR_MILLIS,
        months = millis / SECONDS_1_MONTH_MILLIS,
        days = millis / SECONDS_IN_DAY_MILLIS,
        hours = millis / SECONDS_IN_HOUR_MILLIS,
        minutes = millis / SECONDS_IN_MINUTE_MILLIS,
        seconds = millis / MILLISECONDS_IN_SECOND
    )

    /**
     * Each unit takes what is left after the larger ones. For example, 90,061,000 ms gives days 1
     * with 3,661,000 left, then hours 1 with 61,000 left, minutes 1 and seconds 1. Milliseconds
     * below a full second are dropped. Division truncates toward zero, so negative input gives
     * components that are zero or negative.
     */
    fun ofMillis(millis: Long): TimeIntervals {
        var millisRemainder = millis

        val years = millisRemainder / SECONDS_1_YEAR_MILLIS
        millisRemainder -= SECONDS_1_YEAR_MILLIS * years
        val months = millisRemainder / SECONDS_1_MONTH_MILLIS
        millisRemainder -= SECONDS_1_MONTH_MILLIS * months
        val days = millisRemainder / SECONDS_IN_DAY_MILLIS
        millisRemainder -= SECONDS_IN_DAY_MILLIS * days
        val hours = millisRemainder / SECONDS_IN_HOUR_MILLIS
        millisRemainder -= SECONDS_IN_HOUR_MILLIS * hours
        val minutes = millisRemainder / SECONDS_IN_MINUTE_MILLIS
        millisRemainder -= SECONDS_IN_MINUTE_MILLIS * minutes
        val seconds = millisRemainder / MILLISECONDS_IN_SECOND

        return of(
            years = years,
            months = months,
            days = days,
            hours = hours,
            minutes = minutes,
            seconds = seconds
        )
    }
}

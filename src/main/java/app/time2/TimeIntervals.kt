package app.time2

/**
 * A span of time given in years, months, weeks, days, hours, minutes and seconds. What each unit
 * holds (the whole span in that unit, or the part left under the next larger unit) depends on how
 * the span was made; see TimeIntervalsFactory.
 */
interface TimeIntervals {

    fun years(): Long

    fun months(): Long

    /**
     * Whole weeks in the days.
     */
    fun weeks(): Long = days() / 7

    fun days(): Long

    fun hours(): Long

    fun minutes(): Long

    fun seconds(): Long
}

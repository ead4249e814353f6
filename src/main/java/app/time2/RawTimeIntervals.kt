/*
 * Stores six Long components exactly as given and returns them through TimeIntervals. Nothing is
 * normalised, so 90 minutes stays 90 minutes and is not equal to 1 hour and 30 minutes. Equality,
 * hash and text all use the six values.
 */
package app.time2

/**
 * Each component defaults to 0 and is not range-checked, so negative or very large values are kept
 * as they are.
 */
class RawTimeIntervals(
    private val years: Long = 0,
    private val months: Long = 0,
    private val days: Long = 0,
    private val hours: Long = 0,
    private val minutes: Long = 0,
    private val seconds: Long = 0
) : TimeIntervals {

    override fun hours(): Long = hours

    override fun years(): Long = years

    override fun minutes(): Long = minutes

    override fun months(): Long = months

    override fun days(): Long = days

    override fun seconds(): Long = seconds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another RawTimeIntervals can be equal, even if a different TimeIntervals
        // implementation holds the same values.
        if (other !is RawTimeIntervals) return false

        if (years() != other.years()) return false
        if (months() != other.months()) return false
        if (days() != other.days()) return false
        if (hours() != other.hours()) return false
        if (minutes() != other.minutes()) return false
        if (seconds() != other.seconds()) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits, and the result is combined in
        // years-to-seconds order.
        var result = years().hashCode()
        result = 31 * result + months().hashCode()
        result = 31 * result + days().hashCode()
        result = 31 * result + hours().hashCode()
        result = 31 * result + minutes().hashCode()
        result = 31 * result + seconds().hashCode()
        return result
    }

    override fun toString(): String {
        return "RawTimeIntervals(" +
                "years=${years()}, " +
                "months=${months()}, " +
                "days=${days()}, " +
                "hours=${hours()}, " +
                "minutes=${minutes()}, " +
                "seconds=${seconds()}" +
                ")"
    }
}

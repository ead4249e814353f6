/*
 * Chooses a compact label for an elapsed interval by checking units from smallest to largest and
 * formatting the first match; unlike the default formatter, it shows seconds, gives weeks their
 * own label and uses a plural only for months.
 */
package app.timeformat

import android.content.Context
import app.time2.TimeIntervals
import format.AppStrings
import format.PluralStrings
import strings.DefaultStrings

class ShortTimeFormatter : RelativeTimeFormatter() {
    override fun formatElapsed(context: Context, elapsedIntervals: TimeIntervals): String {

        return when {
            // Zero minutes prints the seconds count instead of a fixed phrase.
            isZero(elapsedIntervals.minutes())  ->
                formatString(
                    context,
                    AppStrings.elapsed_seconds_short,
                    elapsedIntervals.seconds(),
                )
            isUnset(elapsedIntervals.hours())  ->
                formatString(
                    context,
                    AppStrings.elapsed_minutes_short,
                    elapsedIntervals.minutes())
            isPositiveThenZero(elapsedIntervals.hours(), elapsedIntervals.days()) ->
                formatString(
                    context,
                    AppStrings.elapsed_hours_short,
                    elapsedIntervals.hours())
            // Matches days above zero with zero weeks; for example, days 3 with weeks 0 gives the
            // short days string with 3.
            isSecondZeroAfterPositive(elapsedIntervals.days(), elapsedIntervals.weeks()) ->
                formatString(
                    context,
                    AppStrings.elapsed_days_short,
                    elapsedIntervals.days())
            // Weeks above zero with zero months prints the weeks count.
            isThirdZeroAfterPositive(elapsedIntervals.weeks(),
                elapsedIntervals.months()) ->
                formatString(
                    context,
                    AppStrings.elapsed_weeks_short,
                    elapsedIntervals.weeks())
            isPositive(elapsedIntervals.months()) ->
                formatPlural(
                    context, PluralStrings.elapsed_months_short, elapsedIntervals.months())
            else ->
                DefaultStrings.fallback()  // Default fallback
        }
    }
}

/*
 * Picks one relative-time phrase for an elapsed interval by testing its units in a fixed order,
 * where the first match wins, then formats it through a plural resource, a plain string or a
 * fallback.
 */
package app.timeformat

import android.content.Context
import app.time2.TimeIntervals
import format.AppStrings
import format.PluralStrings
import strings.DefaultStrings

class DefaultTimeFormatter : RelativeTimeFormatter() {
    override fun formatElapsed(context: Context, elapsedIntervals: TimeIntervals): String {
        return when {
            isZero(elapsedIntervals.minutes()) -> context.getString(AppStrings.date_just_now)
            // Reached only with nonzero minutes, so zero hours formats the minutes count; for
            // example, minutes 5 with hours 0 gives the plural minutes string with 5.
            isUnset(elapsedIntervals.hours())  ->
                formatPlural(
                    context, PluralStrings.elapsed_minutes, elapsedIntervals.minutes())
            isPositiveThenZero(elapsedIntervals.hours(), elapsedIntervals.days()) ->
                formatPlural(
                    context, PluralStrings.elapsed_hours, elapsedIntervals.hours())
            // Matches either days above zero with zero weeks or weeks above zero with zero months,
            // and both cases print the days value.
            isSecondZeroAfterPositive(elapsedIntervals.days(), elapsedIntervals.weeks()) ||
                    isThirdZeroAfterPositive(elapsedIntervals.weeks(),
                        elapsedIntervals.months()) ->
                formatPlural(
                    context, PluralStrings.elapsed_days, elapsedIntervals.days())
            isPositive(elapsedIntervals.months()) ->
                formatPlural(
                    context, PluralStrings.elapsed_months, elapsedIntervals.months())
            else ->
                DefaultStrings.fallback()  // Default fallback
        }
    }
}

package format

import android.content.Context
import strings.emptyString
import java.util.Locale

/**
 * Output always uses '.' as the decimal mark, whatever the device locale.
 */
object NumberFormatter {

    /**
     * Форматирует число с точкой в качестве десятичного разделителя
     * и дополняет дробную часть нулями до decimalPlaces знаков.
     */
    fun formatDecimal(value: Float, decimalPlaces: Int = 1): String {
        // Whole values are formatted with no fraction, and padding then adds it back. For example,
        // 5f gives "5" and then "5.0", while 2.25f with 1 place gives "2,3" and then "2.3".
        val pattern = if (value % 1 == 0f) "%,.0f" else "%,.${decimalPlaces}f"
        // The Russian locale puts a comma before the fraction, and the next line turns it into a
        // dot. Its thousands separator is not a comma, so it stays.
        val formatted = String.format(Locale("ru", "RU"), pattern, value)
        return formatted.toDotDecimal().padDecimalPlaces(decimalPlaces)
    }

    /**
     * До 1000 — как formatDecimal, от 1000 — сокращённо через formatShortCount.
     */
    fun formatCompact(context: Context?, value: Float): String {
        if (context == null) {
            return emptyString()
        }

        // From 1000 up the value is truncated to Int. For example, 1999.9f becomes 1999 and then
        // "1.9" thousands.
        return if (value >= 1000) {
            value.toInt().formatShortCount(context)
        } else {
            value.formatDecimal()
        }
    }

    /**
     * Форматирует число сокращённо: тысячи и миллионы через строковые ресурсы.
     */
    fun formatShortCount(context: Context?, count: Int): String {
        if (context == null) {
            return emptyString()
        }

        return when {
            // Millions are checked first so that values of 1,000,000 or more never reach the
            // thousands branch.
            count >= 1_000_000 -> context.getString(
                R.string.count_millions,
                formatRounded(count, 1_000_000f)
            )
            count >= 1000 -> context.getString(R.string.count_thousands, formatRounded(count, 1000f))
            else -> count.toString()
        }
    }

    /**
     * Форматирует число сокращённо до placesCount десятичных знаков.
     */
    fun formatShortCountWithPlaces(context: Context?, count: Int, placesCount: Int): String {
        if (context == null) {
            return emptyString()
        }

        return when {
            count >= 1_000_000 -> context.getString(
                R.string.count_millions,
                formatRoundedWithPlaces(count, 1_000_000f, placesCount)
            )
            count >= 1000 -> context.getString(
                R.string.count_thousands,
                formatRoundedWithPlaces(count, 1000f, placesCount)
            )

            else -> count.toString()
        }
    }

    /**
     * Форматирует число: до 1000 — как есть с placesCount десятичных знаков,
     * от 1000 — сокращённо с placesCount десятичных знаков
     */
    fun formatCompactWithPlaces(context: Context?, value: Float, placesCount: Int): String {
        if (context == null) {
            return emptyString()
        }

        return if (value >= 1000) {
            value.toInt().formatShortCountWithPlaces(context, placesCount)
        } else {
            value.formatDecimal(placesCount)
        }
    }

    /**
     * Форматирует число с разделителями тысяч, заменяя запятые пробелами.
     */
    fun formatThousands(value: Int): String {
        // This uses the default locale. Where grouping uses commas, 1234567 gives "1,234,567" and
        // then "1 234 567".
        return String.format("%,d", value).toSpaceThousands()
    }

    /**
     * Делит на divisor: если результат кратен 10 — без дробной части, иначе с 1 знаком.
     */
    private fun formatRounded(value: Int, divisor: Float): String {
        // Float division. For example, 1500 / 1000f is 1.5 and gives "1.5", and 2000 / 1000f is
        // 2.0 and gives "2.0".
        val result = value / divisor
        // Only multiples of 10 drop the fraction. For example, 10000 / 1000f is 10 and gives "10".
        return if (result % 10 == 0f) {
            // String.format uses the default locale, so a comma decimal mark is turned into a dot.
            String.format("%.0f", result).toDotDecimal()
        } else {
            String.format("%.1f", result).toDotDecimal()
        }
    }

    /**
     * Делит на divisor: если результат кратен 10 — без дробной части, иначе с placesCount знаками.
     */
    private fun formatRoundedWithPlaces(value: Int, divisor: Float, placesCount: Int): String {
        val result = value / divisor
        // The same rule as formatRounded, except that placesCount sets the number of fraction
        // digits.
        return if (result % 10 == 0f) {
            String.format("%.0f", result).toDotDecimal()
        } else {
            String.format("%.${placesCount}f", result).toDotDecimal()
        }
    }
}

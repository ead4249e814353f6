package format

import android.content.Context

/**
 * This changes every comma, so it must only be applied to strings whose commas are decimal marks.
 */
fun String.toDotDecimal() = replaceCommaWithDot()

/**
 * Any comma becomes a plain space, including a comma used as a decimal mark.
 */
fun String.toSpaceThousands() = replaceCommaWithSpace()

fun String.padDecimalPlaces(placesCount: Int) = padWithZeros(placesCount)

fun Float.formatDecimal(decimalPlaces: Int = 1) =
    NumberFormatter.formatDecimal(this, decimalPlaces)

fun Float.formatCompact(context: Context?) =
    NumberFormatter.formatCompact(context, this)

infix fun Int.formatShortCount(context: Context?) =
    NumberFormatter.formatShortCount(context, this)

fun Int.formatShortCountWithPlaces(context: Context?, placesCount: Int) =
    NumberFormatter.formatShortCountWithPlaces(context, this, placesCount)

private fun String.replaceCommaWithDot(): String {
    return replace(',', '.')
}

private fun String.replaceCommaWithSpace(): String {
    return replace(',', ' ')
}

// Дополняет дробную часть нулями до placesCount знаков
private fun String.padWithZeros(placesCount: Int): String {
    return if (this.contains(".")) {
        // The fraction is the text after the first dot. It is expected to have at most placesCount
        // digits, because repeat throws on a negative count.
        val decimalPart = this.split(".")[1]
        val remainingPlaces = placesCount - decimalPart.length
        this + "0".repeat(remainingPlaces)
    } else {
        // A string with no dot gets a dot and placesCount zeros when placesCount is positive.
        // For example, "5" with 2 places gives "5.00".
        if (placesCount > 0) this + ".${"0".repeat(placesCount)}" else this
    }
}

package util

/**
 * Whether [value] has no fraction part.
 */
fun isWholeNumber(value: Number): Boolean = value.toDouble() % 1.0 == 0.0

/**
 * [input] cut to a decimal number of at most [maxInteger] digits before the point and
 * [maxFraction] after it: characters other than digits and the first point (a comma counts as one)
 * are dropped.
 */
fun limitDecimalInput(input: String, maxInteger: Int, maxFraction: Int): String {
    val text = input.replace(',', '.').filter { it.isDigit() || it == '.' }
    val point = text.indexOf('.')
    if (point < 0) return text.take(maxInteger)
    val fraction = text.substring(point + 1).replace(".", "")
    return text.substring(0, point).take(maxInteger) + "." + fraction.take(maxFraction)
}

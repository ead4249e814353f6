package media

/**
 * The text as a decimal amount: a comma counts as the decimal point, only digits and the first
 * point stay. Normalized text comes back unchanged, e.g. "1,5" gives "1.5" and "1.5" stays "1.5".
 */
fun CharSequence.normalizeDecimal(): String {
    val out = StringBuilder()
    var point = false
    for (c in this) {
        when {
            c.isDigit() -> out.append(c)
            (c == '.' || c == ',') && !point -> {
                point = true
                out.append('.')
            }
        }
    }
    return out.toString()
}

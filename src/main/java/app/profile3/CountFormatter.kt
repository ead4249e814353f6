/*
 * Turns a count into a short label: "0" for non-positive, the plain number below 1000, then
 * thousands or millions with one decimal and a k or m suffix.
 */
package app.profile3

import app.mapper.Mapping

class CountFormatter : Mapping.Mapper<Int, String> {
    override fun map(count: Int): String {
        return formatCount(count)

    }

    fun formatCount(count: Int): String {
        return when {
            count <= 0 -> "0"
            count < 1000 -> count.toString()
            // Integer division truncates first: 1234 / 100 = 12, then 12 / 10.0f = 1.2, which
            // gives "1.2k".
            count < 1_000_000 -> "${(count / 100 / 10.0f).roundToOneDecimal()}k"
            else -> "${(count / 100_000 / 10.0f).roundToOneDecimal()}m"
        }
    }

    private fun Float.roundToOneDecimal(): Float {
        val multiplied = (this + 0.005f) * 10
        return multiplied.toInt() / 10.0f
    }
}

/*
 * Turns counts into display text. Counts of zero or less give the zero text, 1000 and up give a
 * thousands string resource, and other counts print as plain digits. The shared formats use space
 * grouping and a dot as the decimal separator.
 */
package app.view

import android.content.Context
import app.common.zero
import format.StringRes
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object CountFormatter {
    val groupedFormat = DecimalFormat("###,###")
    val decimalFormat = DecimalFormat("#.#")
    private val shortFormat = DecimalFormat("###.#")

    init {
        groupedFormat
            .decimalFormatSymbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
        }
        decimalFormat.decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
    }

    fun format(context: Context, count: Int): String {
        return if (count <= 0) {
            zero()
        } else if (count >= 1000) {
            // Integer division drops the remainder, so 1000 and 1999 both pass 1.
            context.getString(StringRes.count_thousands, count / 1000)
        } else {
            count.toString()
        }
    }
}

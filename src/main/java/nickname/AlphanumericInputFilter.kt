package nickname

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class AlphanumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Same filtering as the nickname filter, but the underscore is rejected too.
        val filteredString = StringBuilder(end - start)

        var keepOriginal = true
        // Example: typing "ab-1" keeps "ab1"; because one char was dropped, the result replaces
        // the input instead of returning null.
        for (index in start until end) {
            val char = source[index]
            if (isAllowedChar(char)) {
                filteredString.append(char)
            } else {
                keepOriginal = false
            }
        }

        return when {
            // If all characters are allowed, keep the original sequence
            keepOriginal -> null
            // Try to keep any spans applied to the original sequence
            source is Spanned -> {
                val sp = SpannableString(filteredString)
                TextUtils.copySpansFrom(source, start, filteredString.length, null, sp, 0)
                sp
            }
            // Do the best we can with non-Spanned input
            else -> filteredString
        }
    }

    private fun isAllowedChar(char: Char): Boolean {
        // ASCII letters and any char for which isDigit is true.
        return char in 'a'..'z' || char in 'A'..'Z' || char.isDigit()
    }
}

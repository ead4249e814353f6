package nickname

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class NicknameInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null tells the framework to accept the typed chunk unchanged; any returned
        // sequence replaces source[start, end) in the field.
        val filteredString = StringBuilder(end - start)

        var keepOriginal = true
        // Only chars in start until end are new input; dest and dstart..dend describe existing
        // text and are not checked.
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
        // Only ASCII letters pass the letter checks, so accented or Cyrillic letters are dropped;
        // isDigit also accepts non-ASCII digits.
        return char in 'a'..'z' || char in 'A'..'Z' || char.isDigit() || char.toString() == "_"
    }
}

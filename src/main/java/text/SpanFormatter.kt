package text

import android.text.SpannableStringBuilder

/**
 * A markdown rule that applies its spans to a text; the key names the rule.
 */
interface SpanFormatter {
    fun applySpans(source: SpannableStringBuilder): SpannableStringBuilder

    fun getKey(): String
}

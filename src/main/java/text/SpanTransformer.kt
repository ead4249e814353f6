/*
 * Rewrites a SpannableStringBuilder and returns the result, identified by a string key.
 */
package text

import android.text.SpannableStringBuilder

interface SpanTransformer {
    val key : String
    fun transform(text: SpannableStringBuilder): SpannableStringBuilder
}

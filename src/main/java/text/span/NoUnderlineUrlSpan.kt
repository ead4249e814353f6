/*
 * URL span that keeps URLSpan's drawing state except that it never underlines the text.
 */
package text.span

import android.text.TextPaint
import android.text.style.URLSpan

open class NoUnderlineUrlSpan(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

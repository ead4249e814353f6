/*
 * Prepares markup text for display: normalize it, strip tags, then build spanned text.
 */
package app.feed.render

import app.view.normalize
import app.view.stripTags
import app.view.toSpanned

class HtmlTextFormatter {

    fun format(input: String): CharSequence = input
            .normalize()
            .stripTags()
            .toSpanned()
}

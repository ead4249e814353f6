/*
 * Links "b/" paths and "@" mentions in a TextView through the given Linkifier, using the mention
 * link color resource and a bold typeface.
 */
package app.view

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import strings.emptyString
import format.ColorRes
import java.util.regex.Pattern

object LinkifyHelper {
    // Matches "b/name" paths and "@name" mentions
    private val LINK_PATTERN = Pattern.compile("[b][/][\\w-]{3,30}|[@][\\w-]{3,30}\\b")
    private val linkColorRes = ColorRes.mention_link
    private val boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

    private fun getLinkColor(context: Context) = ContextCompat.getColor(context, linkColorRes)

    fun linkify(linkifier: Linkifier, textView: TextView, context: Context) {
        linkifier.linkify(textView, LINK_PATTERN, emptyString(), getLinkColor(context), boldTypeface)
    }
}

package app.view

import android.util.Patterns

/**
 * Tells whether a text is a web link (the post editor's link post check).
 */
object UrlValidator {
    fun isValid(url: String?): Boolean = url != null && Patterns.WEB_URL.matcher(url).matches()
}

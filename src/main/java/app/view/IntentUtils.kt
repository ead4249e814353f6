/*
 * Returns the first URI path segment containing six consecutive word characters, otherwise empty.
 */
package app.view

import android.content.Intent

private val PATTERN_6_CHAR = Regex("[\\w]{6}")
val Intent.codeSegment: String
    get() = data?.pathSegments?.firstOrNull {
        PATTERN_6_CHAR.containsMatchIn(it)
    } ?: ""

package app.view

import android.text.SpannedString

/**
 * Unifies the line breaks of a post text: Windows and old Mac breaks become "\n".
 */
fun String.normalize(): String = replace("\r\n", "\n").replace('\r', '\n')

/**
 * Removes markup tags, keeping the text between them.
 */
fun String.stripTags(): String = replace(Regex("<[^>]*>"), "")

/**
 * The text as an immutable styled text for the text views.
 */
fun String.toSpanned(): CharSequence = SpannedString(this)

package app.media

/**
 * This string followed by [other].
 */
fun String.concat(other: String): String = this + other

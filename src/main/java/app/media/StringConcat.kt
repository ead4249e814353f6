package app.media

/**
 * This string followed by [other].
 */
infix fun String.concat(other: String): String = this + other

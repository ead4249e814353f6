package app.common

/**
 * The text shown for a count of zero or less.
 */
fun zero(): String = "0"

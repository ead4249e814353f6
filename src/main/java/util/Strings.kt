package util

/**
 * The empty string, for values that are absent but must not be null.
 */
const val EMPTY_STRING = ""

package strings

/**
 * The empty string, for text fields the server left out.
 */
fun emptyString(): String = DefaultStrings.empty()

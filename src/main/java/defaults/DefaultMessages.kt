package defaults

/**
 * Text shown until a screen has its own (an empty title).
 */
fun defaultMessage(): String = ""

package app.media

/**
 * 1 for true, 0 for false, as analytics parameters carry flags.
 */
fun Boolean.booleanToInt(): Int = if (this) 1 else 0

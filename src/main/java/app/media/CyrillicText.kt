package app.media

/**
 * True when any character belongs to the Cyrillic Unicode block.
 */
fun String.containsCyrillic(): Boolean = any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC }

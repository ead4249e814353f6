package app.media

/** The part of a file name after its last dot (its extension), or the name itself when it has none. */
fun afterLastDot(name: String): String = name.substringAfterLast('.')

/** The file name with its dots taken out, as a base for a new file's name. */
fun replaceDots(name: String): String = name.replace(".", "")

package defaults

/**
 * Default texts that mean "nothing entered yet".
 */
object DefaultStrings {
    const val defaultQuery: String = ""

    /** The image shown for media that has no file or address yet: none. */
    fun defaultImageUrl(): String = ""
}

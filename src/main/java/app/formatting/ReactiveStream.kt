package app.formatting

/**
 * Turns the raw name of a cache entry into its file name.
 */
interface ReactiveStream {
    fun format(rawName: String): String
}

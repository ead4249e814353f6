package transform

/**
 * Transformations an image request can apply.
 */
object Transformations {

    /**
     * Which corners of an image a rounded-corners transformation rounds.
     */
    enum class Corners {
        ALL
    }
}

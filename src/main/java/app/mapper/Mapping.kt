package app.mapper

/**
 * Mappers of one value type to another.
 */
object Mapping {

    /**
     * Maps a value of type [I] to a value of type [O].
     */
    interface Mapper<I, O> {
        fun map(input: I): O
    }
}

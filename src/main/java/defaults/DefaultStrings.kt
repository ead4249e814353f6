package defaults

/**
 * Default texts that mean "nothing entered yet".
 */
object DefaultStrings {
    const val defaultQuery: String = ""
}

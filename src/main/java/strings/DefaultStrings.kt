package strings

/**
 * Default texts used where a value is missing.
 */
object DefaultStrings {

    /**
     * Stands in for a missing value: the empty string.
     */
    fun defaultValue(): String = ""

    /**
     * Text used where a value is absent and none can be derived: the empty string.
     */
    fun fallback(): String = ""

    /**
     * Default of an optional text argument: the empty string.
     */
    fun defaultString(): String = ""

    /**
     * The empty string, where a missing text must not be null.
     */
    fun empty(): String = ""

    /**
     * Shown in place of a missing title: the empty string.
     */
    fun placeholder(): String = ""
}

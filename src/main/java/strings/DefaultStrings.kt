package strings

/**
 * Default texts used where a value is missing.
 */
object DefaultStrings {
    
    fun defaultText(): String = ""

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
     * The deposit address shown until the user's own address has loaded: none.
     */
    const val ethAddress = ""

    /** The label of a dragged editor item's clip: none. */
    const val dragLabel = ""

    /**
     * A cleared text value: the empty string.
     */
    fun value(): String = ""

    /**
     * Shown in place of a missing title: the empty string.
     */
    fun placeholder(): String = ""

    /**
     * Put after each character of a referral code shown spaced out; the trailing one is trimmed.
     */
    fun codeCharSuffix(): String = " "

    /**
     * Put between the characters of a referral code shown spaced out (the suffix already spaces
     * them).
     */
    fun codeSeparator(): String = ""

    /**
     * Put between the parts of a duration, e.g. days and hours.
     */
    fun separator(): String = " "

    /**
     * Put before the linked post title that ends a notification's text.
     */
    fun prefix(): String = " "

    /**
     * Shown for a post count of one (or none) in the followed-users notifications.
     */
    fun singleCount(): String = "1"

    /**
     * Link of a page not known yet: the empty string.
     */
    fun defaultUrl(): String = ""

    const val defaultAvatarUrl = ""

    /** The break between two paragraphs joined into one. */
    fun lineSeparator(): String = "\n"

    /**
     * The toolbar title shown until the screen's own title is known: empty.
     */
    fun defaultTitle(): String = ""

    /**
     * Sharing path of the post pager before a page has named its own: the empty string.
     */
    fun defaultPath(): String = ""
}

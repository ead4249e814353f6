package app.view

/**
 * Prepares the joined paragraphs of a text post for display.
 */
object TextPreprocessor {

    /**
     * Leading and trailing blank lines and spaces are dropped.
     */
    fun process(text: String): String = text.trim()
}

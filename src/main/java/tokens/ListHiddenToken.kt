package tokens

/**
 * Marks the load states during which a screen's list is hidden behind its placeholder.
 */
interface ListHiddenToken

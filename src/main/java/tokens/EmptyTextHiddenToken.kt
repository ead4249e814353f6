package tokens

/**
 * Marks the load states during which a screen's empty-list text is hidden.
 */
interface EmptyTextHiddenToken

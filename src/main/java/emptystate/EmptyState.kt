package emptystate

/**
 * What an empty or failed list shows: its icon ([state], a drawable) and its [message] (a string).
 */
data class EmptyState(val state: Int, val message: Int)

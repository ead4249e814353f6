package runtime

/**
 * Declares a member-less internal singleton, equal only to itself.
 */
internal object EmptyHolder

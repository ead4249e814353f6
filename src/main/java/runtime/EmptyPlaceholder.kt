package runtime

/**
 * An internal singleton with no state, usable as an identity-only marker.
 */
internal object EmptyPlaceholder

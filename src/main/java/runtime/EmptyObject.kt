package runtime

/**
 * Another member-less internal singleton, a separate object from the others.
 */
internal object EmptyObject

/*
 * Immutable Float wrapper; not a data class, so equality compares references.
 */
package app.state2

class Dimension(val value: Float)

/*
 * Defines a flag that exposes its single mask value as a Long.
 */
package app.flags

interface BitFlag {
    val bit: Long
}

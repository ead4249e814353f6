/*
 * Tests whether a mask contains every bit of a flag.
 */
package app.flags

/**
 * A zero mask is always false. Zero flag bits are false for a positive mask. Otherwise all of the
 * flag's bits must be set: with bits 5 (101), flag 4 is true and flag 2 is false.
 */
fun <T : BitFlag> BitMask.has(which: T): Boolean = bits != 0L &&
        (bits > 0L && which.bit == 0L).not() &&
        ((bits and which.bit) == which.bit)

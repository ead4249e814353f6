/*
 * Wraps a raw Long of combined flag bits.
 */
package app.flags

class BitMask(val bits: Long)

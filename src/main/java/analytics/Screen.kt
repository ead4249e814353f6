/*
 * Sealed root of the screen keys, so trackScreen can dispatch on subtypes with when.
 */
package analytics

sealed class Screen

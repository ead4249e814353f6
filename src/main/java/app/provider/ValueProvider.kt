/*
 * Supplies a value of some Rateable type on each provide call.
 */
package app.provider

import app.reaction.Rateable

interface ValueProvider<T : Rateable> {
    fun provide(): T
}

/*
 * Serializable holder of two ints that has no accessors for them.
 */
package app.model2

import java.io.Serializable

class IntPair(private val first: Int, private val second: Int) : Serializable

/*
 * Wraps two Ints, readable only through getFirst and getSecond.
 */
package app.tab

class IntPair(private val first: Int, private val second: Int) {
    fun getFirst() = first
    fun getSecond() = second
}

/*
 * A mutable integer counter that accumulates signed deltas through add.
 */
package counter

data class DeltaCounter(var count: Int = 0) {
    fun add(delta: Int) {
        count += delta
    }
}

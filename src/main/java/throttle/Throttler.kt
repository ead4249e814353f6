/*
 * Blocking throttle contract; RequestThrottler implements it by sleeping the calling thread.
 */
package throttle

interface Throttler {
    @Throws(InterruptedException::class)
    fun throttle(count: Int, interval: Long)
}

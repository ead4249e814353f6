/*
 * Lets threads block until another thread signals. await parks the caller on one shared condition,
 * and signal wakes every waiter. A signal sent while no thread waits is not remembered, and an
 * interrupt ends the wait silently.
 */
package sync

import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object ConditionSignal {
    private val lock: ReentrantLock = ReentrantLock()
    private val condition: Condition = lock.newCondition()

    fun await() {
        try {
            lock.withLock {
                // await releases the lock while the thread is parked, so signal can take the lock
                // and wake the waiters.
                condition.await()
            }
        } catch (ignore: InterruptedException) {
            // an interrupted wait simply returns
        }

    }

    fun signal() {
        lock.withLock {
            condition.signalAll()
        }
    }
}

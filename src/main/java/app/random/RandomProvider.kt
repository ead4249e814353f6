package app.random

import java.util.Random

class RandomProvider() : RandomSourceBase() {
    // Each thread gets its own Random instance
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    /**
     * Returns the calling thread's Random, created on that thread's first access.
     */
    override val random: Random
        get() = implStorage.get()

}

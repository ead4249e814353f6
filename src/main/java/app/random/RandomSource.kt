package app.random

import java.io.Serializable
import platform.PlatformServices

abstract class RandomSource {

    abstract fun nextInt(): Int

    /**
     * The companion doubles as the default source and delegates to the platform default random.
     */
    companion object DefaultRandomSource : RandomSource(), Serializable {
        private val defaultInstance: RandomSource = PlatformServices.instance.defaultRandom()

        // Serialized in place of the default instance, resolves back to it on deserialization
        private object SerializedDefault : Serializable {
            private fun readResolve(): Any = RandomSource
        }

        /**
         * Keeps the singleton through serialization: SerializedDefault is written, and its
         * readResolve returns this companion.
         */
        private fun writeReplace(): Any = SerializedDefault

        override fun nextInt(): Int = defaultInstance.nextInt()
    }
}

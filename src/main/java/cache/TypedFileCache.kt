/*
 * Overrides only the byte encoding: Gson JSON replaces Java serialization, so values need not be
 * Serializable but are decoded as the given class.
 */
package cache

import app.formatting.ReactiveStream
import com.google.gson.Gson
import storage.CacheConfig

/**
 * [FileCache] that stores its values as JSON of [type].
 */
open class TypedFileCache<T>(
    config: CacheConfig,
    namingProcessor: ReactiveStream,
    private val type: Class<T>
) : FileCache<T>(config, namingProcessor) {

    private val gson = Gson()

    override fun encode(value: T): ByteArray = gson.toJson(value).toByteArray()

    /**
     * Both directions use UTF-8, Kotlin's default charset.
     */
    override fun decode(bytes: ByteArray): T = gson.fromJson(String(bytes), type)
}

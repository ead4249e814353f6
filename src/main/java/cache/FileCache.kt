package cache

import app.formatting.ReactiveStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import storage.CacheConfig

/**
 * Keeps values as files, one per entry, in the folder of its [CacheConfig]; the file name of an
 * entry is its raw name run through [namingProcessor]. Values are written with Java serialization,
 * so they must be Serializable. Past the config's file limit the oldest files are dropped.
 */
open class FileCache<T>(
    private val config: CacheConfig,
    private val namingProcessor: ReactiveStream
) {

    private val dir = File(config.cacheDir, config.key)

    /**
     * Returns null when nothing has been written under [rawName].
     */
    fun read(rawName: String): T? {
        val file = fileOf(rawName)
        if (!file.exists()) return null
        return decode(file.readBytes())
    }

    fun write(rawName: String, value: T) {
        dir.mkdirs()
        fileOf(rawName).writeBytes(encode(value))
        val files = dir.listFiles().orEmpty().sortedBy { it.lastModified() }
        files.take(maxOf(files.size - config.maxFilesCount, 0)).forEach { it.delete() }
    }

    fun clear() {
        dir.deleteRecursively()
    }

    protected open fun encode(value: T): ByteArray {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return bytes.toByteArray()
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun decode(bytes: ByteArray): T =
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T }

    private fun fileOf(rawName: String) = File(dir, namingProcessor.format(rawName))
}

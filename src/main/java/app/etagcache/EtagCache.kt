/*
 * Keeps string key-value pairs in a Properties file under the given directory. The file is loaded
 * once at construction and rewritten in full on every put or clear, and the synchronized methods
 * serialize access to the map and the file.
 */
package app.etagcache

import java.io.File
import java.util.Properties

/**
 * File cache of the ETags the server sent, one entry per request URL, kept in [cacheDir].
 */
class EtagCache(cacheDir: String) {

    private val file = File(cacheDir, FILE_NAME)
    private val entries = Properties()

    init {
        if (file.exists()) {
            file.inputStream().use { entries.load(it) }
        }
    }

    @Synchronized
    fun get(key: String): String? = entries.getProperty(key)

    @Synchronized
    fun put(key: String, value: String) {
        entries.setProperty(key, value)
        save()
    }

    @Synchronized
    fun clear() {
        entries.clear()
        save()
    }

    /**
     * Creates the directory if it is missing, then replaces the whole file with the current
     * entries.
     */
    private fun save() {
        file.parentFile?.mkdirs()
        file.outputStream().use { entries.store(it, null) }
    }

    companion object {
        private const val FILE_NAME = "etag_cache"
    }
}

package app.cache

import java.io.File

/**
 * The responses of one cache key, one file per request URL, in [dir].
 */
class SimpleCache(private val dir: File) {

    fun get(url: String): String? = fileOf(url).takeIf { it.exists() }?.readText()

    fun put(url: String, body: String) {
        dir.mkdirs()
        fileOf(url).writeText(body)
    }

    fun clear() {
        dir.deleteRecursively()
    }

    private fun fileOf(url: String) = File(dir, Integer.toHexString(url.hashCode()))
}

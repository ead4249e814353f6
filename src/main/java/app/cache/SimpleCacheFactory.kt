package app.cache

import android.content.Context
import httpcache.CacheConfig
import java.io.File

/**
 * Gives the [SimpleCache] of a cache entry; all of them live under the app's cache folder.
 */
class SimpleCacheFactory(context: Context, private val dispatcher: Dispatcher) {

    private val rootDir = File(context.cacheDir, ROOT_DIR)

    fun create(config: CacheConfig): SimpleCache = SimpleCache(File(rootDir, config.cacheKey))

    /** Drops every cached response, e.g. on logout. */
    fun clear() {
        rootDir.deleteRecursively()
    }

    companion object {
        private const val ROOT_DIR = "simple_cache"
    }
}

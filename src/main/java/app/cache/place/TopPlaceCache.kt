/*
 * Looks up UserTopInfo entries in a file cache named by PrevTopPlaceKeys.key, keyed by the decimal
 * string of an id.
 */
package app.cache.place

import app.userinfo.UserTopInfo
import cache.FileCache
import app.formatting.ReactiveStream
import storage.CacheConfig

class TopPlaceCache(cacheDir: String, namingProcessor: ReactiveStream) :
    FileCache<UserTopInfo>(
        CacheConfig(
            cacheDir,
            PrevTopPlaceKeys.key,
            1
        ), namingProcessor
    ) {

    /**
     * Never returns null: when read gives null, a fresh UserTopInfo() is returned, e.g. an
     * uncached id 42 reads key "42" and gets the default object.
     */
    fun findById(id: Long): UserTopInfo {
        val obj = read(id.toString())
        if (obj != null) {
            return obj
        }
        return UserTopInfo()
    }
}

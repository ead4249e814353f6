/*
 * Reads and writes a single User under the fixed key "self_profile" in a typed file cache, whose
 * name is "self_profile" as well.
 */
package app.cache.place

import cache.TypedFileCache
import app.formatting.ReactiveStream
import storage.CacheConfig
import `is`.mdk.app.domain.user.User

class SelfProfileCache(cacheDir: String, namingProcessor: ReactiveStream) :
    TypedFileCache<User>(
        CacheConfig(cacheDir, "self_profile", 1),
        namingProcessor,
        User::class.java
    ) {

    fun getSelfProfile(): User? {
        return read("self_profile")
    }

    fun saveSelfProfile(user: User?) {
        // A null user is skipped rather than written, so any entry already stored is left
        // untouched.
        if (user == null) return
        write("self_profile", user)
    }
}

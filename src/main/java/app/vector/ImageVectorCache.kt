/*
 * Caches parsed vector entries by theme and resource id through weak references, so an entry can
 * be collected once nothing else holds it. get2 returns null for an entry that is missing or
 * already collected. removeIncompatible drops collected entries and entries whose stored
 * configuration flags need new resources.
 */
package app.vector

import android.content.res.Configuration
import android.content.res.Resources
import java.lang.ref.WeakReference

class ImageVectorCache {
    private val cache: HashMap<Key, WeakReference<ImageVectorEntry>> =
        HashMap<Key, WeakReference<ImageVectorEntry>>()

    public fun get2(key: Key): ImageVectorEntry? {
        val imageVector: WeakReference<ImageVectorEntry>? = cache.get(key)
        return imageVector?.get()
    }

    fun clear() {
        cache.clear()
    }

    fun removeIncompatible(configFlags: Int) {
        val it = cache.entries.iterator()
        // Removing through the iterator lets entries be dropped while walking the map without a
        // ConcurrentModificationException.
        while (it.hasNext()) {
            val value = it.next().value.get()
            if (value == null || Configuration.needNewResources(
                    configFlags,
                    value.configFlags
                )
            ) {
                it.remove()
            }
        }
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        cache.put(key, WeakReference<ImageVectorEntry>(imageVectorEntry))
    }

    data class Key(val theme: Resources.Theme, val id: Int)

    data class ImageVectorEntry(val imageVector: c1.c_2, val configFlags: Int)
}

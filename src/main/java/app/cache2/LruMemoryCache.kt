/*
 * Cache backed by android.util.LruCache, holding at most 200 entries and evicting the least
 * recently used.
 */
package app.cache2

import android.util.LruCache

class LruMemoryCache<K: Any,V: Any>: Cache<K, V> {
	private val cache: LruCache<K, V> = LruCache(200)

	override fun get(key: K): V? = cache.get(key)
	override fun put(key: K, value: V): V? = cache.put(key, value)
}

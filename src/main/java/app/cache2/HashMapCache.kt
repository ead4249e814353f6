/*
 * Unbounded Cache backed by a HashMap; put returns the previous value or null.
 */
package app.cache2

class HashMapCache<K: Any,V: Any>: Cache<K, V>{
	private val map = HashMap<K,V>()

	override fun get(key: K): V? = map[key]
	override fun put(key: K, value: V): V? = map.put(key, value)
}

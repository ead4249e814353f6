/*
 * Minimal key-value cache contract; put returns the value the key held before.
 */
package app.cache2

interface Cache<K,V>{
	fun get(key: K): V?
	fun put(key: K, value: V): V?
}

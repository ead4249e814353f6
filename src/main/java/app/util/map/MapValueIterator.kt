/*
 * Walks a MapBuilder's entries and yields only each value, reading the entry before calling
 * advance.
 */
package app.util.map

class MapValueIterator<K, V>(map: MapBuilder<K, V>, iterator: Iterator<Map.Entry<K, V>>) : MapIterator<K, V>(map, iterator), Iterator<V> {
    override fun next(): V {
        // A null result from nextEntry throws IllegalStateException.
        val entry = nextEntry() ?: throw IllegalStateException()
        advance()
        return entry.value
    }
}

package app.events2

import app.events.Event
import app.transform.EventMapTransformer
import kotlin.reflect.KClass
import nf.l_2

/**
 * A simple, mutable list of streams of events of type [E], built around [eventStream].
 */
open class EventStreamList<E : Event> (val eventStream:l_2<E>):MutableList<l_2<E>>{
    /**
     * Every list operation delegates here. The list starts empty, and eventStream is never one of
     * its elements.
     */
    private val streams = ArrayList<l_2<E>>()

    // --- Helper methods ---

    /**
     * Adds one or more streams to the list.
     */
    fun addStreams(vararg transformations: l_2<out E>) {
        // Under erasure the cast only retypes the list and checks no element. The streams are
        // appended in argument order, duplicates included.
        @Suppress("UNCHECKED_CAST")
        this.addAll(transformations.toList() as List<l_2<E>>)
    }

    /**
     * Maps each event of this stream to a stream of [E] through an [EventMapTransformer].
     * @param mapper The function that maps an event to a stream.
     * @return The derived stream.
     */
    fun <T : Event> l_2<T>.mapStreams(mapper:(T)->l_2<out E>): l_2<out E> {
         return m(EventMapTransformer(mapper))
    }

    /**
     * Takes the events of [eventStream] that are of this type and satisfy [filterCondition].
     * @param filterCondition The filter predicate for the event.
     * @return The filtered stream.
     */
    fun <T : Event> KClass<T>.filterAndMapStreams(
        filterCondition: (T) -> Boolean
    ): l_2<T> {
        // Always starts from eventStream, never from the streams held in this list.
        return eventStream.d0(this.java).H(filterCondition)
    }

    // --- MutableList<l_2<E>> implementation (delegating to streams) ---

    override val size: Int get() = streams.size

    override fun isEmpty(): Boolean = streams.isEmpty()

    override fun contains(element: l_2<E>): Boolean = streams.contains(element)

    override fun containsAll(elements: Collection<l_2<E>>): Boolean = streams.containsAll(elements)

    /**
     * This is the backing ArrayList iterator, so changing the list while iterating throws
     * ConcurrentModificationException.
     */
    override fun iterator(): MutableIterator<l_2<E>> = streams.iterator()

    /**
     * Throws IndexOutOfBoundsException outside 0 until size.
     */
    override fun get(index: Int): l_2<E> = streams[index]

    override fun indexOf(element: l_2<E>): Int = streams.indexOf(element)

    override fun lastIndexOf(element: l_2<E>): Int = streams.lastIndexOf(element)

    // Mutative Operations:

    override fun add(element: l_2<E>): Boolean = streams.add(element)

    /**
     * Removes only the first element equal to element. Later duplicates stay.
     */
    override fun remove(element: l_2<E>): Boolean = streams.remove(element)

    override fun addAll(elements: Collection<l_2<E>>): Boolean = streams.addAll(elements)

    override fun addAll(index: Int, elements: Collection<l_2<E>>): Boolean = streams.addAll(index, elements)

    override fun removeAll(elements: Collection<l_2<E>>): Boolean = streams.removeAll(elements)

    override fun retainAll(elements: Collection<l_2<E>>): Boolean = streams.retainAll(elements)

    override fun clear() = streams.clear()

    override fun set(index: Int, element: l_2<E>): l_2<E> = streams.set(index, element)

    override fun add(index: Int, element: l_2<E>) = streams.add(index, element)

    override fun removeAt(index: Int): l_2<E> = streams.removeAt(index)

    // Iterator Operations:

    override fun listIterator(): MutableListIterator<l_2<E>> = streams.listIterator()

    /**
     * index may equal size, which positions the iterator after the last element.
     */
    override fun listIterator(index: Int): MutableListIterator<l_2<E>> = streams.listIterator(index)

    // SubList Operations:

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<l_2<E>> = streams.subList(fromIndex, toIndex)
}

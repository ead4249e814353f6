/*
 * Specialises StreamTransformer for observable event streams by fixing how transformed outputs are
 * combined.
 */
package stream

import event.Event
import nf.l_2
import streambase.ObservableStreamBase

interface ObservableStream<T : Event, L : List<l_2<T>>> :
    ObservableStreamBase<T>,
    StreamTransformer<T, l_2<T>, l_2<out T>, L> {

    override fun combine(transformations: List<l_2<out T>>): l_2<out T> {
        // The list is spread as varargs into one mergeAll call.
        return mergeAll(*transformations.toTypedArray())
    }
}

package stream

import event.Event
import streambase.StreamTransformerBase

interface StreamTransformer<T : Event, InputStream, OutputStream, TransformList : List<OutputStream>> :
    StreamTransformerBase<T, InputStream, OutputStream> {
    fun transform(input: InputStream): TransformList
    fun combine(list: List<OutputStream>): OutputStream

    // Transforms the input, hands the resulting list to the builder, then combines it.
    fun transformWithBuilder(
        input: InputStream,
        eventStreamBuilder: (TransformList) -> Unit
    ): OutputStream {
        // The builder runs before combine and receives the same list instance that combine then
        // uses.
        val list = transform(input)
        eventStreamBuilder(list)
        return combine(list)
    }

}

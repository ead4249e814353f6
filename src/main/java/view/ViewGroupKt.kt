/*
 * Sequence and iterator over a ViewGroup's children, read live by index.
 */
package view

import android.view.View
import android.view.ViewGroup

/**
 * Each iteration gets a fresh iterator, because childIterator is a getter.
 */
val ViewGroup.children: Sequence<View> get() = object : Sequence<View> {
    override fun iterator(): Iterator<View> = childIterator
}

val ViewGroup.childIterator get() = object : MutableIterator<View> {
    private var index = 0

    override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun hasNext(): Boolean = index < childCount

    override fun remove() {
        // Steps the index back, so next returns the child that shifted into the freed slot.
        removeViewAt(--index)
    }
}

package app.selection

import items.Keyed

private fun <T, E : Keyed<T>> Collection<E>.applyToSingleMatch(
        predicate: (T) -> Boolean,
        action: (E) -> Unit
) {
    filter { predicate(it.getItem()) }
            .also { if (it.size > 1) throw IllegalStateException("было найдено больше одного элемента") }
            .forEach { action(it) }
}

/**
 * Deselects all elements, sets isSelected = false.
 */
fun <T, E> Collection<E>.deselectAll() where E : Keyed<T>, E : Selectable {
    asIterable().forEach { it.setSelected(false) }
}

/**
 * Selects single element, others will be deselected.  @see [deselectAll]
 */
fun <T, E> Collection<E>.selectMatching(predicate: (T) -> Boolean) where E : Keyed<T>, E : Selectable {
    deselectAll()
    applyToSingleMatch(predicate) { it.setSelected(true) }
}

/**
 * Selects single element that matches key, others will be deselected.  @see [deselectAll]
 */
fun <T, E> Collection<E>.selectByKey(key: T) where E : Keyed<T>, E : Selectable {
    selectMatching { item -> item == key }
}

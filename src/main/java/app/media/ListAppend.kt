package app.media

/**
 * Adds [item] when [condition] holds; returns this list for chaining.
 */
fun <T, L : MutableList<T>> L.appendIf(condition: Boolean, item: T): L {
    if (condition) add(item)
    return this
}

/**
 * Adds the item [itemProvider] gives when [condition] holds; the provider runs only then.
 */
fun <T, L : MutableList<T>> L.appendLazyIf(condition: Boolean, itemProvider: () -> T): L {
    if (condition) add(itemProvider())
    return this
}

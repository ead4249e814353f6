/*
 * Holds the mutable measuring state: a first index, packed constraints reset to
 * PackedValue.initial(), and a growing list of measured items.
 */
package lazylist

import unit.PackedValue

internal class LazyListMeasureState(firstIndex: Int) {

    var firstIndex = firstIndex

    var constraints = PackedValue.initial()

    val items: MutableList<LazyListMeasuredItem> = ArrayList()

}

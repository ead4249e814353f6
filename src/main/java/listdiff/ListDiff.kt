package listdiff

import ru.surfstudio.android.easyadapter.ItemList
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.item.BindableItem

/**
 * A copy of the list with a header item put before each item for which [header] gives a text;
 * [header] gets the data of the item before (null at the start or after an item with no data)
 * and of the item itself.
 */
fun ItemList.diff(header: (Any?, Any?) -> String?, headerController: BindableItemController<String, *>): ItemList {
    val result = ItemList.create()
    var previous: Any? = null
    for (item in this) {
        val data = (item as? BindableItem<*>)?.data
        header(previous, data)?.let { result.add(it, headerController) }
        result.add(item)
        previous = data
    }
    return result
}

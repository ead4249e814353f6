/*
 * A base adapter for items wrapped in ItemControllerHolder. Binding is delegated to the
 * controller, and each id is the wrapped value's hashCode as a string, so equal values share an id
 * and null yields "0".
 */
package listadapter

import adapter.BaseAdapter
import itemcontroller.ItemControllerHolder
import viewholder.ItemController

abstract class ItemControllerHeader<T, H : ItemController<T>> : BaseAdapter<H, ItemControllerHolder<T, H>>() {

    fun bindHolder(holder: H, o: T) {
        holder.bind(o)
    }

    override fun bind(holder: H, item: ItemControllerHolder<T, H>) {
        bindHolder(holder, item.item)
    }

    fun getItemKey(o: T?): String = o.hashCode().toString()

    override fun getId(item: ItemControllerHolder<T, H>): String = getItemKey(item.item)
}

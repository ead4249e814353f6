package app.adapter

import controller.StaticController
import items.EmptyItem
import ru.surfstudio.android.easyadapter.ItemList
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder

/**
 * Item list built in one chain, where entries can also be added on a condition: a data entry, a
 * whole collection, or an entry without data shown by a [StaticController].
 */
class AdapterItemList : ItemList() {

    override fun <T> addIf(condition: Boolean, data: T, controller: BindableItemController<T, *>): AdapterItemList {
        super.addIf(condition, data, controller)
        return this
    }

    override fun <T> addAll(data: Collection<T>, controller: BindableItemController<T, *>): AdapterItemList {
        super.addAll(data, controller)
        return this
    }

    override fun <T> addAllIf(condition: Boolean, data: Collection<T>, controller: BindableItemController<T, *>): AdapterItemList =
        if (condition) addAll(data, controller) else this

    fun <H : BaseViewHolder> addControllerIf(condition: Boolean, controller: StaticController<H>): AdapterItemList {
        if (condition) add(EmptyItem(controller))
        return this
    }

    companion object {
        @JvmStatic
        fun create(): AdapterItemList = AdapterItemList()
    }
}

/*
 * Subclasses easyadapter's ItemList so that each add call returns ListItemsModel and calls can be
 * chained. Every method appends through the inherited list methods and returns this via apply.
 * builder() and create() start an empty list.
 */
package app.share

import ru.surfstudio.android.easyadapter.ItemList
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.controller.NoDataItemController

/**
 * A list's rows, built in order: the easyadapter item list under the builder names the screens use.
 */
class ListItemsModel : ItemList() {

    /**
     * This override only narrows the return type; super.add does the work.
     */
    override fun add(controller: NoDataItemController<*>): ListItemsModel = apply { super.add(controller) }

    override fun <T> addIf(condition: Boolean, data: T, controller: BindableItemController<T, *>): ListItemsModel =
        apply { super.addIf(condition, data, controller) }

    /**
     * addItems, addCandidates and create(data, controller) all go through addAll and differ only
     * in name.
     */
    fun <T> addItems(data: Collection<T>, controller: BindableItemController<T, *>): ListItemsModel =
        apply { addAll(data, controller) }

    /**
     * This calls this class's add(item, controller), so a header is an ordinary data row with the
     * given controller.
     */
    fun <T> addHeader(title: T, controller: BindableItemController<T, *>): ListItemsModel = apply { add(title, controller) }

    /**
     * This uses the inherited addIf that takes only a controller, for rows with no data.
     */
    fun addIfTrue(condition: Boolean, controller: NoDataItemController<*>): ListItemsModel =
        apply { addIf(condition, controller) }

    companion object {
        /**
         * builder() and create() both return a new empty list, and no state is shared between
         * calls.
         */
        fun builder(): ListItemsModel = ListItemsModel()

        fun create(): ListItemsModel = ListItemsModel()

        /**
         * The controller is nullable here, unlike in the other methods, and it is passed to addAll
         * as it is.
         */
        fun <T> create(data: Collection<T>, controller: BindableItemController<T, *>?): ListItemsModel =
            ListItemsModel().apply { addAll(data, controller) }
    }

    override fun <T> add(item: T, action: BindableItemController<T, *>): ListItemsModel = apply { super.add(item, action) }

    fun <T> addCandidates(candidates: Collection<T>, action: BindableItemController<T, *>): ListItemsModel =
        apply { addAll(candidates, action) }
}

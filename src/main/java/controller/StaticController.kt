package controller

import items.EmptyItem
import ru.surfstudio.android.easyadapter.controller.BaseItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder

/**
 * Controller of a list entry without data, such as a banner: its holder sets itself up when
 * created, so binding does nothing. The tag is the entry's identity and content for the list diff.
 */
abstract class StaticController<H : BaseViewHolder> : BaseItemController<H, EmptyItem<H>>() {

    abstract fun getTag(item: EmptyItem<H>?): String

    override fun bindItem(holder: H, item: EmptyItem<H>) {
    }

    override fun itemIdOf(item: EmptyItem<H>): String = getTag(item)

    override fun itemHashOf(item: EmptyItem<H>): String = getTag(item)
}

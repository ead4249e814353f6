package items

import controller.StaticController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder
import ru.surfstudio.android.easyadapter.item.BaseItem

/**
 * List entry that carries no data: its controller shows one fixed view.
 */
class EmptyItem<H : BaseViewHolder>(controller: StaticController<H>) : BaseItem(controller)

package delegates

import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.BindableItemController

/**
 * Title row of a section of the board search list.
 */
class TagDelegate : BindableItemController<String, TextRowHolder>() {
    override fun createViewHolder(parent: ViewGroup) = TextRowHolder(parent)

    override fun getItemId(data: String): String = "TagDelegate$data"
}

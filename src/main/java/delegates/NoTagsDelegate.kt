package delegates

import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.BindableItemController

/**
 * Note row of a section of the board search list that found no board.
 */
class NoTagsDelegate : BindableItemController<String, TextRowHolder>() {
    override fun createViewHolder(parent: ViewGroup) = TextRowHolder(parent)

    override fun getItemId(data: String): String = "NoTagsDelegate$data"
}

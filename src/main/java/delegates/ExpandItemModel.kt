package delegates

import android.view.ViewGroup
import android.widget.Button
import `is`.mdk.app.R
import ru.surfstudio.android.easyadapter.controller.NoDataItemController
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem

/**
 * "Show all" row under a section of the board search list; a tap runs [onExpand]. [second] tells
 * the second section's row from the first's.
 */
class ExpandItemModel(private val second: Boolean = false, private val onExpand: () -> Unit) :
    NoDataItemController<BaseViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(Button(parent.context).apply {
        setText(R.string.search_show_all)
        setOnClickListener { onExpand() }
    })

    override fun getItemId(item: NoDataItem<BaseViewHolder>): String = "ExpandItemModel$second"
}

/*
 * Adds a 1×1 blank row to a staggered-grid list. The view is built in code without a layout file
 * and binds no data.
 */
package app.user.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as NoDataDelegate
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as NoDataViewHolder
import ru.surfstudio.android.easyadapter.item.NoDataItem

class StaggeredGridInvisibleController : NoDataDelegate<NoDataViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): NoDataViewHolder {
        // Full span makes this tiny view take a whole row across every column instead of one
        // column slot.
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(1, 1).apply { isFullSpan = true }
        return NoDataViewHolder(View(parent.context).apply {
            this.layoutParams = layoutParams
        })
    }

    /**
     * The id is a constant, so the list holds this item as a single identity.
     */
    override fun getItemId(holder: NoDataItem<NoDataViewHolder>): String = "StaggeredGridInvisibleItemController"
}

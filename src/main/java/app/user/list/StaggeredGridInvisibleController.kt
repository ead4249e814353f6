package app.user.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import delegate.NoDataDelegate
import holder.NoDataViewHolder
import item.NoDataItem

/**
 * A 1x1 invisible item spanning all columns, with no data bound.
 */
class StaggeredGridInvisibleController : NoDataDelegate<NoDataViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): NoDataViewHolder {
        // Params are created here, so each new view gets its own instance.
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(1, 1).apply { isFullSpan = true }
        return NoDataViewHolder(View(parent.context).apply {
            this.layoutParams = layoutParams
        })
    }

    override fun getControllerName(holder: NoDataItem<NoDataViewHolder>): String = "StaggeredGridInvisibleItemController"
}

/*
 * Shows a search section header whose text is the String bound to it.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import databinding.SearchHeaderBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class SearchHeaderController : BindingDelegate<String, SearchHeaderController.ViewHolder>() {

    inner class ViewHolder(private val binding: SearchHeaderBinding) :
        ItemController<String>(binding.root) {

        /**
         * Only the root view is used; it is cast to TextView, so the layout root must be one.
         */
        private val titleView: TextView = itemView as TextView

        override fun bind(data: String) {
            titleView.text = data
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = SearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The id comes from the text's hashCode, so headers with equal text share an id.
     */
    override fun getItemId(data: String) =
        "${data.hashCode()}SearchHeaderController"
}

/*
 * Shows each section title string as one list row: createViewHolder inflates the title layout, and
 * the holder casts its root view to a TextView and sets the string on every bind.
 */
package app.boards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding5.TitleTextBinding as TextHeaderBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class BoardsHeaderController : BindingDelegate<String, BoardsHeaderController.BoardsHeaderViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): BoardsHeaderViewHolder {
        return BoardsHeaderViewHolder(TextHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemId(data: String): String {
        // The id is built from the string's hash plus a fixed suffix, so two headers with the same
        // title text get the same id.
        return data.hashCode().toString() + "BoardsHeaderController"
    }

    inner class BoardsHeaderViewHolder(binding: TextHeaderBinding) : ItemController<String>(binding.root) {
        private val titleView: TextView = itemView as TextView
        override fun bind(data: String) {
            titleView.text = data
        }
    }
}

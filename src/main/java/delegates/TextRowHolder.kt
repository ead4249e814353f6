package delegates

import android.view.ViewGroup
import android.widget.TextView
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

/**
 * A list row that is one line of text; the search list's headers and notes.
 */
class TextRowHolder(parent: ViewGroup) : BindableViewHolder<String>(TextView(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding / 2, padding, padding / 2)
}) {
    override fun bind(data: String) {
        (itemView as TextView).text = data
    }
}

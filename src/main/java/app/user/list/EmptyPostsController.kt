/*
 * Renders a full-width text row for an empty list state. createViewHolder inflates a text binding.
 * The holder makes itself full-span when it sits in a staggered grid. bind sets the message and
 * then resizes the row from the EmptyStateBundle flags.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding4.TextItemBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import util.DisplayUtils
import app.viewext.setBottomMargin
import app.viewext.setTopMargin

class EmptyPostsController : BindingDelegate<EmptyStateBundle, EmptyPostsController.ViewHolder>() {

    inner class ViewHolder(binding: TextItemBinding) : ItemController<EmptyStateBundle>(binding.root) {

        /**
         * The binding's root is cast to TextView, so the inflated layout's root must be a TextView
         * or creation fails.
         */
        private val textView: TextView = binding.root as TextView

        init {
            // Inflating with the parent and attachToRoot false gives the view layout params from
            // that parent, so in a staggered grid these are
            // StaggeredGridLayoutManager.LayoutParams.
            val layoutParams = itemView.layoutParams

            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
                // The params are reassigned so the change is applied to the view.
                itemView.layoutParams = layoutParams
            }
        }

        private fun updateLayout(layoutView: View, shouldExpandHeight: Boolean, emptyStateBottomMargin: Int) {
            val context = itemView.context
            layoutView.updateLayoutParams<ViewGroup.LayoutParams> {
                // An expanded row fills its parent and has no top margin. Otherwise the row wraps
                // its text and sits 50dp below the item above.
                height = if (shouldExpandHeight) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            val marginTop = if (shouldExpandHeight) {
                0
            } else {
                DisplayUtils.dpToPx(context, 50f)
            }
            layoutView.setTopMargin(marginTop)
            // The bottom margin always comes from the bundle, in whatever unit the caller passes.
            layoutView.setBottomMargin(emptyStateBottomMargin)
        }

        override fun bind(data: EmptyStateBundle) {
            textView.text = data.message
            updateLayout(textView, data.shouldExpand, data.emptyStateBottomMargin)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(data: EmptyStateBundle): String {
        // The id comes from the data class hashCode, so bundles with equal message, flag and
        // margin get the same id.
        return "EmptyPostsController${data.hashCode()}"
    }
}

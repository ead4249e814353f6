/*
 * Shows a full-width text label for a profile section with no content. The message is chosen from
 * the ContentKind that is bound.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.R
import app.content.ContentKind
import app.binding4.TextLabelBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class ProfileEmptyStubController : BindingDelegate<ContentKind, ProfileEmptyStubController.ViewHolder>() {

    inner class ViewHolder(private val binding: TextLabelBinding) :
        ItemController<ContentKind>(binding.root) {

        override fun bind(data: ContentKind) {
            val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
            // In a staggered grid, the label spans all columns instead of taking one cell.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
                itemView.layoutParams = layoutParams
            }
            val textId = when (data) {
                // ROCKETED_POSTS and COMMENTS each map to their own message.
                ContentKind.ROCKETED_POSTS -> R.string.you_have_no_posts_rocketed
                ContentKind.COMMENTS -> R.string.you_dont_have_comments
                else -> 0
            }
            binding.textView.setText(itemView.resources.getString(textId))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = TextLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The id comes from the kind's hashCode, so labels for different kinds get different ids.
     */
    override fun getItemId(data: ContentKind) =
        "${data.hashCode()}ProfileEmptyStubController"
}

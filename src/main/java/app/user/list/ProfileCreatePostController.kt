/*
 * Shows the profile's empty-posts row and is driven by one Boolean. The holder connects its button
 * to the create-post callback once, at creation. bind forces full span in a staggered grid and
 * then chooses the text and whether the button shows. True shows the button under one message;
 * false hides it and shows the other message.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.R
import app.binding4.LinearButtonTextBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class ProfileCreatePostController(
    private val onCreatePostAction: () -> Unit
) : BindingDelegate<Boolean, ProfileCreatePostController.ViewHolder>() {

    inner class ViewHolder(private val binding: LinearButtonTextBinding) :
        ItemController<Boolean>(binding.root) {

        init {
            binding.button.setOnClickListener { onCreatePostAction() }
        }

        private fun updateButton(isButtonNeeded: Boolean) {
            // The flag picks both the message and the button visibility, so the two always change
            // together.
            val textId: Int =
                if (isButtonNeeded) R.string.no_posts_yet else R.string.you_have_no_posts_yet

            binding.textView.text = itemView.resources.getString(textId)

            val newButtonVisibility = if (isButtonNeeded) View.VISIBLE else View.GONE
            binding.button.visibility = newButtonVisibility
        }

        override fun bind(data: Boolean) {
            val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
            // Full span is applied on every bind, not at creation, so the check runs each time the
            // row is bound.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
                itemView.layoutParams = layoutParams
            }
            updateButton(data)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = LinearButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The id does not depend on the Boolean, so switching between true and false keeps the same
     * item identity.
     */
    override fun getItemId(data: Boolean): String = "ProfileEmptyPostsController"
}

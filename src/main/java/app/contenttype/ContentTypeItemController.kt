/*
 * Shows each close-button type as a one-line text row in an EasyAdapter list and passes taps to a
 * callback. Each holder inflates its own text binding. bind sets the label from the type's string
 * resource and attaches a click listener that hands the bound type to onClickAction.
 */
package app.contenttype

import android.view.LayoutInflater
import android.view.ViewGroup
import app.newpost.close.ButtonType as CloseButtonType
import app.screen.TextViewBinding

class ContentTypeItemController(val onClickAction: (CloseButtonType) -> Unit) : ru.surfstudio.android.easyadapter.controller.BindableItemController<CloseButtonType, ContentTypeItemController.ViewHolder>() {

    /**
     * The id is the type's hashCode as a string, so two equal types in one list get the same id.
     */
    override fun getItemId(data: CloseButtonType) = data.hashCode().toString()

    override fun createViewHolder(parent: ViewGroup): ContentTypeItemController.ViewHolder {
        val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: TextViewBinding) : ru.surfstudio.android.easyadapter.holder.BindableViewHolder<CloseButtonType>(binding.root) {

        override fun bind(type: CloseButtonType) {
            binding.text.text = itemView.resources.getString(type.stringResId)
            binding.text.setOnClickListener { onClickAction.invoke(type) }
        }
    }
}

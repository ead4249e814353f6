package app.contenttype

import android.view.LayoutInflater
import android.view.ViewGroup
import app.newpost.close.CloseButtonType
import app.screen.TextViewBinding

class ContentTypeItemController(val onClickAction: (CloseButtonType) -> Unit) : r30.b_2<CloseButtonType, ContentTypeItemController.ViewHolder>() {

    override fun l(data: CloseButtonType) = data.hashCode().toString()

    override fun b(parent: ViewGroup): ContentTypeItemController.ViewHolder {
        val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: TextViewBinding) : x30.b_2<CloseButtonType>(binding.root) {

        override fun a0(type: CloseButtonType) {
            // The label is looked up from the type's string resource on every bind, so it always
            // follows the current resources.
            binding.text.text = itemView.resources.getString(type.stringResId)
            // The listener is replaced on each bind, so a recycled view reports the type it
            // currently shows and not the one it showed before.
            binding.text.setOnClickListener { onClickAction.invoke(type) }
        }
    }
}

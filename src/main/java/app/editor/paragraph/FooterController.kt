package app.editor.paragraph

import android.view.LayoutInflater
import android.view.ViewGroup
import app.screen.ViewOnlyBinding
import controller.SimpleController
import iteminfo.ItemInfo
import viewholder.SimpleViewHolder

class FooterController(private val onClickListener: () -> Unit) :
        SimpleController<FooterController.FooterViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): FooterViewHolder {
        val binding = ViewOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FooterViewHolder(binding)
    }

    /**
     * A fixed key, so only one footer item can exist in the list.
     */
    override fun getItemKey(info: ItemInfo<FooterViewHolder>?): String {
        return "FooterItemController"
    }

    inner class FooterViewHolder(binding: ViewOnlyBinding) : SimpleViewHolder(binding.root) {

        init {
            // Set once when the holder is created, since the footer binds no data.
            itemView.setOnClickListener { onClickListener.invoke() }
        }
    }

}

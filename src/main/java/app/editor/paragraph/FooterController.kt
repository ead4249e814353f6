/*
 * Supplies a data-less footer row for an easyadapter list, in which the whole inflated view is one
 * click target calling the callback passed to the controller.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.ViewGroup
import app.screen.ViewOnlyBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as SimpleController
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemInfo
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as SimpleViewHolder

class FooterController(private val onClickListener: () -> Unit) :
        SimpleController<FooterController.FooterViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): FooterViewHolder {
        val binding = ViewOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FooterViewHolder(binding)
    }

    /**
     * The id is constant, so the adapter sees every footer item as the same item.
     */
    override fun getItemId(info: ItemInfo<FooterViewHolder>?): String {
        return "FooterItemController"
    }

    inner class FooterViewHolder(binding: ViewOnlyBinding) : SimpleViewHolder(binding.root) {

        /**
         * The listener is attached once, when the holder is created, because there is no data to
         * rebind and the callback belongs to the controller, not to an item.
         */
        init {
            itemView.setOnClickListener { onClickListener.invoke() }
        }
    }

}

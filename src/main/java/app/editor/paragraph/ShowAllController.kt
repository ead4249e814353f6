/*
 * Adds a data-less "show all" button row to an easyadapter list. The flag given at construction
 * shows or hides the binding's contentView, and each bind sets the button's click listener to the
 * controller's callback.
 */
package app.editor.paragraph

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.ButtonBarBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as SimpleController
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemInfo
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as SimpleViewHolder

class ShowAllController(
    private val showForeignPadding: Boolean = false,
    private val showAllClickListener: () -> Unit
) : SimpleController<ShowAllController.ShowAllViewHolder>() {

    override fun createViewHolder(parent: ViewGroup?): ShowAllViewHolder {
        val binding = ButtonBarBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ShowAllViewHolder(binding)
    }

    /**
     * A null holder is skipped by the safe call, so nothing is bound.
     */
    override fun bindItem(holder: ShowAllViewHolder?, info: ItemInfo<ShowAllViewHolder>?) {
        holder?.bind()
    }

    inner class ShowAllViewHolder(private val binding: ButtonBarBinding) : SimpleViewHolder(binding.root) {

        fun bind() {
            // The flag is fixed per controller, so every row this controller renders gets the same
            // contentView visibility.
            binding.contentView.visibility = if (showForeignPadding) View.VISIBLE else View.GONE
            // Setting the listener again on each bind replaces the earlier one, so a recycled
            // holder does not add listeners.
            binding.button.setOnClickListener { showAllClickListener.invoke() }
        }
    }

}

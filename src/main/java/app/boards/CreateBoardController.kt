/*
 * Adds one dataless button row to a list and forwards its clicks to the lambda passed in:
 * createViewHolder inflates the button layout, and each holder wires that button to the
 * controller's clickListener in its init block.
 */
package app.boards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding4.ButtonOnlyBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as SimpleController
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemHolder
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ControllerViewHolder

class CreateBoardController(private val clickListener: () -> Unit) :
    SimpleController<CreateBoardController.CreateBoardViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CreateBoardViewHolder {
        val binding = ButtonOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreateBoardViewHolder(binding)
    }

    override fun getItemId(item: ItemHolder<CreateBoardViewHolder>): String {
        // A fixed id keeps this row the same item across list updates.
        return "CreateBoardController"
    }

    inner class CreateBoardViewHolder(binding: ButtonOnlyBinding) : ControllerViewHolder(binding.root) {
        init {
            // Wired once per holder rather than on bind, since the row carries no data that could
            // change the action.
            binding.actionButton.setOnClickListener(this::onCreateClicked)
        }

        private fun onCreateClicked(view: View) {
            clickListener.invoke()
        }
    }
}

/*
 * Renders a header row from a Data value: a title string resource, an optional tooltip icon and an
 * optional owners count. The holder inflates OverlayBinding once. bind() stores the current Data
 * for the icon's click listener.
 */
package board.controller

import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.board.layout.OverlayBinding
import app.ui.TooltipPopup
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class HeaderController : BindingDelegate<HeaderController.Data, HeaderController.HeaderViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OverlayBinding.inflate(inflater, parent, false)
        return HeaderViewHolder(binding)
    }

    override fun getItemId(data: Data): String {
        // The id joins titleRes and tooltipButtonVisible, so titleRes 5 with a hidden icon gives
        // "BoardHeaderItemController5false". The owners fields play no part in it.
        return "BoardHeaderItemController${data.titleRes}${data.tooltipButtonVisible}"
    }

    inner class HeaderViewHolder(private val binding: OverlayBinding) :
        ItemController<Data>(binding.root) {

        /**
         * This is lateinit and set only in bind(), so a click before the first bind would fail.
         */
        private lateinit var data: Data

        init {
            // The listener is set once per holder. It reads whatever Data was bound last, so a
            // reused holder shows the tooltip of its current item.
            binding.iconImage.setOnClickListener {
                TooltipPopup(itemView.context, itemView.resources.getString(data.tooltipTextRes))
                    .show(it)
            }
        }

        override fun bind(data: Data) {
            this.data = data

            binding.valueText.setText(data.titleRes)

            if (data.tooltipButtonVisible) {
                binding.iconImage.visibility = View.VISIBLE
            } else {
                binding.iconImage.visibility = View.GONE
            }

            binding.titleText.text = data.ownersCount.toString()
            // The count text is always set, but it is shown only when ownersVisible is true.
            binding.titleText.isVisible = data.ownersVisible
        }
    }

    private companion object

    data class Data(
        val titleRes: Int,
        val tooltipButtonVisible: Boolean = false,
        val tooltipTextRes: Int = 0,
        val ownersVisible: Boolean = false,
        val ownersCount: Int = 0
    )
}

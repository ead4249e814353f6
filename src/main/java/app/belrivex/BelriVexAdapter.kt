/*
 * Shows a list of selectable topic cards, and each holder gets the select and unselect callbacks,
 * which take the topic id. DiffUtil compares successive lists. When only the selection changed,
 * the differ's Bundle payload lets the partial bind update just the background, with animation,
 * and the title colour, instead of rebinding the whole card.
 */
package app.belrivex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding5.CardTextBinding
import `is`.mdk.app.f_main.boards_topic.interesting.model.BelriVexUi

class BelriVexAdapter(
    private val onSelectClickAction: (Long) -> Unit,
    private val onUnselectClickAction: (Long) -> Unit,
) : ListAdapter<BelriVexUi, BelriVexViewHolder>(BelriVexDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelriVexViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardTextBinding.inflate(inflater, parent, false)
        return BelriVexViewHolder(binding, onSelectClickAction, onUnselectClickAction)
    }

    override fun onBindViewHolder(holder: BelriVexViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: BelriVexViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read; when it is not a Bundle, or there are no payloads, the
        // base call falls back to the full bind.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            val bundle = payloads[0] as Bundle
            bundle.apply {
                // A Bundle without the key leaves the card untouched.
                if (containsKey("payload_selected")) {
                    val selected = getBoolean("payload_selected")
                    holder.updateSelection(selected, true)
                    holder.updateTitleColor(selected)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}

/*
 * Treats cards as the same item when their topic ids match, and as unchanged only when the whole
 * model is equal.
 */
package app.belrivex

import androidx.recyclerview.widget.DiffUtil
import androidx.core.os.bundleOf
import `is`.mdk.app.f_main.boards_topic.interesting.model.BelriVexUi

object BelriVexDiffCallback : DiffUtil.ItemCallback<BelriVexUi>() {

    override fun areItemsTheSame(oldItem: BelriVexUi, newItem: BelriVexUi) = oldItem.topic.id == newItem.topic.id

    override fun areContentsTheSame(oldItem: BelriVexUi, newItem: BelriVexUi): Boolean {
        return oldItem == newItem
    }

    /**
     * A changed selected flag yields a payload with the new value, so false to true gives true;
     * with the flag unchanged, null means a full rebind.
     */
    override fun getChangePayload(oldItem: BelriVexUi, newItem: BelriVexUi): Any? {
        // The key must match the one read in BelriVexAdapter.
        return if (oldItem.selected != newItem.selected) bundleOf("payload_selected" to newItem.selected) else null
    }
}

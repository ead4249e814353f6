package app.feed.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding6.PlaceholderBinding

class DividerItemController : r30.d_2<DividerItemController.DividerViewHolder>() {

    class DividerViewHolder(binding: PlaceholderBinding) : x30.a_2(binding.getRoot())

    /**
     * The key is constant, so every divider shares one key.
     */
    override fun d(holder: y30.d_2<DividerViewHolder>?): String {
        return "DividerItemController"
    }

    /**
     * Has no state to bind; it only inflates the placeholder.
     */
    override fun b(parent: ViewGroup): DividerViewHolder {
        return DividerViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
    }
}

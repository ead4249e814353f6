package app.balance2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.LinearRootBinding
import delegate.PlaceholderDelegate
import holder.ViewHolderBase
import descriptor.ItemControllerDescriptor

/**
 * Shows a placeholder row with no bound data.
 */
class BalancePlaceholderController :
    PlaceholderDelegate<BalancePlaceholderController.BalancePlaceholderViewHolder>() {
    override fun createHolder(parent: ViewGroup): BalancePlaceholderViewHolder {
        val binding = LinearRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BalancePlaceholderViewHolder(binding)
    }

    /**
     * Returns one fixed key, so every placeholder is treated as the same item.
     */
    override fun key(descriptor: ItemControllerDescriptor<BalancePlaceholderViewHolder>?) =
        "BalancePlaceholderController"

    inner class BalancePlaceholderViewHolder(binding: LinearRootBinding) :
        ViewHolderBase(binding.root)
}

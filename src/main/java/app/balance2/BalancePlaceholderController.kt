/*
 * Supplies the empty-state row for the balance list: the library calls createViewHolder to inflate
 * a plain linear layout and getItemId for the row's identity, and the row binds no data.
 */
package app.balance2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.LinearRootBinding
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as PlaceholderDelegate
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ViewHolderBase
import ru.surfstudio.android.easyadapter.item.NoDataItem as ItemControllerDescriptor

class BalancePlaceholderController :
    PlaceholderDelegate<BalancePlaceholderController.BalancePlaceholderViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): BalancePlaceholderViewHolder {
        val binding = LinearRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BalancePlaceholderViewHolder(binding)
    }

    /**
     * A fixed string, so every placeholder item reports the same id.
     */
    override fun getItemId(descriptor: ItemControllerDescriptor<BalancePlaceholderViewHolder>) =
        "BalancePlaceholderController"

    inner class BalancePlaceholderViewHolder(binding: LinearRootBinding) :
        ViewHolderBase(binding.root)
}

/*
 * Adapter controller for a filler item with no data, inflating a layout that holds only a view.
 */
package app.friends3

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.NoDataItemController as SimpleItemController
import ru.surfstudio.android.easyadapter.item.NoDataItem as ControllerDescriptor
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder as ItemHolder
import ui.binding.ViewOnlyBinding

class FriendsStubItemController : SimpleItemController<FriendsStubItemController.FriendsStubViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): FriendsStubViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewOnlyBinding.inflate(inflater, parent, false)
        return FriendsStubViewHolder(binding)
    }

    override fun getItemId(holder: ControllerDescriptor<FriendsStubViewHolder>?): String {
        // The id never changes, so every stub item added to the list has the same id.
        return "FriendsStubItemController"
    }

    /**
     * The binding is used only for its root, and the holder binds no data.
     */
    class FriendsStubViewHolder(binding: ViewOnlyBinding): ItemHolder(binding.root)
}

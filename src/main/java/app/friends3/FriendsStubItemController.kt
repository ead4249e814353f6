package app.friends3

import android.view.LayoutInflater
import android.view.ViewGroup
import controller.SimpleItemController
import descriptor.ControllerDescriptor
import holder.ItemHolder
import ui.binding.ViewOnlyBinding

/**
 * Fills space with a bare view and binds no data.
 */
class FriendsStubItemController : SimpleItemController<FriendsStubItemController.FriendsStubViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FriendsStubViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewOnlyBinding.inflate(inflater, parent, false)
        return FriendsStubViewHolder(binding)
    }

    /**
     * A constant key: all stub rows are treated as one kind of item.
     */
    override fun getControllerKey(holder: ControllerDescriptor<FriendsStubViewHolder>?): String {
        return "FriendsStubItemController"
    }

    class FriendsStubViewHolder(binding: ViewOnlyBinding): ItemHolder(binding.root)
}

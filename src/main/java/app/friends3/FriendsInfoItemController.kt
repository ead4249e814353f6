/*
 * Adapter controller that turns a Friend into a row with a circular avatar and a name. One holder
 * is made per inflated row and reused across bind calls, and clicks report whichever Friend was
 * bound last to onClickAction.
 */
package app.friends3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.friends.Friend
import format.ColorRes as TelbeRoScreenModel
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import request.ImageLoader
import ui.binding.ImageTextBinding

/**
 * Every holder this controller creates shares this callback.
 */
class FriendsInfoItemController(private val onClickAction: (Friend) -> Unit) : BindingDelegate<Friend, FriendsInfoItemController.FriendInfoViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): FriendInfoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageTextBinding.inflate(inflater, parent, false)
        return FriendInfoViewHolder(binding)
    }

    override fun getItemId(friend: Friend): String {
        // The id comes from friend.hashCode(), so two friends with equal hash codes get the same
        // id.
        return "FriendsInfoController" + friend.hashCode()
    }

    inner class FriendInfoViewHolder(private val binding: ImageTextBinding) : ItemController<Friend>(binding.root) {

        /**
         * This is set on each bind and read on click, so bind has to run before a click, or
         * reading it throws.
         */
        private lateinit var friend: Friend

        init {
            // The listener is attached once per holder and reads the current friend field, so it
            // stays correct after rebinding.
            setClickListener()
        }

        private fun setClickListener() {
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            onClickAction(friend)
        }

        override fun bind(friend: Friend) {
            this.friend = friend
            val context = itemView.context.applicationContext
            // The same placeholder resource serves as both the preview and the error image.
            ImageLoader.with(context)
                .url(friend.avatarUrl)
                .preview(TelbeRoScreenModel.avatarPlaceholder)
                .error(TelbeRoScreenModel.avatarPlaceholder)
                .circle()
                .centerCrop()
                .clear(binding.imageView)

            binding.textView.text = friend.name
        }
    }
}

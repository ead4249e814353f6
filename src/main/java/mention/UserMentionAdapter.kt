/*
 * Shows UserBrief items as clickable mention rows in an easyadapter list, with an @-prefixed name
 * and an avatar. Each holder inflates its own UserHeaderBinding. The holder stores the last bound
 * user, so the single click listener set in init reports the current user after the row is
 * recycled.
 */
package mention

import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.UserHeaderBinding
import `is`.mdk.app.domain.user.UserBrief
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class UserMentionAdapter(private val onUserClickAction: (UserBrief) -> Unit) : BindingDelegate<UserBrief, UserMentionAdapter.MentionViewHolder>() {
    inner class MentionViewHolder(private val binding: UserHeaderBinding) : ItemController<UserBrief>(binding.root) {

        /**
         * Holds the user from the latest bind. A click before the first bind would throw, because
         * the lateinit field is still unset.
         */
        private lateinit var user: UserBrief

        init {
            binding.root.setOnClickListener {
                onUserClickAction(user)
            }
        }

        override fun bind(data: UserBrief) {
            user = data
            binding.nameText.text = "@" + data.name
            binding.avatarImage.setAvatarUrl(data.avatarUrl)
        }
    }

    override fun createViewHolder(parent: ViewGroup): MentionViewHolder {
        val binding = UserHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MentionViewHolder(binding)
    }

    /**
     * Builds a per-user item id from the user id and a fixed suffix. For example, id 42 gives
     * "42MentionItemController".
     */
    override fun getItemId(user: UserBrief) = "${user.id}MentionItemController"
}

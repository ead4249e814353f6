/*
 * Shows users as rows of avatar, name and follower count in an easyadapter list, and reports a
 * tapped row's user to the callback given to the adapter.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.UserTopProfileBinding
import `is`.mdk.app.domain.user.User
import app.view.context
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.FormatPlurals
import format.RocketStrings
import format.formatShortCount
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class UserAdapter(private val onUserClickAction: (User) -> Unit) : BindingDelegate<User, UserAdapter.UserViewHolder>() {

    /**
     * Built from user.id plus a fixed suffix, e.g. id 42 gives 42UserItemController.
     */
    override fun getItemId(user: User): String {
        return "${user.id}UserItemController"
    }

    override fun createViewHolder(parent: ViewGroup): UserViewHolder {
        // Not attached to parent here; the list attaches the row itself.
        return UserViewHolder(UserTopProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class UserViewHolder(private val binding: UserTopProfileBinding) : ItemController<User>(binding.root) {

        /**
         * Set by bind and read by the click handler, so a click before the first bind would find
         * it uninitialised.
         */
        private lateinit var user: User

        init {
            // Registered once per holder. Because it reads user, a recycled holder reports
            // whichever user was bound last.
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            onUserClickAction(user)
        }

        override fun bind(user: User) {
            this.user = user
            with(binding) {
                avatarView.setAvatarUrl(user.avatarUrl)
                nameText.setText(user.name)
                subtitleText.setText(formatFollowers(user.followersCount))
            }
        }

        // Exact plural text below 1000 followers, shortened count from 1000 on
        private fun formatFollowers(count: Int) = if (count < 1000)
            /**
             * count serves both to choose the plural form and as the number shown in the text.
             */
            context.resources.getQuantityString(
                FormatPlurals.followers,
                count,
                count
            )
        else
            context.resources.getString(
                RocketStrings.followers_short,
                count.formatShortCount(context)
            )


    }

}

/*
 * Binds each restricted user to a profile row and turns taps into the callbacks passed in. A row
 * tap reports the user. The action button opens a popup whose menu depends on restrictionMode, and
 * picking the unrestrict entry reports the user to unrestrictClickAction. The post-count subtitle
 * switches to a short form from 1000 posts up.
 */
package app.obvirel

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.PopupMenu
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.binding4.UserTopProfileBinding
import app.resources.EditProfileIds
import app.resources.EditProfileMenu
import app.resources.EditProfilePlurals
import app.resources.EditProfileStrings
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import format.formatShortCount
import `is`.mdk.app.domain.user.UserBrief

class RestrictedUsersAdapter(
    private val onUserClickAction: (UserBrief) -> Unit,
    private val unrestrictClickAction: (UserBrief) -> Unit,
    private val restrictionMode: RestrictionMode,
) : BindingDelegate<UserBrief, RestrictedUsersAdapter.RestrictedUserViewHolder>() {

    /**
     * Ids differ only by user id, so two rows for the same user share one id.
     */
    override fun getItemId(item: UserBrief) = "${item.id}RestrictedUserItemController"

    override fun createViewHolder(parent: ViewGroup): RestrictedUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = UserTopProfileBinding.inflate(inflater, parent, false)
        return RestrictedUserViewHolder(binding)
    }

    inner class RestrictedUserViewHolder(
        private val binding: UserTopProfileBinding
    ) : ItemController<UserBrief>(binding.root) {

        /**
         * Set by every bind; the click listener from init reads it at click time, so a recycled
         * holder reports its current user.
         */
        private lateinit var user: UserBrief

        init {
            binding.root.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(view: View) {
            onUserClickAction(user)
        }

        override fun bind(item: UserBrief) {
            user = item

            binding.avatarView.setAvatarUrl(user.avatarUrl)
            binding.nameText.setText(item.name)
            binding.subtitleText.setText(formatCount(item.postCount))

            val more = binding.actionButton
            more.visibility = View.VISIBLE
            // The listener is replaced on each bind so that it captures the newly bound item.
            more.setOnClickListener { showMoreMenu(more, binding, item) }
        }

        private fun showMoreMenu(
            more: ImageButton,
            binding: UserTopProfileBinding,
            item: UserBrief
        ) {
            val popup = PopupMenu(more.context, binding.actionButton)
            // Muted users get the muted actions menu, and blocked users get the blocked one.
            popup.menuInflater.inflate(
                when (restrictionMode) {
                    RestrictionMode.MUTED -> EditProfileMenu.mutedUserActions
                    RestrictionMode.BLOCKED -> EditProfileMenu.blockedUserActions
                },
                popup.menu
            )
            popup.show()
            popup.setOnMenuItemClickListener { onMenuItemClicked(item, popup, it) }
        }

        private fun onMenuItemClicked(
            item: UserBrief,
            popup: PopupMenu,
            menuItem: MenuItem
        ): Boolean {
            // Any other item only dismisses the popup; true is returned in every case, which marks
            // the click as handled.
            when {
                menuItem.itemId == EditProfileIds.unrestrictAction -> {
                    unrestrictClickAction(item)
                }
                else -> {
                    popup.dismiss()
                }
            }
            return true
        }

        private fun formatCount(count: Int): String {
            val context = itemView.context
            // Example: 5 posts use the plural resource with 5 as both quantity and argument; 1500
            // posts use the short string filled with the result of formatShortCount.
            return if (count < 1000) {
                context.resources.getQuantityString(EditProfilePlurals.postsCount, count, count)
            } else {
                context.getString(
                    EditProfileStrings.postsCountShort,
                    count.formatShortCount(context)
                )
            }
        }
    }
}

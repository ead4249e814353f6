/*
 * Shows one user row with an avatar, name, post count and a follow toggle button. The click
 * listeners are set once, at creation, and act on the UserBrief held in a field. bind replaces
 * that field, so clicks always use the user currently shown. A row click opens the user. The
 * button unsubscribes a followed user and subscribes one that is not followed.
 */
package app.user.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.binding4.UserTopActionBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import `is`.mdk.app.domain.user.UserBrief

class UserBriefController(
    private val onUserClickAction: (UserBrief) -> Unit,
    private val onSubscribeBtnClickAction: (UserBrief) -> Unit,
    private val onUnsubscribeBtnClickAction: (UserBrief) -> Unit
) : BindingDelegate<UserBrief, UserBriefController.ViewHolder>() {

    inner class ViewHolder(private val binding: UserTopActionBinding) : ItemController<UserBrief>(binding.root) {
        /**
         * This field is set in bind; a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var userBrief: UserBrief

        init {
            with(binding.root) {
                setOnClickListener { onUserClickAction(userBrief) }
            }
            with(binding.actionButton) {
                setOnClickListener {
                    // The choice reads isFollow at click time from the currently bound user, not
                    // from the state when the listener was set.
                    if (userBrief.isFollow) onUnsubscribeBtnClickAction(userBrief)
                    else onSubscribeBtnClickAction(userBrief)
                }
            }
        }

        /**
         * The count is passed twice: once to choose the plural form and once as the format
         * argument. For example, 1 selects the singular form and fills in "1".
         */
        private fun formatPostsCount(number: Int): String =
            itemView.resources.getQuantityString(
                R.plurals.posts_template,
                number,
                number
            )

        override fun bind(data: UserBrief) {
            userBrief = data

            with(binding.avatarView) {
                setTopFrame(data.topFrameType, data.avatarUrl)
            }

            binding.nameText.text = data.name
            binding.subtitleText.text = formatPostsCount(data.postCount)

            when {
                // isMe is checked first, so your own row hides the button whatever isFollow holds.
                data.isMe -> {
                    binding.actionButton.visibility = View.GONE
                }
                data.isFollow -> {
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setImageResource(R.drawable.ic_heart_checked_small)
                }
                // The last two branches cover both follow states, so every other user shows the
                // button with a matching icon.
                !data.isFollow -> {
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setImageResource(R.drawable.ic_subscribe_big)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = UserTopActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemId(data: UserBrief) =
        "${data.id}UserBriefItemController"

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/*
 * Binds one user row in the top users list. Each row shows the user's place, name and grouped
 * earnings. When the user is the current user, the place background becomes visible. The avatar
 * gets a frame, and an optional earnings bar can be shown. The bar's width is the screen width
 * scaled by the user's period earnings over the top earnings. Each view holder stores the last
 * item it bound. Its click listener, set once in init, reads that item to report the user's id and
 * isMe flag through onClickAction.
 */
package app.usertop2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.userinfo.FrameType
import `is`.mdk.app.domain.user.TopUser
import app.view.CountFormatter
import app.ui.binding5.ProfileHeaderBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.topusers.TopUserUi
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

/**
 * @brief Контроллер элемента топа пользователей
 */
class UserTopItemController(
    private val onClickAction: (Long, Boolean) -> Unit,
) : BindingDelegate<TopUserUi, UserTopItemController.UserTopViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = UserTopViewHolder(
        binding = ProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemId(topUserUi: TopUserUi): String {
        // The key is built from the user's id, so the same user keeps the same key when the
        // item's data changes.
        return "UserTopItemController" + topUserUi.user.id
    }

    inner class UserTopViewHolder(private val binding: ProfileHeaderBinding) : ItemController<TopUserUi>(binding.root) {
        /**
         * Set in bind. A click on a holder that was never bound would throw, because this property
         * would not be initialized yet.
         */
        private lateinit var topUserUi: TopUserUi

        init {
            itemView.setOnClickListener {
                onClickAction.invoke(topUserUi.user.id, topUserUi.user.isMe)
            }
        }

        override fun bind(item: TopUserUi) {
            topUserUi = item
            val user = item.user
            bindEarnings(user, item.shouldShowTopFrames)

            // The badge is hidden with GONE when the gradient flag is off. Its width is
            // recalculated only when it is shown.
            binding.badge.setVisibility(if (item.shouldShowEarningsGradient) View.VISIBLE else View.GONE)
            if (item.shouldShowEarningsGradient) {
                updateGradientWidth(user)
            }
        }

        private fun updateGradientWidth(topUser: TopUser) {
            val context = itemView.context
            val screenWidth = context.resources.displayMetrics.widthPixels
            binding.badge.updateLayoutParams<ViewGroup.LayoutParams> {
                // The width is the share of the top earnings times the screen width in pixels. A
                // user whose period earnings equal the top earnings, on a 1080 px wide screen,
                // gets a 1080 px bar.
                this.width = (screenWidth * (topUser.periodEarnings / topUserUi.topEarnings)).toInt()
            }
        }

        private fun bindEarnings(topUser: TopUser, showFrame: Boolean) {
            binding.detailText.text = topUser.topPlace.toString()
            binding.subtitleText.text = topUser.name
            binding.nameText.text = CountFormatter.groupedFormat.format(topUser.periodEarnings)

            // mutate() keeps this alpha change from affecting other views that share the
            // drawable's state. 0xff shows the background fully and 0 hides it.
            binding.detailText.background.mutate().alpha = if (topUser.isMe) 0xff else 0
            // The user's own frame is used only when the item allows top frames. Otherwise the
            // avatar gets NO_FRAME.
            val frameType = if (showFrame) topUser.topFrameType else FrameType.NO_FRAME
            binding.avatar.setTopFrame(frameType, topUser.avatarUrl)
        }
    }
}

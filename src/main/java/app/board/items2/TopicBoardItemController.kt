/*
 * Shows a topic tag as a card with an avatar, path, title, description, lock icon and subscribe
 * toggle. The view holder keeps the last bound tag. Taps on the card or the toggle read that tag's
 * isSubscribed flag to choose between the unsubscribe and subscribe callbacks, so each tap reports
 * the state as last bound. Each bind rebuilds the footer's constraints depending on whether the
 * description is empty. The stable key includes both flags, so a change in either one counts as a
 * new item.
 */
package app.board.items2

import adapter.BindingDelegate
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding5.UserTopCardBinding
import holder.ItemController
import `is`.mdk.app.domain.tag.TopicTag
import main.Dimens
import app.main.ResourceColors
import main.UserRole

class TopicBoardItemController(
    private val onSubscribeClickAction: (tag: TopicTag) -> Unit,
    private val onUnsubscribeClickAction: (tag: TopicTag) -> Unit) :
    BindingDelegate<TopicTag, TopicBoardItemController.TopicBoardViewHolder>() {

    inner class TopicBoardViewHolder(private val binding: UserTopCardBinding) :
        ItemController<TopicTag>(binding.root) {

        /**
         * This is set only in bind, so a tap that arrives before the first bind throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var tag: TopicTag

        init {
            // A tap on the card is forwarded to the toggle, so both go through the single handler
            // below.
            binding.card.setOnClickListener { binding.closeButton.performClick() }
            binding.closeButton.setOnClickListener {
                // The choice uses the tag as bound, not the state after the callback. A subscribed
                // tag calls unsubscribe, and the row flips only when it is rebound with an updated
                // tag.
                if (tag.isSubscribed) {
                    onUnsubscribeClickAction(tag)
                } else {
                    onSubscribeClickAction(tag)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: TopicTag) {
            tag = item
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (tag.isSubscribed) ResourceColors.subscribedBackground
                    else ResourceColors.unsubscribedBackground
                )
            )

            binding.avatar.load(tag.avatarUrl)
            binding.infoText.text = "/${tag.url}"

            binding.footerText.text = tag.title
            binding.descriptionTextView.text = tag.description
            binding.descriptionTextView.isVisible = tag.description.isNotEmpty()
            // Whether the lock icon shows depends only on minCoinsToPost, and its image depends
            // only on isClosed. For example, minCoinsToPost 0 hides the icon whatever isClosed is.
            binding.closedImageView.isVisible = tag.minCoinsToPost > 0f
            binding.closedImageView.setImageResource(
                if (tag.isClosed) UserRole.closedIcon
                else UserRole.openIcon)
            binding.closeButton.setImageResource(
                if (tag.isSubscribed) UserRole.subscribedIcon
                else UserRole.unsubscribedIcon
                )

            // With no description, the footer is tied to the parent's top and bottom. It sits
            // between the avatar and the toggle, with contentMargin on each side.
            if (tag.description.isEmpty()) {
                ConstraintSet().apply {
                    // Cloning starts from the layout's current constraints, so only the footer's
                    // connections change when applyTo runs.
                    clone(binding.contentLayout)
                    connect(
                        binding.footerLayout.id,
                        START, binding.avatar.id,
                        END, itemView.resources.getDimension(Dimens.contentMargin).toInt()
                    )
                    connect(
                        binding.footerLayout.id,
                        TOP, PARENT_ID, TOP, PARENT_ID
                    )
                    connect(
                        binding.footerLayout.id,
                        END, binding.closeButton.id,
                        START, itemView.resources.getDimension(Dimens.contentMargin).toInt()
                    )
                    connect(
                        binding.footerLayout.id,
                        BOTTOM, PARENT_ID,
                        BOTTOM, PARENT_ID
                    )
                }.applyTo(binding.contentLayout)

            } else {
                ConstraintSet().apply {
                    clone(binding.contentLayout)
                    // A recycled holder may still carry the top-to-parent link from an earlier
                    // bind with an empty description. Clearing it lets the footer rest above the
                    // guideline instead of staying stretched to the parent.
                    clear(binding.footerLayout.id, TOP)
                    connect(
                        binding.footerLayout.id,
                        START, binding.avatar.id,
                        END, itemView.resources.getDimension(Dimens.contentMargin).toInt()
                    )
                    connect(
                        binding.footerLayout.id,
                        END, binding.closeButton.id,
                        START, itemView.resources.getDimension(Dimens.contentMargin).toInt()
                    )
                    connect(
                        binding.footerLayout.id,
                        BOTTOM, binding.guideline.id,
                        TOP, itemView.resources.getDimension(Dimens.guidelineMargin).toInt()
                    )
                }.applyTo(binding.contentLayout)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): TopicBoardViewHolder {
        val binding = UserTopCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicBoardViewHolder(binding)
    }

    /**
     * For example, id 7, subscribed, with a description gives
     * "TopicBoardItemController7truefalse". Toggling the subscription or emptying the description
     * changes the key.
     */
    override fun stableKey(item: TopicTag) =
        "TopicBoardItemController${item.id}${item.isSubscribed}${item.description.isEmpty()}"

    private companion object
}

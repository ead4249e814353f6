/*
 * Binds user activity items into list rows, each showing a title, a value formatted to one
 * decimal, and a bar sized by that value. Tapping the button shows a tooltip with the item's hint.
 * The view holder keeps the last bound item for that click. The bar width is set after layout,
 * because it depends on the container's measured width.
 */
package usertop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.board.activity.UserActivityItem
import app.ui.TooltipPopup
import app.ui.binding2.ImageButtonBinding
import app.view.getContext
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import format.NumberFormatter
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class UserTopItemController : BindingDelegate<UserActivityItem, UserTopItemController.UserTopViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): UserTopViewHolder {
        val view = ImageButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserTopViewHolder(view)
    }

    /**
     * Models with equal hash codes get the same id.
     */
    override fun getItemId(model: UserActivityItem): String = "UserTopItemController" + model.hashCode()

    inner class UserTopViewHolder(
        private val binding: ImageButtonBinding
    ) : ItemController<UserActivityItem>(binding.root) {

        // Set only in bind, so a click before the first bind would throw.
        private lateinit var activity: UserActivityItem

        init {
            binding.closeButton.setOnClickListener {
                onHelpClicked(it)
            }
        }

        private fun onHelpClicked(view: View) {
            val popup = TooltipPopup(getContext(), activity.hint)
            popup.show(binding.closeButton)
        }

        private fun updateStatWidth(activity: UserActivityItem) {
            val statBar = binding.divider
            val statBarParams = statBar.layoutParams
            // the bar fills the container in proportion to the value out of 10
            statBarParams.width = (binding.container.width * activity.userActivity.value / 10.0).toInt()
            statBar.layoutParams = statBarParams
        }

        private fun bindStats(activity: UserActivityItem) {
            binding.footerText.text = activity.title
            binding.subtitleText.text = NumberFormatter.formatDecimal(activity.userActivity.value, 1)
            // count and total are used here as background resource ids.
            binding.container.setBackgroundResource(activity.count)
            binding.divider.setBackgroundResource(activity.total)
        }

        override fun bind(model: UserActivityItem) {
            this.activity = model
            bindStats(model)
            // Posting waits for layout, so the container width is measured rather than still zero.
            itemView.post {
                updateStatWidth(model)
            }
        }
    }
}

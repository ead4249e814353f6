/*
 * Binds the single header row of the admin vote list. Its id is a constant, so every header item
 * shares one identity. Binding formats coins to two decimals and formats time with TimeFormatter
 * using the view's context. A click on seventhText calls onMoreClick.
 */
package vote.admin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import `is`.mdk.f_community.community.admin_vote.model.VoteAdminHeaderUi
import format.NumberFormatter
import kotlin.Function0
import app.board.layout.StatsBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import app.time.TimeFormatter
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class VoteAdminHeaderAdapter(
	private val onMoreClick: Function0<Unit>,
) : BindingDelegate<VoteAdminHeaderUi, VoteAdminHeaderAdapter.VoteAdminHeaderViewHolder>() {

	// Create ViewHolder
	override fun createViewHolder(parent: ViewGroup): VoteAdminHeaderViewHolder {
		val binding = StatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return VoteAdminHeaderViewHolder(binding)
	}

	// Unique key
	override fun getItemId(data: VoteAdminHeaderUi): String = "BoardAdminHeaderController"

	inner class VoteAdminHeaderViewHolder(
		private val binding: StatsBinding
	) : ItemController<VoteAdminHeaderUi>(binding.root) {
		private lateinit var header: VoteAdminHeaderUi

		init {
			binding.seventhText.setOnClickListener { onMoreClick() }
		}

		// Click handlers
		private fun onMoreClick() = onMoreClick.invoke()

		override fun bind(item: VoteAdminHeaderUi) {
			header = item
			binding.secondText.text = NumberFormatter.formatDecimal(item.coins, 2)
			// Formats the time through TimeFormatter, which takes the view's context.
			binding.fifthText.text = TimeFormatter.formatTimer(itemView.context, item.time)
		}
	}
}

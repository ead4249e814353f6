/*
 * Binds candidate rows for a vote list built with easyadapter controllers. Each view holder keeps
 * the last CandidateUi it was bound to, and its two click listeners read from that item. A row
 * click sends the user's id and isMe flag. A button click sends the opposite of the current vote
 * flag, plus the user's id and name. Binding fills in the texts, and the button's background, text
 * colour and label all switch on isYourVote.
 */
package vote.admin.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import board.R
import `is`.mdk.f_community.community.admin_vote.model.CandidateUi
import format.NumberFormatter
import kotlin.Function2
import kotlin.Function3 as ThreeArgFunction
import app.board.layout.UserInfoBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class CandidateAdapter(
	private val onUserClick: Function2<Long, Boolean, Unit>,
	private val onVoteClick: ThreeArgFunction<Boolean, Long, String, Unit>
) : BindingDelegate<CandidateUi, CandidateAdapter.CandidateViewHolder>() {

	// Create ViewHolder
	override fun createViewHolder(parent: ViewGroup): CandidateViewHolder {
		val binding = UserInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return CandidateViewHolder(binding)
	}

	// Stable and unique keys
	override fun getItemId(data: CandidateUi): String {
		// Combines index, user id and vote flag, so the id changes whenever any of them changes,
		// including when a vote flips.
		return "BoardAdminController${data.index}${data.admin.user.id}${data.admin.isYourVote}"
	}

	/**
	 * Uses the same string as the id, so the hash changes only when the id does.
	 */
	override fun getItemHash(data: CandidateUi): String {
		return "BoardAdminController${data.index}${data.admin.user.id}${data.admin.isYourVote}"
	}

	inner class CandidateViewHolder(
		private val binding: UserInfoBinding
	) : ItemController<CandidateUi>(binding.root) {
		/**
		 * Set in bind. The click handlers read it, so bind must run before any click is handled,
		 * or Kotlin throws UninitializedPropertyAccessException.
		 */
		private lateinit var voteAdminUi: CandidateUi

		/**
		 * The listeners are attached once per holder and read whichever item was bound most
		 * recently.
		 */
		init {
			itemView.setOnClickListener { onUserClick() }
			binding.actionButton.setOnClickListener { onVoteClick() }
		}

		// Click handlers
		private fun onUserClick() {
			val mine = voteAdminUi.admin.user.id
			onUserClick.invoke(mine, voteAdminUi.admin.user.isMe)
		}

		private fun onVoteClick() {
			// Sends the requested new state: if the user has already voted, false is passed,
			// asking to remove the vote.
			val vote = !voteAdminUi.admin.isYourVote
			val userId = voteAdminUi.admin.user.id
			onVoteClick.invoke(vote, userId, voteAdminUi.admin.user.name)
		}

		/**
		 * Lint is suppressed because the rank text is built by string concatenation rather than
		 * from a resource.
		 */
		@SuppressLint("SetTextI18n")
		override fun bind(item: CandidateUi) {
			voteAdminUi = item
			binding.levelText.text = voteAdminUi.index.toString()
			binding.avatarImage.setAvatarUrl(voteAdminUi.admin.user.avatarUrl)
			binding.scoreText.text = voteAdminUi.admin.user.name
			binding.nameText.text =
				NumberFormatter.formatDecimal(
					voteAdminUi.admin.coins,
					2
				)
			// Rating is treated as a fraction: it is multiplied by 100, formatted with one decimal
			// place, and given a % sign; for example, 0.25 is formatted from 25.
			binding.rankText.text =
				"${NumberFormatter.formatDecimal(voteAdminUi.admin.rating * 100, 1)}%"
			binding.actionButton.setBackgroundResource(if (voteAdminUi.admin.isYourVote) R.drawable.bg_vote_selected
			else R.drawable.bg_vote)
			binding.actionButton.setTextColor(ContextCompat.getColor(itemView.context, if (voteAdminUi.admin.isYourVote) R.color.vote_selected_text
				else R.color.vote_text
			))
			binding.actionButton.setText(
				if (voteAdminUi.admin.isYourVote) R.string.vote_button_voted
				else R.string.vote_button
			)
		}
	}

	private companion object
}

/*
 * Binds daily quest items to DailyQuestView rows; each bind hands the view both constructor
 * callbacks and then the item, so taps and finished animations are reported back through them.
 */
package app.gamification

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dailyquests2.DailyQuestItem
import `is`.mdk.app.f_gamification.widget.DailyQuestView
import questsbinding.DailyQuestItemBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

class DailyQuestAdapter(
    private val onDailyQuestClickAction: (question: DailyQuestItem) -> Unit,
    private val onDailyQuestAnimationComplete: (DailyQuestItem) -> Unit
) : BindingDelegate<DailyQuestItem, DailyQuestAdapter.DailyQuestViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = DailyQuestViewHolder(
        binding = DailyQuestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * The id joins the quest id and the completed flag, so completing a quest produces a new id
     * for the same quest.
     */
    override fun getItemId(value: DailyQuestItem): String = value.dailyQuest.id.toString() + "  " + value.completed

    inner class DailyQuestViewHolder(binding: DailyQuestItemBinding) :
        ItemController<DailyQuestItem>(binding.root) {

        /**
         * The cast requires the inflated layout's root to be a DailyQuestView; any other root
         * throws ClassCastException when the holder is created.
         */
        private val questView = itemView as DailyQuestView
        override fun bind(dailyQuestUi: DailyQuestItem) {
            questView.onDailyQuestAnimationComplete = onDailyQuestAnimationComplete
            questView.onDailyQuestClickAction = onDailyQuestClickAction
            questView.bind(dailyQuestUi)
        }
    }
}

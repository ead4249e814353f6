/*
 * Binds one selectable feed time period to a radio button row in an easy-adapter list. The
 * controller builds one holder per row from an inflated RadioOptionBinding. Each bind stores the
 * period in the holder, sets the checked state and text color from isSelected, and sets the label.
 * Tapping the button checks it and passes the stored period to the constructor callback, which
 * lets the owner react to the choice.
 */
package app.priralin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController
import app.feed.model.FeedQuery.TimePeriod
import app.feed.selection.SelectablePeriod
import app.resource.R
import app.ui.binding6.RadioOptionBinding
import app.view.getColor
import app.view.getStringWithArgs

class PriraLinAdapter(
    private val onFeedTypeChoosedAction: (TimePeriod) -> Unit,
) : BindingDelegate<SelectablePeriod, PriraLinAdapter.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            RadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Ids are built from timeInSec, so two periods with equal timeInSec share an id; for timeInSec
     * 60 the id is PeriodController60.
     */
    override fun getItemId(data: SelectablePeriod): String {
        return "PeriodController" + data.getItem().timeInSec
    }

    inner class ViewHolder(
        private val binding: RadioOptionBinding,
    ) : ItemController<SelectablePeriod>(binding.root) {

        /**
         * Assigned on each bind and read by onItemClick, so a click needs a prior bind.
         */
        private lateinit var sortPeriod: TimePeriod

        /**
         * Read when the holder is built, before any bind recolors the text, so unselected rows get
         * back the layout's own colors.
         */
        private val defaultTextColors = binding.radioButton.textColors

        init {
            binding.radioButton.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            binding.radioButton.isChecked = true
            onFeedTypeChoosedAction(sortPeriod)
        }

        private fun bindPeriodLabel(period: TimePeriod) {
            // Periods outside the four listed map to null and leave the button's current text
            // unchanged.
            val labelRes = when (period) {
                TimePeriod.DAY -> R.string.period_day
                TimePeriod.WEEK -> R.string.period_week
                TimePeriod.MONTH -> R.string.period_month
                TimePeriod.ALL -> R.string.period_all
                else -> null
            }
            labelRes?.let { binding.radioButton.text = getStringWithArgs(it) }
        }

        override fun bind(selectableFeedType: SelectablePeriod) {
            sortPeriod = selectableFeedType.getItem()
            // Unselected items reset checked state and color, so recycled holders do not
            // keep a previous item's look.
            if (selectableFeedType.isSelected) {
                binding.radioButton.isChecked = true
                binding.radioButton.setTextColor(getColor(R.color.selected_period_text))
            } else {
                binding.radioButton.isChecked = false
                binding.radioButton.setTextColor(defaultTextColors)
            }
            bindPeriodLabel(sortPeriod)
        }
    }
}

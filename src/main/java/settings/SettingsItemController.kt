package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding4.TwoLabelBinding
import recycler.BindingDelegate
import viewholder.ItemController

internal class SettingsItemController(private val onClickAction: (SettingsItemType) -> Unit) :
    BindingDelegate<SettingsItemInfo, SettingsItemController.SettingsItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): SettingsItemHolder {
        val binding = TwoLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SettingsItemHolder(binding)
    }

    /**
     * The key comes from the data class hashCode, so two items with identical type, title and
     * subtitle share one key.
     */
    override fun keyFor(info: SettingsItemInfo): String {
        return "SettingsItemController${info.hashCode()}"
    }

    internal inner class SettingsItemHolder(private val binding: TwoLabelBinding) :
        ItemController<SettingsItemInfo>(binding.root) {

        private lateinit var settingsItemInfo: SettingsItemInfo

        /**
         * The listener is set once per holder and reads whichever item was bound last, so bind
         * must run before any click or the lateinit access throws.
         */
        init {
            itemView.setOnClickListener {
                onClickAction(settingsItemInfo.type)
            }
        }

        override fun bind(info: SettingsItemInfo) {
            settingsItemInfo = info
            updateViews()
        }

        private fun updateViews() {
            // An empty title hides its label so only the subtitle row takes space; the else branch
            // matters because recycled holders may still show a previous title.
            if (settingsItemInfo.title.isNotEmpty()) {
                binding.settingsItemTitle.isVisible = true
                binding.settingsItemTitle.text = settingsItemInfo.title
            } else {
                binding.settingsItemTitle.isVisible = false
            }
            binding.title.text = settingsItemInfo.subtitle
        }
    }
}

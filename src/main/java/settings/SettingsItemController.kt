/*
 * Inflates a two-label row for each SettingsItemInfo and passes row taps to the callback with that
 * row's SettingsItemType. The holder keeps the last bound info, so its one click listener reports
 * the item currently shown.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding4.TwoLabelBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController as BindingDelegate
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder as ItemController

internal class SettingsItemController(private val onClickAction: (SettingsItemType) -> Unit) :
    BindingDelegate<SettingsItemInfo, SettingsItemController.SettingsItemHolder>() {

    override fun createViewHolder(parent: ViewGroup): SettingsItemHolder {
        val binding = TwoLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SettingsItemHolder(binding)
    }

    /**
     * Ids come from the data class hash, so two items with equal type, title and subtitle share an
     * id.
     */
    override fun getItemId(info: SettingsItemInfo): String {
        return "SettingsItemController${info.hashCode()}"
    }

    internal inner class SettingsItemHolder(private val binding: TwoLabelBinding) :
        ItemController<SettingsItemInfo>(binding.root) {

        /**
         * Assigned in bind, which must run before any click reaches the listener.
         */
        private lateinit var settingsItemInfo: SettingsItemInfo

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
            // An empty title hides its label so only the subtitle shows, and the subtitle is set
            // even when empty.
            if (settingsItemInfo.title.isNotEmpty()) {
                binding.title.isVisible = true
                binding.title.text = settingsItemInfo.title
            } else {
                binding.title.isVisible = false
            }
            binding.subtitle.text = settingsItemInfo.subtitle
        }
    }
}

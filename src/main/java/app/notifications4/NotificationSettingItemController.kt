/*
 * Shows one notification setting as a switch row in an EasyAdapter list and reports toggles by
 * their type. bind hides any row whose setting has no type. Otherwise it stores the setting, sets
 * the label and the checked state, and only then attaches the listener. That order keeps state
 * changes made during binding from reaching onClickAction. The hash and id are built separately,
 * so a change in the enabled flag changes the hash while the id stays the same.
 */
package app.notifications4

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.notification2.PushNotificationSetting
import app.notification2.PushNotificationType
import app.settings.SettingItem
import app.ui.binding4.SwitchBinding
import ru.surfstudio.android.easyadapter.controller.BindableItemController
import ru.surfstudio.android.easyadapter.holder.BindableViewHolder

class NotificationSettingItemController(private val onClickAction: (PushNotificationType) -> (Unit)) :
        BindableItemController<SettingItem, NotificationSettingItemController.ViewHolder>() {

    /**
     * Appending the enabled flag makes the hash differ between the on and off states of the same
     * setting.
     */
    override fun getItemHash(settingUi: SettingItem) =
            "NotificationSettingItemController" + settingUi.setting.enabled
    /**
     * The id comes from settingValue's hash, or 0 when it is null, so every row with a null value
     * shares one id.
     */
    override fun getItemId(settingUi: SettingItem)  =
            "NotificationSettingItemController" + (settingUi.settingValue?.hashCode() ?: 0)

    override fun createViewHolder(parent: ViewGroup): NotificationSettingItemController.ViewHolder {
        val binding = SwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: SwitchBinding) : BindableViewHolder<SettingItem>(binding.root) {

        private lateinit var setting: PushNotificationSetting

        /**
         * The inflated root must itself be a SwitchCompat, or this cast throws when the holder is
         * built.
         */
        private val switchView: SwitchCompat = itemView as SwitchCompat

        /**
         * Reads the stored setting when the switch changes, so it reports the type of the item
         * bound most recently.
         */
        private val checkedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            if (setting.type != null) {
                onClickAction.invoke(setting.type!!)
            }
        }

        private fun clearListener() {
            switchView.setOnCheckedChangeListener(null)
        }

        private fun setListener() {
            switchView.setOnCheckedChangeListener(checkedListener)
        }

        override fun bind(data: SettingItem) {
            // Reset to visible first, because holders are reused and an earlier bind may have
            // hidden this view.
            switchView.visibility = VISIBLE
            if (data.setting.type == null) {
                switchView.visibility = GONE
            } else {
                setting = data.setting
                data.settingId?.let { switchView.setText(it) }
                // Detaching the listener before setting isChecked keeps the restored state from
                // being reported as a user toggle.
                clearListener()
                switchView.isChecked = setting.enabled
                setListener()
                switchView.visibility = VISIBLE
            }
        }
    }
}

/*
 * Applies settings events to NotificationSettingsState. Load events update notificationsSubject
 * and rebuild the settings group once loading has finished with a value. A click flips one setting
 * and refreshes the UI list, and a permission update rebuilds the group. Every other event is
 * ignored.
 */
package notification.settings

import app.binding.ComponentBinder
import app.settings.SettingsGroup
import app.view.applyEventToState
import push.mapToUiList
import ui.state.SettingsEvent
import ui.state.SettingsEvent.NotificationPermissionUpdatedEvent

class NotificationSettingsReducer : ComponentBinder<SettingsEvent, NotificationSettingsState> {

    override fun render(sh: NotificationSettingsState, event: SettingsEvent) {
        when (event) {
            is SettingsEvent.LoadSettings -> handleListUpdate(sh, event)
            is SettingsEvent.ItemClicked -> toggleSetting(sh, event)
            is NotificationPermissionUpdatedEvent -> updateSettingsState(sh)
            else -> {}
        }
    }

    private fun handleListUpdate(state: NotificationSettingsState, event: SettingsEvent.LoadSettings) {
        state.notificationsSubject.applyEventToState(event)
        // While loading, or with no value, settings keeps its previous group.
        if (!state.notificationsSubject.isLoading() && state.notificationsSubject.hasValue()) {
            updateSettingsState(state)
        }
    }

    private fun toggleSetting(state: NotificationSettingsState, event: SettingsEvent.ItemClicked) {
        // flips the clicked setting in place in the stored list
        state.notificationsSubject.modify {
            val original = data ?: return@modify this

            // Only the first item whose type matches the clicked settingType is flipped.
            val replaceIndex = original.indexOfFirst { it.type == event.settingType }
            val original_ = original[replaceIndex]
            // This mutates the list held by the relay in place, so an item with enabled true
            // becomes enabled false.
            original[replaceIndex] = original_.copy(enabled = !original_.enabled)

            copy(data, isLoading, error)
        }

        val pushNotificationSettings = state.notificationsSubject.value ?: return

        // Only notifications changes here; settings keeps its old group until a later load or
        // permission event rebuilds it.
        state.notifications.applyStateChange(pushNotificationSettings.mapToUiList())
    }

    private fun updateSettingsState(state: NotificationSettingsState) {
        // The group is always built from the current notifications and permissionGranted values,
        // so either change reproduces the whole group.
        state.settings.applyStateChange(
            SettingsGroup(
                state.notifications.value,
                state.permissionGranted.value
        ))
    }
}

package notification.settings

import eventhub.EventHub
import `is`.mdk.app.f_profile.settings.notification.NotificationSettingsActivityView
import ui.state.SettingsEvent

/**
 * Hands the notification settings view the event hub and the state holder of its screen.
 */
object NotificationSettingsBinding {

    @JvmStatic
    fun bindEvents(view: NotificationSettingsActivityView, hub: EventHub<SettingsEvent>) {
        view.hub = hub
    }

    @JvmStatic
    fun bindState(view: NotificationSettingsActivityView, state: NotificationSettingsState) {
        view.stateHolder = state
    }
}

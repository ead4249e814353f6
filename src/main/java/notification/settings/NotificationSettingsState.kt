/*
 * Holds the relays shared by the middleware and the reducer. permissionGranted starts false and
 * notifications starts empty, while settings has no initial value.
 */
package notification.settings

import app.loadable.LoadableRelay
import app.notification2.PushNotificationSetting
import app.relay.SharedRelay
import app.settings.SettingItem
import app.settings.SettingsGroup

class NotificationSettingsState {
    val settings = SharedRelay<SettingsGroup>()
    val permissionGranted = SharedRelay(false)
    /**
     * The list is mutable so the reducer can flip a setting in place.
     */
    val notificationsSubject = LoadableRelay<MutableList<PushNotificationSetting>>()
    val notifications = SharedRelay<List<SettingItem>>(listOf())
}

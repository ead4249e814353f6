/*
 * Pairs an optional id with a push notification setting and exposes that setting's type as
 * settingValue.
 */
package app.settings

import app.notification2.PushNotificationSetting
import app.notification2.PushNotificationType

class SettingItem(val settingId: Int?, val setting: PushNotificationSetting) {

    val settingValue: PushNotificationType?
        get() = setting.type
}

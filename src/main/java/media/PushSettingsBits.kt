package media

import app.notification2.PushNotificationSetting
import app.notification2.PushNotificationType

/**
 * The push settings the server sends as one bit mask: bit n (1 shl n) enables the push type with
 * id n.
 */
fun Int.intToBits(): List<PushNotificationSetting> =
    PushNotificationType.values().map { type ->
        PushNotificationSetting(type, this and (1 shl type.id) != 0)
    }

/**
 * The reverse of [intToBits]: every enabled setting sets bit n for its push type id n; settings of
 * an unknown type are left out.
 */
fun bitsToInt(settings: List<PushNotificationSetting>): Int =
    settings.fold(0) { bits, setting ->
        val type = setting.type
        if (setting.enabled && type != null) bits or (1 shl type.id) else bits
    }

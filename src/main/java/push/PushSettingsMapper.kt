/*
 * Turns push notification settings into SettingItems by looking up each setting's type in a fixed
 * table of string ids.
 */
package push

import app.notification2.PushNotificationSetting
import app.notification2.PushNotificationType
import app.settings.SettingItem
import app.strings.EditProfileStrings
import java.util.NoSuchElementException

private val settingIds = mapOf(
    PushNotificationType.POST_LIKED to EditProfileStrings.pushPostLiked,
    PushNotificationType.COMMENT_LIKED to EditProfileStrings.pushCommentLiked,
    PushNotificationType.POST_COMMENTED to EditProfileStrings.pushPostCommented,
    PushNotificationType.MENTION to EditProfileStrings.pushMention,
    PushNotificationType.USER_FOLLOWED to EditProfileStrings.pushUserFollowed,
    PushNotificationType.ROCKET_RECEIVED to EditProfileStrings.pushRocketReceived
)

private fun getSettingId(type: PushNotificationType?): Int? {
    // A null type yields a null id. A non-null type missing from settingIds throws
    // NoSuchElementException, so mapToUiList fails for the whole list.
    return type?.let { settingIds[it] ?: throw NoSuchElementException("Push setting with id=${it.id} doesn't exist.") }
}

fun List<PushNotificationSetting>.mapToUiList(): List<SettingItem> {
    return map { SettingItem(getSettingId(it.type), it) }
}

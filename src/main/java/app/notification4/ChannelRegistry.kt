/*
 * Caches one NotificationChannel for each enabled NotificationType, plus a fallback channel, all
 * built by NotificationChannels. register(context) must run before any lookup; until then
 * getChannel returns null and getAllChannels returns an empty list.
 */
package app.notification4

import android.app.NotificationChannel
import android.content.Context

import domain.notification.NotificationType

object ChannelRegistry {

    private val enabledTypes = setOf(
        NotificationType.POST_LIKED,
        NotificationType.COMMENT_LIKED,
        NotificationType.POST_COMMENTED,
        NotificationType.MENTION,
        NotificationType.USER_FOLLOWED,
        NotificationType.POST_REMOVED_FROM_COMMUNITY,
        NotificationType.POST_AWARD_FROM_COMMUNITY
    )

    private val registeredChannels = mutableMapOf<NotificationType, NotificationChannel>()

    private var fallbackChannel: NotificationChannel? = null

    /**
     * Any type that has no registered channel, including null, resolves to the fallback channel.
     */
    fun getChannel(type: NotificationType?): NotificationChannel? = registeredChannels[type] ?: fallbackChannel

    /**
     * When the fallback is present it comes first, followed by the per-type channels.
     */
    fun getAllChannels(): List<NotificationChannel> =
        registeredChannels.values.toList().let { channels ->
            fallbackChannel?.let { listOf(it) + channels } ?: channels
        }

    /**
     * Calling this again replaces the map entries with newly built channels instead of adding
     * duplicates.
     */
    fun register(context: Context) {
        registeredChannels.putAll(
            enabledTypes.associateWith {
                NotificationChannels.getChannelFor(context, it)
            }
        )

        fallbackChannel = NotificationChannels.getDefaultChannel(context)
    }
}

/*
 * Builds NotificationChannel objects from string resources. Each NotificationType maps to a
 * NotificationChannelInfo holding resource ids for the channel id and name, and a default entry
 * covers anything unmapped. Every channel is created with high importance and with lights and
 * vibration enabled. The methods only construct channel objects and never register them with the
 * system.
 */
package app.notification4

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import domain.notification.NotificationType

import `is`.mdk.app.R

object NotificationChannels {

    /**
     * Serves both as the fallback channel and as the info for any type missing from
     * channelsByType.
     */
    private val defaultChannel = NotificationChannelInfo(
        idRes = R.string.notification_channel_default_id,
        nameRes = R.string.notification_channel_default_name
    )

    /**
     * Holds the same seven types that ChannelRegistry enables. A type enabled there without an
     * entry here gets a channel built from the default info, so it shares the default channel's
     * id.
     */
    private val channelsByType = mapOf(
        NotificationType.POST_LIKED to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_post_liked_id,
                    nameRes = R.string.notification_channel_post_liked_name
                ),
        NotificationType.COMMENT_LIKED to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_comment_liked_id,
                    nameRes = R.string.notification_channel_comment_liked_name
                ),
        NotificationType.POST_COMMENTED to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_post_commented_id,
                    nameRes = R.string.notification_channel_post_commented_name
                ),
        NotificationType.MENTION to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_mention_id,
                    nameRes = R.string.notification_channel_mention_name
                ),
        NotificationType.USER_FOLLOWED to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_user_followed_id,
                    nameRes = R.string.notification_channel_user_followed_name
                ),
        NotificationType.POST_REMOVED_FROM_COMMUNITY to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_post_removed_id,
                    nameRes = R.string.notification_channel_post_removed_name
                ),
        NotificationType.POST_AWARD_FROM_COMMUNITY to
                NotificationChannelInfo(
                    idRes = R.string.notification_channel_post_award_id,
                    nameRes = R.string.notification_channel_post_award_name
                )
    )

    /**
     * NotificationChannel exists only from API 26 and the NewApi lint check is suppressed here, so
     * callers must make sure the device supports channels.
     */
    @SuppressLint("NewApi")
    private fun createChannel(context: Context, info: NotificationChannelInfo): NotificationChannel =
        NotificationChannel(
            context.getString(info.idRes),
            context.getString(info.nameRes),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // The system keeps these settings from the first registration of a channel id, so
            // rebuilding the channel later with different values does not change a channel that
            // already exists.
            enableLights(true)
            enableVibration(true)
        }

    fun getDefaultChannel(context: Context): NotificationChannel =
        createChannel(context, defaultChannel)

    /**
     * For example, MENTION resolves to the mention id and name strings, while a type with no entry
     * falls back to the default info.
     */
    fun getChannelFor(context: Context, type: NotificationType): NotificationChannel =
        createChannel(context, channelsByType[type] ?: defaultChannel)
}

/*
 * Converts a Notification to and from a flat string map, using the same key names in both
 * directions, and reports its event type id. parse fills every absent key with a default, so a
 * partial map still yields a complete Notification. For instance, a map without notificationsCount
 * gives a count of 1.
 */
package app.notification5

import strings.DefaultStrings.defaultString
import domain.notification.Notification
import domain.notification.NotificationType

class NotificationItem(
    private val cachedEventId: Int? = null
) : NotificationBase<Notification>() {
    /**
     * Each value goes through toString on a nullable receiver, so a null field or null data
     * becomes the text "null" rather than an absent key.
     */
    override fun toMap(): Map<String, String> =
        mapOf(
            "id" to data?.id.toString(),
            "event" to data?.type?.id.toString(),
            "isGrouped" to data?.isGrouped.toString(),
            "notificationsCount" to data?.notificationsCount.toString(),
            "date" to data?.date.toString(),
            "inviteChangeValue" to data?.inviteChangeValue.toString(),
            "previewUrl" to data?.previewUrl.toString(),
            "previewText" to data?.previewText.toString(),
            "isNew" to data?.isNew.toString(),
            "commentId" to data?.commentId.toString(),
            "postId" to data?.postId.toString(),
            "userId" to data?.userId.toString(),
            "nickname" to data?.nickname.toString(),
            "avatarUrl" to data?.avatarUrl.toString(),
            "topPlace" to data?.topPlace.toString(),
            "tagId" to data?.tagId.toString(),
            "coins" to data?.coins.toString(),
        )

    /**
     * The constructor value wins: a cachedEventId of 5 is returned even when the data's type id is
     * 3.
     */
    override fun getEventId(): Int? = cachedEventId ?: data?.type?.id

    /**
     * The event type is resolved through NotificationType.fromId, which receives null when the map
     * has no event key.
     */
    override fun parse(map: Map<String, String>): Notification =
        Notification(
            id = map["id"]?.toLong() ?: 0,
            type = NotificationType.fromId(map["event"]?.toInt()),
            isGrouped = map["isGrouped"]?.toBoolean() ?: false,
            notificationsCount = map["notificationsCount"]?.toInt() ?: 1,
            date = map["date"] ?: defaultString(),
            inviteChangeValue = map["inviteChangeValue"]?.toInt() ?: 0,
            previewUrl = map["previewUrl"] ?: defaultString(),
            previewText = map["previewText"] ?: defaultString(),
            isNew = map["isNew"]?.toBoolean() ?: false,
            commentId = map["commentId"]?.toLong() ?: 0,
            postId = map["postId"]?.toLong() ?: 0,
            userId = map["userId"]?.toLong() ?: 0,
            nickname = map["nickname"] ?: defaultString(),
            avatarUrl = map["avatarUrl"] ?: defaultString(),
            topPlace = map["topPlace"]?.toInt() ?: 0,
            tagId = map["tagId"]?.toLong() ?: 0,
            coins = map["coins"]?.toFloat() ?: 0f,
        )
}

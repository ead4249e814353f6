/*
 * Holds the four unread counters Gson reads from the server reply and turns them into the domain
 * ActiveEvents.
 */
package `is`.mdk.app.i_notifications.response

import androidx.annotation.Keep
import app.data.source.Transformable
import com.google.gson.annotations.SerializedName
import domain.notification.ActiveEvents

/**
 * Unread counters; a counter the server leaves out counts as zero.
 */
@Keep
data class GetActiveEventsCountResponse(
    @SerializedName("notificationsCount")
    val notificationsCount: Int?,

    @SerializedName("tasksCount")
    val tasksCount: Int?,

    @SerializedName("followingNotificationsCount")
    val followingNotificationsCount: Int?,

    @SerializedName("newFriendsCount")
    val newFriendsCount: Int?
) : Transformable<ActiveEvents> {

    /**
     * Each counter maps to the ActiveEvents field of the same name, so a reply of only
     * {"tasksCount": 3} gives tasksCount 3 and the other three 0.
     */
    override fun transform(): ActiveEvents {
        return ActiveEvents(
            notificationsCount = notificationsCount ?: 0,
            tasksCount = tasksCount ?: 0,
            followingNotificationsCount = followingNotificationsCount ?: 0,
            newFriendsCount = newFriendsCount ?: 0
        )
    }
}

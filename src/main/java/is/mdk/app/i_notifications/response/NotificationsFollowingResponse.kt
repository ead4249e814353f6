/*
 * Carries the followed-users entries Gson reads under "items" and turns them into
 * FollowedNotification objects.
 */
package `is`.mdk.app.i_notifications.response

import androidx.annotation.Keep
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable
import com.google.gson.annotations.SerializedName
import followed.FollowedNotification
import `is`.mdk.app.i_network.response.NotificationFollowingObj

/**
 * The followed-users list; a missing "items" key gives an empty list.
 */
@Keep
data class NotificationsFollowingResponse(
    @SerializedName("items")
    val items: List<NotificationFollowingObj>?
) : Transformable<List<FollowedNotification>> {

    /**
     * The nullable list goes to transformCollection as is, and map then wraps each result in a
     * FollowedNotification in the order transformCollection returns.
     */
    override fun transform(): List<FollowedNotification> {
        return transformCollection(items).map { FollowedNotification(it) }
    }
}

/*
 * Carries one page of notifications with its paging metadata and builds from both the paged
 * ObservableTagList.
 */
package `is`.mdk.app.i_notifications.response

import androidx.annotation.Keep
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable
import com.google.gson.annotations.SerializedName
import domain.notification.Notification
import `is`.mdk.app.i_network.response.MetadataObj
import `is`.mdk.app.i_network.response.NotificationObj
import paging.ObservableTagList

/**
 * One page of the user's notifications; a missing metadata object yields limit, offset and total
 * count of zero.
 */
@Keep
data class NotificationsResponse(
    @SerializedName("items")
    val notifications: List<NotificationObj>?,
    @SerializedName("metadata")
    val metadata: MetadataObj?
) : Transformable<ObservableTagList<Notification>> {

    /**
     * Each NotificationObj goes through transformCollection into a Notification, and limit, offset
     * and totalCount are read from MetadataObj's limit, offset and count.
     */
    override fun transform(): ObservableTagList<Notification> {
        // Each paging number falls back on its own, so metadata holding only count 40 gives limit
        // 0, offset 0 and totalCount 40.
        return ObservableTagList(
            objects = transformCollection(notifications),
            limit = metadata?.limit ?: 0,
            offset = metadata?.offset ?: 0,
            totalCount = metadata?.count ?: 0
        )
    }
}

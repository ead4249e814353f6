/*
 * Wraps the JSON items array of following notifications. The list is nullable, so an absent array
 * arrives as null.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsFollowingResponse(
    @SerializedName("items")
    val items: List<NotificationFollowingResponse>?
)

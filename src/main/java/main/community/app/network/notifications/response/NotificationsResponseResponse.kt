/*
 * Pairs one page of notifications, read from the JSON items array, with the metadata object sent
 * alongside it.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import main.community.app.network.feed.response.MetadataResponse

/**
 * The property names differ from the JSON keys, and SerializedName keeps the mapping.
 */
@Keep
data class NotificationsResponseResponse(
    @SerializedName("items")
    val notificationsResponse: List<NotificationResponse>,
    @SerializedName("metadata")
    val metadataResponse: MetadataResponse
)

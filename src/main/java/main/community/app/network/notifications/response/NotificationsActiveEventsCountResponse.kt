/*
 * Holds four event counts parsed by Gson from JSON. Every field is nullable, so a missing count
 * arrives as null.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson's reflection relies
 * on.
 */
@Keep
data class NotificationsActiveEventsCountResponse(

	@SerializedName("notificationsCount")
	val notificationsCount: Int?,

	@SerializedName("tasksCount")
	val tasksCount: Int?,

	@SerializedName("followingNotificationsCount")
	val followingNotificationsCount: Int?,

	@SerializedName("newFriendsCount")
	val newFriendsCount: Int?
)

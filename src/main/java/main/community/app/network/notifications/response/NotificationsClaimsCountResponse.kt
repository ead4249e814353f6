/*
 * Gson maps the JSON claimsCount number into this single-field response.
 */
package main.community.app.network.notifications.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsClaimsCountResponse(

	@SerializedName("claimsCount")
	val claimsCount: Int
)

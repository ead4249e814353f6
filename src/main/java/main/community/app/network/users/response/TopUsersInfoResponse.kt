/*
 * Gson model for one ranking period: the listed users, the caller's own entry, and
 * activeUsersCount stored as userPlaceUpperThreshold.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopUsersInfoResponse(
    @SerializedName("items")
    val users: List<TopUserResponse>?,
    @SerializedName("me")
    val me: TopUserResponse?,
    @SerializedName("activeUsersCount")
    val userPlaceUpperThreshold: Int?
)

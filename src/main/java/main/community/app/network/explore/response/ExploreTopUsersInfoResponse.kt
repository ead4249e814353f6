/*
 * Gson model of the top-users ranking reply: the listed users, the caller's own entry, and a
 * nullable count.
 */
package main.community.app.network.explore.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key activeUsersCount is read into userPlaceUpperThreshold.
 */
@Keep
data class ExploreTopUsersInfoResponse (
    @SerializedName("items")
    val users: List<ExploreTopUserResponse>?,
    @SerializedName("me")
    val me: ExploreTopUserResponse?,
    @SerializedName("activeUsersCount")
    val userPlaceUpperThreshold: Int?
)

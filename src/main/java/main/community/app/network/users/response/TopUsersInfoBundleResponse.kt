/*
 * Gson model pairing the current and previous period rankings, each a TopUsersInfoResponse, with
 * the reset time kept as a raw string.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopUsersInfoBundleResponse(
    @SerializedName("currentPeriodTop")
    val currentTop: TopUsersInfoResponse?,
    @SerializedName("previousPeriodTop")
    val previousTop: TopUsersInfoResponse?,
    @SerializedName("timeToReset")
    val timeToReset: String?
)

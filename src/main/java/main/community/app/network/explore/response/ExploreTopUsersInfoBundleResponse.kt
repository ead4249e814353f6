/*
 * Pairs the current and previous period leaderboards, either of which may be absent, and keeps
 * timeToReset as an unparsed string.
 */
package main.community.app.network.explore.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExploreTopUsersInfoBundleResponse(
    @SerializedName("currentPeriodTop")
    val currentTop: ExploreTopUsersInfoResponse?,
    @SerializedName("previousPeriodTop")
    val previousTop: ExploreTopUsersInfoResponse?,
    @SerializedName("timeToReset")
    val timeToReset: String?
)

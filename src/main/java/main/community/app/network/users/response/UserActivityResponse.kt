/*
 * Gson model for activity data: a non-nullable overall boost plus an optional list of
 * BoostResponse entries.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserActivityResponse(
    @SerializedName("boost")
    val boost: Float,
    @SerializedName("boosts")
    val boosts: List<BoostResponse>?
)

/*
 * Gson model for a response carrying a single nullable rocket count.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RocketsCountResponse(
    @SerializedName("rocketCount")
    val rocketCount: Int?
)

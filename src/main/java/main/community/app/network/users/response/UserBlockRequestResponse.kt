/*
 * Gson model for a block request result: the block length in hours and an integer type code, both
 * non-nullable.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBlockRequestResponse(
    @SerializedName("blockHours")
    val blockHours: Int,
    @SerializedName("type")
    val type: Int
)

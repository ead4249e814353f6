/*
 * Gson request body with a nullable Float value for coins per day.
 */
package main.community.app.network.board.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TelbeRoPerDayRequest(
    @field:SerializedName("coinsPerDay")
    val coinsPerDay: Float?
)

/*
 * Gson response model holding one float read from the JSON key minCoinsToPost; @Keep stops code
 * shrinking from stripping it.
 */
package `is`.mdk.app.i_network.response.bord.moderation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardModerationCoinsLimit(
    @SerializedName("minCoinsToPost") val minCoinsToPost: Float,
)

/*
 * Gson response model holding one integer read from the JSON key maxPostPerDay; @Keep keeps it
 * through shrinking.
 */
package `is`.mdk.app.i_network.response.bord.moderation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardModerationPostsLimit(
    @SerializedName("maxPostPerDay") val maxPostPerDay: Int,
)

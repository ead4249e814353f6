/*
 * Holds the claim count read from the JSON "claimsCount" field.
 */
package `is`.mdk.app.i_network.response.bord

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClaimsCount(
    @SerializedName("claimsCount") val claimsCount: Int
)

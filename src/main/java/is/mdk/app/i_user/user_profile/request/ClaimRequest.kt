/*
 * Request body whose integer claimId is written by Gson under the JSON key claimType.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ClaimRequest(
    @SerializedName("claimType")
    val claimId: Int
)

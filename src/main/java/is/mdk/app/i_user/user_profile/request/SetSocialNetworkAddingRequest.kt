/*
 * Request body for a social network entry: isAdded goes out as isActive, socialNetworkId as
 * socialNetwork, and socialNetworkToken may be null.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SetSocialNetworkAddingRequest(
    @SerializedName("isActive")
    val isAdded: Boolean,
    @SerializedName("socialNetwork")
    val socialNetworkId: Int,
    @SerializedName("socialNetworkToken")
    val socialNetworkToken: String?,
)

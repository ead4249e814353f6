/*
 * Login and register request body holding the social network code plus that network's token.
 */
package `is`.mdk.app.i_auth.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthRequest(
        @SerializedName("socialNetwork")
        val socialNetwork: Int?,
        @SerializedName("socialNetworkToken")
        val socialNetworkToken: String?
)

/*
 * Body for the registerV2 call, carrying the social network code and token as in AuthRequest, plus
 * an invite string, a nickname and a country id, each nullable.
 */
package `is`.mdk.app.i_auth.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AuthRequestV2(
        @SerializedName("socialNetwork")
        val socialNetwork: Int?,
        @SerializedName("socialNetworkToken")
        val socialNetworkToken: String?,
        @SerializedName("invite")
        val invite: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("countryId")
        val countryId: Long?
)

/*
 * Gson sign-in request body that adds an optional invite, nickname and country id to the social
 * network code and token.
 */
package main.community.app.network.auth.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable, so a caller may send any subset.
 */
@Keep
data class AuthRequestV2(
    @field:SerializedName("socialNetwork")
    val socialNetwork: Int?,

    @field:SerializedName("socialNetworkToken")
    val socialNetworkToken: String?,

    @field:SerializedName("invite")
    val invite: String?,

    @field:SerializedName("nickname")
    val nickname: String?,

    @field:SerializedName("countryId")
    val countryId: Long?
)

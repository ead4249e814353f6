/*
 * Gson request body pairing a social network code with its token; both fields may be null.
 */
package main.community.app.network.auth.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from stripping this class, which Gson reads by reflection.
 */
@Keep
data class AuthRequest(
    @SerializedName("socialNetwork")
    val socialNetwork: Int?,

    @SerializedName("socialNetworkToken")
    val socialNetworkToken: String?
)

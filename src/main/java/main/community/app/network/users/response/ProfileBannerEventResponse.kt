/*
 * Gson wrapper whose JSON key event holds an optional profile banner object.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileBannerEventResponse(
    @SerializedName("event")
    val banner: ProfileBannerResponse?
)

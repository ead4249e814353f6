/*
 * Gson request body for a social network given by id with an optional token; isAdded is sent under
 * JSON key isActive.
 */
package main.community.app.network.users.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserSocialNetworkAddingRequest(
    @SerializedName("isActive")
    val isAdded: Boolean,

    @SerializedName("socialNetwork")
    val socialNetworkId: Int,

    @SerializedName("socialNetworkToken")
    val socialNetworkToken: String?
)

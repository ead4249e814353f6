/*
 * Gson request body carrying the user's nullable description text under key description.
 */
package main.community.app.network.users.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDescriptionRequest(
    @SerializedName("description")
    val description : String?
)

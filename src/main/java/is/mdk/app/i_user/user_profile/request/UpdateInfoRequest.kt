/*
 * Request body carrying a nullable description string under the JSON key description.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateInfoRequest(
    @SerializedName("description")
    val description: String?
)

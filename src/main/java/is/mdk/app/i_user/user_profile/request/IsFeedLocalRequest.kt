/*
 * Request body holding one isFeedLocal flag; constructing it without an argument sends true.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsFeedLocalRequest(
    @SerializedName("isFeedLocal")
    val isFeedLocal: Boolean = true
)

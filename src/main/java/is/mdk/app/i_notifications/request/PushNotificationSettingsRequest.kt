package `is`.mdk.app.i_notifications.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All push settings packed into one Int (see media.bitsToInt) under the "push" key.
 */
@Keep
data class PushNotificationSettingsRequest(
    @SerializedName("push")
    val pushSettings: Int
)

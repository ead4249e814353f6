/*
 * Request body that carries the push token under the JSON key fcmToken.
 */
package `is`.mdk.app.i_push_notification.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SendFcmTokenRequest (
    @SerializedName("fcmToken")
    val fcmToken : String?
)

/*
 * Gson request body that sends one nullable FCM push token.
 */
package main.community.app.network.fcm.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Null fcmToken serializes per the Gson instance's null policy.
 */
@Keep
data class FcmTokenRequest (
    @SerializedName("fcmToken")
    val fcmToken: String?
)

package `is`.mdk.app.i_notifications.response

import androidx.annotation.Keep
import app.data.source.Transformable
import app.notification2.PushNotificationSetting
import com.google.gson.annotations.SerializedName
import media.intToBits

/**
 * The push settings as the server stores them, one bit per push type; a missing value gives an
 * empty list.
 */
@Keep
data class PushNotificationSettingsResponse(
    @SerializedName("push")
    val pushSettings: Int?
) : Transformable<List<PushNotificationSetting>> {

    override fun transform(): List<PushNotificationSetting> = pushSettings?.intToBits().orEmpty()
}

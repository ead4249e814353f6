/*
 * Raw Gson model of a profile banner. Every field is nullable, so missing JSON keys arrive as
 * null, and GetProfileBannerResponse replaces them with defaults.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ProfileBannerObj(
    @SerializedName("active") val isActive: Boolean?,
    @SerializedName("tickets") val ticketsCount: Int?,
    @SerializedName("percentile") val percentile: Float?,
    @SerializedName("link") val link: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val descripton: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("colors") val colors: List<String>?,
)

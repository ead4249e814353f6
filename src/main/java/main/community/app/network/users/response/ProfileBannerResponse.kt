/*
 * Gson response model for a profile banner; every field is nullable, so an absent key stays null.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys active and tickets land in isActive and ticketsCount, and colors is read as a list of
 * strings.
 */
@Keep
data class ProfileBannerResponse(
    @SerializedName("active")
    val isActive: Boolean?,
    @SerializedName("tickets")
    val ticketsCount: Int?,
    @SerializedName("percentile")
    val percentile: Float?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("colors")
    val colors: List<String>?
)

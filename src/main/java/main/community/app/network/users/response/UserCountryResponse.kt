/*
 * Gson model for a country, where the JSON id maps to countryId beside a nullable title.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserCountryResponse(
    @SerializedName("id")
    val countryId: Int?,
    @SerializedName("title")
    val title: String?
)

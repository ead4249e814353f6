/*
 * Gson request body with a nullable country id, written under key countryId.
 */
package main.community.app.network.users.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserCountryRequest(
    @SerializedName("countryId")
    private val countryId: Int?
)

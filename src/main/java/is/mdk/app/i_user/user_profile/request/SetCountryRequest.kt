/*
 * Request body with a private nullable countryId, which Gson reads through reflection when it
 * serializes the body.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetCountryRequest(
    @SerializedName("countryId")
    private val countryId: Long?,
)

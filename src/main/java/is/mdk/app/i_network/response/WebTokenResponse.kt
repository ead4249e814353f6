/*
 * Holds the token string read from a JSON response's "token" field.
 */
package `is`.mdk.app.i_network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WebTokenResponse(
    @SerializedName("token") val token: String?
)

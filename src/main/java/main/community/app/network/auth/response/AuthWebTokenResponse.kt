/*
 * Gson-mapped response body holding one nullable token string.
 */
package main.community.app.network.auth.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthWebTokenResponse(
    @field:SerializedName("token")
    val token: String?
)

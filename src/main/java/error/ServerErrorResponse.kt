/*
 * Gson model of a server error body, where the JSON field "value" fills the nullable timestamp.
 */
package error

import com.google.gson.annotations.SerializedName

data class ServerErrorResponse(
        @SerializedName("code") val code: Int,
        @SerializedName("data") val data: String,
        @SerializedName("value") val timestamp: Long?
)

/*
 * Gson response model for one boost entry: an integer type and a float boost value, plus optional
 * name, description and active flag.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoostResponse(
    @SerializedName("type")
    val type: Int,

    @SerializedName("boost")
    val boost: Float,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("active")
    val active: Boolean?
)

/*
 * Gson model of informational texts the server returns, one nullable string per topic such as FAQ
 * or terms.
 */
package main.community.app.network.info.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InfoResponse (
    @SerializedName("userLevels")
    val userLevels: String?,
    @SerializedName("faq")
    val faq: String?,
    @SerializedName("termsOfUse")
    val termsOfUse: String?,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String?,
    @SerializedName("balanceInformation")
    val balanceInformation: String?
)

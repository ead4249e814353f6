/*
 * Gson model of the info response's five nullable link fields, which converts into the domain Info
 * through Transformable.
 */
package `is`.mdk.app.i_info.response

import androidx.annotation.Keep
import app.links.Info
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

/**
 * Field order matters because transform passes these strings to Info by position, so reordering
 * either side would swap links without a compile error.
 */
@Keep
data class InfoObj(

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

): Transformable<Info> {

    /**
     * Every link absent from the response becomes an empty string, so Info never holds
     * null.
     */
    override fun transform(): Info = Info(
            userLevels.orEmpty(),
            faq.orEmpty(),
            termsOfUse.orEmpty(),
            privacyPolicy.orEmpty(),
            balanceInformation.orEmpty()
    )
}

package `is`.mdk.app.i_info.response

import androidx.annotation.Keep
import app.links.ServiceLinks
import com.google.gson.annotations.SerializedName
import transform.Transformable

/**
 * Gson fills these fields by their serialized names, and Keep stops shrinking from renaming them.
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

): Transformable<ServiceLinks> {

    /**
     * Every link absent from the response becomes an empty string, so ServiceLinks never holds
     * null.
     */
    override fun transform(): ServiceLinks = ServiceLinks(
            userLevels.orEmpty(),
            faq.orEmpty(),
            termsOfUse.orEmpty(),
            privacyPolicy.orEmpty(),
            balanceInformation.orEmpty()
    )
}

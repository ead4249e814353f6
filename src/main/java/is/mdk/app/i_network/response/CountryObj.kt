/*
 * Gson model of a country whose transform fills gaps: a missing id becomes 0L and a missing title
 * becomes DefaultStrings.placeholder().
 */
package `is`.mdk.app.i_network.response

import androidx.annotation.Keep
import app.country.Country
import com.google.gson.annotations.SerializedName
import strings.DefaultStrings
import app.data.source.Transformable

@Keep
data class CountryObj(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("title")
    val title: String?

) : Transformable<Country> {

    override fun transform() = Country(id = id ?: 0L, title = title ?: DefaultStrings.placeholder())
}

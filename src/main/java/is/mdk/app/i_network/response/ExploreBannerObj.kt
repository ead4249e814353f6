/*
 * Gson model of an explore banner; transform turns it into an ExploreBanner, replacing each absent
 * field with false, an empty string or an empty list.
 */
package `is`.mdk.app.i_network.response

import androidx.annotation.Keep
import app.explore.ExploreBanner
import com.google.gson.annotations.SerializedName
import model.Marker
import app.data.source.Transformable

/**
 * A plain class, not a data class, so equals and hashCode compare identity, unlike the other
 * response models in this package.
 */
@Keep
class ExploreBannerObj(

        @SerializedName("active")
        val isActive: Boolean?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("link")
        val linkToOpen: String?,

        @SerializedName("colors")
        val colors: List<String>?,

        @SerializedName("iconUrl")
        val iconUrl: String?

) : Marker, Transformable<ExploreBanner> {

    override fun transform() = ExploreBanner(
            isActive = isActive ?: false,
            title = title.orEmpty(),
            description = description.orEmpty(),
            link = linkToOpen.orEmpty(),
            colors = colors ?: emptyList(),
            iconUrl = iconUrl.orEmpty()
    )
}

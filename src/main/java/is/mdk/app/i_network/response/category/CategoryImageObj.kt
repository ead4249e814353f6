/*
 * Turns the five nullable image URLs that Gson fills from JSON into a CategoryImage, putting
 * DefaultStrings.fallback() in place of each missing one.
 */
package `is`.mdk.app.i_network.response.category

import app.category.CategoryImage
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable
import strings.DefaultStrings

class CategoryImageObj : Transformable<CategoryImage> {
    /**
     * Gson sets these private vars by reflection, so any key absent from the JSON leaves its field
     * null.
     */
    @SerializedName("iconUrl")
    private var iconUrl: String? = null

    @SerializedName("smallBadgeUrl")
    private var smallBadgeUrl: String? = null

    @SerializedName("badgeUrl")
    private var badgeUrl: String? = null

    @SerializedName("smallTileUrl")
    private var smallTileUrl: String? = null

    @SerializedName("tileUrl")
    private var tileUrl: String? = null

    /**
     * The arguments are positional, so their order must match the order of CategoryImage's
     * constructor parameters.
     */
    override fun transform(): CategoryImage {
        return CategoryImage(
            iconUrl ?: DefaultStrings.fallback(),
            smallBadgeUrl ?: DefaultStrings.fallback(),
            badgeUrl ?: DefaultStrings.fallback(),
            smallTileUrl ?: DefaultStrings.fallback(),
            tileUrl ?: DefaultStrings.fallback()
        )
    }
}

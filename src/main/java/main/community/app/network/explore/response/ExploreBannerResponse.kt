/*
 * Explore banner parsed by Gson, with every field nullable so that callers must handle keys
 * missing from the JSON; implementing ExploreItem lets it sit in lists typed to that interface.
 */
package main.community.app.network.explore.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import explore.ExploreItem

@Keep
data class ExploreBannerResponse(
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
) : ExploreItem

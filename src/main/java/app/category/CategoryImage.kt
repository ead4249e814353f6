package app.category

import java.io.Serializable

/**
 * Groups a category's image URLs, and every field has a default.
 */
data class CategoryImage(
    val iconUrl: String = "",
    val smallBadgeUrl: String = "",
    val badgeUrl: String = "",
    val smallTileUrl: String = "",
    val tileUrl: String = ""
) : Serializable

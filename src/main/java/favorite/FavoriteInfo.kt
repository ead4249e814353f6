/*
 * Serializable favorite state of an item, where every field defaults to false, zero or empty.
 */
package favorite

import `is`.mdk.app.domain.user.UserFavored
import java.io.Serializable

data class FavoriteInfo(
        val isFavorite: Boolean = false,
        val favoriteCount: Int = 0,
        val favoredSubsCount: Int = 0,
        val favoredSubs: List<UserFavored> = listOf()
) : Serializable

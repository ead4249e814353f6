/*
 * Holds a tag's display, posting-limit and coin data as a serializable value whose defaults build
 * an empty tag.
 */
package `is`.mdk.app.domain.tag

import androidx.annotation.Keep
import app.wallet3.Coin
import app.post.PostType
import java.io.Serializable

@Keep
data class Tag(
    val id: Long = 0,
    val title: String = "",
    val description: String = "",
    val postsCount: Int = 0,
    val isTrend: Boolean = false,
    val color: String = "",
    val isPostingDisabled: Boolean = false,
    var isSubscribed: Boolean = false,
    val isModerator: Boolean = false,
    val isModerated: Boolean = false,
    val url: String = "",
    val avatarUrl: String = "",
    val avatarPreviewUrl: String = "",
    val isFollowPosts: Boolean = true,
    val followersCount: Int = 0,
    val balance: Int = 0,
    var isDonated: Boolean = false,
    val availablePostTypes: List<PostType> = emptyList(),
    val coin: Coin = Coin(),
    val isFavorite: Boolean = false,
    var minCoinsToPost: Float = 0f,
    var minFameToPost: Int = 0,
    var maxPostPerDay: Int = 0,
    val coinsAmount: Float = 0f
) : Serializable {

    /**
     * A tag is closed when the coins held fall strictly below the posting minimum: coinsAmount 2.5
     * with minCoinsToPost 3 gives true, and equal values give false.
     */
    fun isClosed(): Boolean {
        return coinsAmount < minCoinsToPost
    }

    /**
     * Only id and title are checked, so a tag with other non-default fields still counts as empty.
     */
    fun isEmpty(): Boolean =
        id == 0L && title == ""

}

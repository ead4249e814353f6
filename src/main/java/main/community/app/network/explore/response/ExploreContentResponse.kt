/*
 * Top-level explore payload parsed by Gson: a leaderboard bundle, an optional banner, metadata and
 * four lists of boards, all nullable except promotedBoards.
 */
package main.community.app.network.explore.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.board.response.BoardResponse
import main.community.app.network.feed.response.MetadataResponse

@Keep
data class ExploreContentResponse(
    @SerializedName("leaderboards")
    val leaderboards: ExploreTopUsersInfoBundleResponse?,
    @SerializedName("banner")
    val bannerResponse: ExploreBannerResponse?,
    @SerializedName("tags")
    val popularBoards: List<BoardResponse>?,
    @SerializedName("trends")
    val trendBoards: List<BoardResponse>?,
    @SerializedName("favorites")
    val favoriteBoards: List<BoardResponse>?,
    @SerializedName("promoted")
    val promotedBoards: List<BoardResponse>,
    @SerializedName("metadata")
    val metadataResponse: MetadataResponse?
)

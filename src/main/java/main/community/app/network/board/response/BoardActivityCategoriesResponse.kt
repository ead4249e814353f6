/*
 * Carries a board activity breakdown by category, parsed by Gson from the categories object of
 * BoardActivityStatsResponse.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Activity fields are Double and boost fields are Float. All of them are nullable, so a key
 * missing from the JSON yields null.
 */
@Keep
data class BoardActivityCategoriesResponse(
    @SerializedName("activityPosts")
    val activityPosts: Double?,
    @SerializedName("activityComments")
    val activityComments: Double?,
    @SerializedName("activityVotes")
    val activityVotes: Double?,
    @SerializedName("activityModeration")
    val activityModeration: Double?,
    @SerializedName("boostCoins")
    val boostCoins: Float?,
    @SerializedName("boostOther")
    val boostOther: Float?,
)

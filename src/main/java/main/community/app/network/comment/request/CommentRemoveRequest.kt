/*
 * Body for removing a comment, with a type, a delete period and a flag that Gson writes under the
 * key "isCommunity".
 */
package main.community.app.network.comment.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentRemoveRequest(
    @SerializedName("type") val type: Int,
    @SerializedName("deletePeriod") val deletePeriod: Int,
    @SerializedName("isCommunity") val isBoard: Boolean
) {
    companion object {
        const val TYPE_REMOVE = 0
        /**
         * The periods are in seconds: a day is 24 × 3600 = 86400, and a week is 7 × 86400 =
         * 604800.
         */
        const val DELETE_PERIOD_DAY: Int = 86400
        const val DELETE_PERIOD_WEEK: Int = 604800
        const val DELETE_PERIOD_ALL: Int = 0
    }

}

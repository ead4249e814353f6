/*
 * Holds one leaderboard entry with every field non-null; @Keep stops shrinking from renaming it,
 * and Serializable lets it be written out whole.
 */
package main.community.app.network.explore.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TopUser(
    val id: Long,
    val isMe: Boolean,
    val name: String,
    val avatarUrl: String,
    val topPlace: Int,
    val periodEarnings: Float,
    val topFrameType: Int
) : Serializable {
    companion object {
        /**
         * Fixed at three top places.
         */
        const val LEADERBOARD_TOP_PLACE_COUNT = 3
    }
}

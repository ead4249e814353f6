/*
 * Groups activity and boost figures with lists of Hint, Activity and Boost; no field has a
 * default.
 */
package `is`.mdk.app.domain.user

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserActivity(
    val currentActivity: Float,
    val earned: Float,
    val hints: List<Hint>,
    val activities: List<Activity>,
    val boost: Float,
    val boosts: List<Boost>
) : Serializable {
    companion object {
        /**
         * Builds a new zero-valued instance with empty lists on each call.
         */
        fun empty() =
            UserActivity(0f, 0f, listOf(), listOf(), 0f, listOf())
    }
}

/*
 * Response model for the user activity request. Gson fills it by the listed field names, and
 * transform converts it to a domain UserActivity. The nested hints, activities and boosts are each
 * transformed in the same order.
 */
package `is`.mdk.app.f_useractivity.data

import androidx.annotation.Keep
import app.data.source.Transformable
import `is`.mdk.app.domain.user.UserActivity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UserActivityObj(
    @SerializedName("currentActivity") val currentActivity: Float,
    @SerializedName("earned") val earned: Float,
    @SerializedName("hints") val hints: List<HintObj>?,
    @SerializedName("activities") val activities: List<ActivityObj>?,
    @SerializedName("boost") val boost: Float,
    @SerializedName("boosts") val boosts: List<BoostObj>?
) : Serializable, Transformable<UserActivity> {
    /**
     * A null or missing list becomes an empty list, so the domain object never holds null
     * collections.
     */
    override fun transform(): UserActivity = UserActivity(
        currentActivity,
        earned,
        hints?.map { it.transform() } ?: emptyList(),
        activities?.map { it.transform() } ?: emptyList(),
        boost,
        boosts?.map { it.transform() } ?: emptyList()
    )
}

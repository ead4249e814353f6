/*
 * Parses user properties from JSON with snake_case keys and converts them into a domain
 * UserProperties, passing values in the constructor's argument order.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import media.intToBits
import `is`.mdk.app.domain.user.UserProperties
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
class UserPropertiesObj(
        @SerializedName("cohort_week") val cohortWeek: Int?,
        @SerializedName("cohort_year") val cohortYear: Int?,
        @SerializedName("coins") val coins: Double?,
        @SerializedName("comments") val comments: Int?,
        @SerializedName("id") val userId: Long?,
        @SerializedName("posts") val posts: Int?,
        @SerializedName("push") val pushSettings: Int?,
        @SerializedName("rockets") val rockets: Int?
) : Transformable<UserProperties> {

    /**
     * Numeric fields default to 0; the push value goes through intToBits only when present,
     * otherwise orEmpty supplies the empty result.
     */
    override fun transform() = UserProperties(
        cohortWeek ?: 0,
        cohortYear ?: 0,
        coins ?: 0.0,
        comments ?: 0,
        userId ?: 0,
        posts ?: 0,
        pushSettings?.intToBits().orEmpty(),
        rockets ?: 0
    )
}

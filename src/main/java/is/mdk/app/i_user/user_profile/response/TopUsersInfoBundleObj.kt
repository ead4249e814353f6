/*
 * Wraps the current and previous ranking periods and the reset time from one JSON response and
 * converts them into a TopUsersInfoBundle.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import app.explore.TopUsersInfo
import app.explore.TopUsersInfoBundle
import com.google.gson.annotations.SerializedName
import strings.DefaultStrings
import app.data.source.Transformable

@Keep
data class TopUsersInfoBundleObj(
        @SerializedName("currentPeriodTop") val currentTop: TopUsersInfoObj?,
        @SerializedName("previousPeriodTop") val previousTop: TopUsersInfoObj?,
        @SerializedName("timeToReset") val timeToReset: String?
) : Transformable<TopUsersInfoBundle> {

    /**
     * An absent current period becomes a default TopUsersInfo, while an absent previous period
     * stays null for callers to handle; a missing timeToReset becomes an empty string.
     */
    override fun transform(): TopUsersInfoBundle {
        return TopUsersInfoBundle(
                currentTop?.transform() ?: TopUsersInfo(),
                previousTop?.transform(),
                timeToReset ?: DefaultStrings.empty()
        )
    }
}

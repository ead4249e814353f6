/*
 * Gson response wrapping an optional banner under the key event; transform always returns a
 * ProfileBanner, filling defaults wherever data is missing.
 */
package `is`.mdk.app.i_user.user_profile.response

import androidx.annotation.Keep
import `is`.mdk.app.domain.user.ProfileBanner
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
class GetProfileBannerResponse(@SerializedName("event") val banner: ProfileBannerObj? = null) :
    Transformable<ProfileBanner> {
    override fun transform(): ProfileBanner {
        // With an event present, null fields become false, 0, 0f, an empty string or an empty
        // list. Arguments are positional, so their order must match ProfileBanner's constructor.
        // With no event, ProfileBanner() is returned.
        return banner?.run {
            ProfileBanner(
                isActive ?: false,
                ticketsCount ?: 0,
                percentile ?: 0f,
                link ?: "",
                title ?: "",
                descripton ?: "",
                colors ?: listOf(), iconUrl ?: ""
            )
        }
            ?: ProfileBanner()
    }
}

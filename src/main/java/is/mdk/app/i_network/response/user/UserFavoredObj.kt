/*
 * Maps the JSON name and avatar preview URL of a favored user into UserFavored, replacing either
 * missing value with an empty string.
 */
package `is`.mdk.app.i_network.response.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `is`.mdk.app.domain.user.UserFavored
import app.data.source.Transformable

@Keep
data class UserFavoredObj(
    @SerializedName("name") val name: String?,
    @SerializedName("avatarPreviewUrl") val avatarPreviewUrl: String?
) : Transformable<UserFavored> {
    override fun transform(): UserFavored {
        return UserFavored(
            name = name ?: "",
            avatarPreviewUrl = avatarPreviewUrl ?: ""
        )
    }
}

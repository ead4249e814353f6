/*
 * Request body sending a non-null nickname string under the JSON key nickname.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NicknameRequest(
    @SerializedName("nickname")
    val nickname: String
)

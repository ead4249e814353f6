/*
 * Request body with two integer fields, blockHours and type, sent under those same JSON names.
 */
package `is`.mdk.app.i_user.user_profile.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UserBlockRequest(
    @SerializedName("blockHours")
    val blockHours: Int,
    @SerializedName("type")
    val type: Int
)

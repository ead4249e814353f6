/*
 * Gson request body that sends one nickname string under the "nickname" key.
 */
package main.community.app.network.nickname.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NicknameRequest(
    @SerializedName("nickname")
    val nickname: String
)

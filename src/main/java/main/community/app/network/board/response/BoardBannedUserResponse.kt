/*
 * A banned user with the ban's start and end times kept as raw strings.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.users.response.UserResponse

/**
 * These properties are declared non-null, but Gson fills fields by reflection and does not check
 * Kotlin nullability.
 */
@Keep
data class BoardBannedUserResponse(
    @SerializedName("user")
    val userResponse: UserResponse,
    @SerializedName("bannedAt")
    val bannedAt: String,
    @SerializedName("bannedTill")
    val bannedTill: String,
)

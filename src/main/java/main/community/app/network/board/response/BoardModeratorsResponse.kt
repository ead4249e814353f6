/*
 * Holds the staff of a board as Gson parses it: moderators come from the "items" key and owners
 * from "owners", with a nullable metadata object alongside.
 */
package main.community.app.network.board.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import main.community.app.network.feed.response.MetadataResponse
import main.community.app.network.users.response.UserResponse

@Keep
data class BoardModeratorsResponse(

    @SerializedName("items")
    val moderatorsObj: List<UserResponse>,

    @SerializedName("owners")
    val ownersObj: List<UserResponse>,

    @SerializedName("metadata")
    val metadataResponse: MetadataResponse?
)

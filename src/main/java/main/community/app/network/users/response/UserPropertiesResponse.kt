/*
 * Gson model for a user's properties payload. Each JSON key maps to a property through
 * @SerializedName, so "push" fills pushSettings and "id" fills userId, and every field is nullable
 * so a missing key leaves null.
 */
package main.community.app.network.users.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserPropertiesResponse(
    @SerializedName("cohort_week")
    val cohortWeek: Int?,
    @SerializedName("cohort_year")
    val cohortYear: Int?,
    @SerializedName("coins")
    val coins: Double?,
    @SerializedName("comments")
    val comments: Int?,
    @SerializedName("posts")
    val posts: Int?,
    @SerializedName("rockets")
    val rockets: Int?,
    @SerializedName("push")
    val pushSettings:Int?,
    @SerializedName("id")
    val userId: Long?
)

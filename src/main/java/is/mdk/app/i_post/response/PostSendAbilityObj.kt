/*
 * Reads the canPost flag from a response and passes it, possibly null, to
 * PostPermission.fromBoolean to build the permission value.
 */
package `is`.mdk.app.i_post.response

import androidx.annotation.Keep
import app.post.PostPermission
import com.google.gson.annotations.SerializedName
import app.data.source.Transformable

@Keep
data class PostSendAbilityObj(
    @SerializedName("canPost")
    private val canPost: Boolean?
) : Transformable<PostPermission> {

    override fun transform(): PostPermission {
        return PostPermission.fromBoolean(canPost)
    }
}

/*
 * Gson model of a following notification, made of a user, a type id and brief posts, which
 * transform converts to NotificationFollowing. equals, hashCode and toString are written out by
 * hand over the same three fields.
 */
package `is`.mdk.app.i_network.response

import app.showtype.ShowUserPostType
import com.google.gson.annotations.SerializedName
import domain.notification.NotificationFollowing
import `is`.mdk.app.domain.user.UserFollowing
import `is`.mdk.app.i_network.response.post.notification.PostBriefObj
import `is`.mdk.app.i_network.response.user.UserFollowingObj
import app.data.source.CollectionTransformer.transformCollection
import app.data.source.Transformable

class NotificationFollowingObj : Transformable<NotificationFollowing> {

    @SerializedName("user") private var user: UserFollowingObj? = null
    @SerializedName("type") private var typeId: Int? = null
    @SerializedName("posts") private var posts: List<PostBriefObj>? = emptyList()

    override fun transform(): NotificationFollowing {

        // A missing user becomes a default UserFollowing, and the nullable typeId goes straight to
        // ShowUserPostType.fromId.
        return NotificationFollowing(
                user = user?.transform() ?: UserFollowing(),
                type = ShowUserPostType.fromId(typeId),
                posts = transformCollection(posts)
        )
    }

    /**
     * Fields are compared in order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is NotificationFollowingObj -> false
            this.user != other.user -> false
            this.typeId != other.typeId -> false
            this.posts != other.posts -> false
            else -> true
        }
    }

    /**
     * The null-safe hashCode gives 0 for null fields, so a fresh instance with null user, null
     * typeId and empty posts hashes to 31*(31*0+0)+1 = 1.
     */
    override fun hashCode(): Int {
        var result = this.user.hashCode()
        result = 31 * result + this.typeId.hashCode()
        result = 31 * result + this.posts.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationFollowingObj(" +
                "user=${this.user}, " +
                "typeId=${this.typeId}, " +
                "posts=${this.posts}" +
            ")"
    }
}

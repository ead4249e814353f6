/*
 * Holds one post as read from the network and turns it into the domain Post. Gson fills the fields
 * by their SerializedName keys, and every field but id may come back null. transform() swaps each
 * null for a default, such as 0, "", false or an empty object or list. It converts nested objects
 * through their own transform() and works out the post type and title kind from contentType and
 * the cover media type.
 */
package `is`.mdk.app.i_network.response.post

import androidx.annotation.Keep
import app.post.Post
import app.post.PostKind
import app.post.PostRate
import app.post.PostStatus
import app.post.PostType
import app.reaction.Vote
import app.category.Category
import com.google.gson.annotations.SerializedName
import `in`.CoverMedia
import `in`.MediaType
import favorite.FavoriteInfo
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import `is`.mdk.app.i_network.response.MediaItemObj
import `is`.mdk.app.i_network.response.bord.TagObj
import `is`.mdk.app.i_network.response.category.CategoryObj
import `is`.mdk.app.i_network.response.post.favorite.FavoriteInfoObj
import `is`.mdk.app.i_network.response.user.UserObj
import app.data.source.Transformable

/**
 * Keep stops shrinking tools from removing or renaming this class, because Gson reads and writes
 * its fields by reflection.
 */
@Keep
data class PostObj(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,  //title
    @SerializedName("author") val author: UserObj?,  //author
    @SerializedName("shortCode") val shortCode: String?,  //shortCode
    @SerializedName("rating") val rating: Int?,  // rating
    @SerializedName("rate") val rateType: Int?,  //rate
    @SerializedName("likes") val likes: Int?,//likes
    @SerializedName("dislikes") val dislikes: Int?,//dislikes
    @SerializedName("shares") val shares: Int?,//shares count
    @SerializedName("favoriteInfo") val favoriteInfo: FavoriteInfoObj?, //favoriteInfo
    @SerializedName("viewsCount") val viewsCount: Int?,  // viewsCount
    @SerializedName("mdkTokenValue") val mdkTokenValue: Float?, //mdkTokenValue
    @SerializedName("commentsCount") val commentsCount: Int?,  //comments count
    @SerializedName("coverMedia") val coverMedia: CoverMediaObj?, //coverMedia
    @SerializedName("publicationType") val publicationType: Int?, // publicationType
    @SerializedName("dateCreated") val dateCreated: String?,    //dateCreated
    @SerializedName("mediaItems") val mediaItems: List<MediaItemObj>?,   //mediaItems
    @SerializedName("tags") val tags: List<TagObj>?,     //tags
    @SerializedName("category") val category: CategoryObj?, //category
    @SerializedName("isMy") val isMy: Boolean?, //isMy
    @SerializedName("isEditable") val isEditable: Boolean?, //isEditable
    @SerializedName("isPinned") val isPinned: Boolean?,
    @SerializedName("isForVote") val isForVote: Boolean?,
    @SerializedName("rocketCount") val rocketCount: Int?,   // ракеты
    @SerializedName("isVotedByMe") val isVotedByMe: Boolean?,   //ракеты
    @SerializedName("rocketTokenValue") val rocketTokenValue: Float?,   //ракеты
    @SerializedName("community") val community: TagObj?,   //community Tag
    @SerializedName("awards") val awards: List<AwardObj>?,   //awards
    @SerializedName("contentType") val contentType: Int?
) : Transformable<Post> {

    // A null contentType means ARTICLE; any other id goes through PostType.fromId, and if that
    // returns null for an id, !! throws and the whole transform fails.
    private fun getPostTypes(contentType: Int?): PostType {
        return if (contentType == null) PostType.ARTICLE else PostType.fromId(contentType)!!
    }

    // Gives LINK only when contentType maps to LINK and the cover has a type other than
    // LINKED_VIDEO. For example, a LINK post with a LINKED_VIDEO cover, or with no cover type,
    // stays STANDARD, and so does any post with a null contentType.
    private fun getTitleType(): PostKind {
        return if (contentType == null || coverMedia?.getType() == null) PostKind.STANDARD
        else if (PostType.fromId(contentType) == PostType.LINK && MediaType.fromId(coverMedia.getType()) != MediaType.LINKED_VIDEO) PostKind.LINK
        else PostKind.STANDARD
    }

    // Arguments are positional, so their order must follow the Post constructor. rateType goes to
    // Vote.fromId still nullable, and a missing publicationType becomes 0 before
    // PostStatus.fromValue. mediaItems and awards become mutable lists (a fresh ArrayList when
    // missing), while tags stay a read-only list.
    override fun transform(): Post {
        return Post(
            id,
            title ?: "",
            author?.transform() ?: User(),
            shortCode ?: "",
            PostRate(
                likes ?: 0,
                dislikes ?: 0,
                Vote.fromId(rateType)
            ),
            favoriteInfo?.transform() ?: FavoriteInfo(),
            shares ?: 0,
            viewsCount ?: 0,
            mdkTokenValue ?: 0f,
            commentsCount ?: 0,
            coverMedia?.transform() ?: CoverMedia(),
            PostStatus.fromValue(publicationType ?: 0),
            dateCreated ?: "",
            mediaItems?.map { it.transform() }?.toMutableList() ?: ArrayList(),
            tags?.map { it.transform() } ?: emptyList(),
            category?.transform() ?: Category(),
            isMy ?: false,
            isEditable ?: false,
            isPinned ?: false,
            isForVote ?: false,
            rocketCount ?: 0,
            isVotedByMe ?: false,
            rocketTokenValue ?: 0f,
            community?.transform() ?: Tag(),
            awards?.map { it.transform() }?.toMutableList() ?: ArrayList(),
            getPostTypes(contentType),
            getTitleType()
        )
    }
}

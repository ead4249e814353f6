/*
 * Holds one post as a Serializable data class whose mutable fields (rate, favoriteInfo,
 * rocketCount, isVotedByMe, community, awards) can change after construction, and derives display
 * flags from its content type, media list and category. Flags written as initialised vals are
 * computed once when the object is built from val fields, while getter-based flags re-read state
 * on every access. Because of this, flags tied to mutable state, such as isFavorited, stay current
 * after the fields are reassigned. The post also exposes its rate through ValueProvider.
 */
package app.post

import `in`.CoverMedia
import `in`.MediaItem
import `in`.MediaType
import app.category.Category
import app.model2.IntPair
import app.provider.Copyable
import app.provider.ValueProvider
import favorite.FavoriteInfo
import `is`.mdk.app.domain.tag.Tag
import `is`.mdk.app.domain.user.User
import java.io.Serializable

data class Post(
        val id: Long = 0,
        val title: String = "",
        val author: User = User(),
        val shortCode: String = "",
        var rate: PostRate = PostRate(),
        var favoriteInfo: FavoriteInfo = FavoriteInfo(),
        val shares: Int = 0,
        val viewsCount: Int = 0,
        val mdkTokenValue: Float = 0F,
        val commentsCount: Int = 0,
        val coverMedia: CoverMedia = CoverMedia(),
        val publicationType: PostStatus = PostStatus.DRAFT,
        val dateCreated: String = "",
        val mediaItems: List<MediaItem> = listOf(),
        val tags: List<Tag> = listOf(),
        val category: Category = Category(),
        val isMy: Boolean = false,
        val isEditable: Boolean = false,
        val isPinned: Boolean = false,
        val isForVote: Boolean = false,
        var rocketCount: Int = 0,
        var isVotedByMe: Boolean = false,
        val rocketTokenValue: Float = 0F,
        var community: Tag = Tag(),
        var awards: List<IntPair> = listOf(),
        val contentType: PostType = PostType.ARTICLE,
        val titleType: PostKind = PostKind.STANDARD
) : Serializable, ValueProvider<PostRate>, Copyable<Post> {

    /**
     * Computed once at construction and true only when the category id is -1; copy() rebuilds it
     * from the new category.
     */
    val hasNoCategory: Boolean = category.id == -1L

    /**
     * Counts media items of any type except TEXT_ONLY, so an empty list gives 0.
     */
    val nonTextMediaCount = mediaItems.count { it.type != MediaType.TEXT_ONLY }

    val hasSingleMedia = mediaItems.size == 1

    val isTextPost = contentType == PostType.TEXT

    /**
     * True when there is exactly one media item and the content type is not TEXT, e.g. a single
     * image on an IMAGE post.
     */
    val isSingleNonTextMedia = hasSingleMedia && !isTextPost

    val isArticle = contentType == PostType.ARTICLE

    private val isImagePost get() = contentType == PostType.IMAGE

    /**
     * Re-evaluated on each read: it needs an IMAGE post with at least two items, all of type
     * IMAGE, so one image or a mixed list returns false.
     */
    val isImageGallery
        get() = isImagePost
                && mediaItems.size > 1
                && mediaItems.all { it.type == MediaType.IMAGE }
                && !isTextPost

    val isDraft get() = publicationType == PostStatus.DRAFT

    /**
     * The getter reads the current favoriteInfo, so reassigning that var changes the result.
     */
    val isFavorited get() = favoriteInfo.isFavorite

    val hasTitle get() = title.isNotBlank()

    /**
     * Returns the current rate, reflecting any later reassignment of the var.
     */
    override fun provide() = rate

    fun getFirstMediaId() = mediaItems.map { it.height }.firstOrNull() ?: 0

    override fun toString(): String {
        return "Post(id=$id, title=$title, author=$author, shortCode=$shortCode, rate=$rate, favoriteInfo=$favoriteInfo, shares=$shares, viewsCount=$viewsCount, mdkTokenValue=$mdkTokenValue, commentsCount=$commentsCount, coverMedia=$coverMedia, publicationType=$publicationType, dateCreated=$dateCreated, mediaItems=$mediaItems, tags=$tags, category=$category, isMy=$isMy, isEditable=$isEditable, isPinned=$isPinned, isForVote=$isForVote, rocketCount=$rocketCount, isVotedByMe=$isVotedByMe, rocketTokenValue=$rocketTokenValue, community=$community, awards=$awards, contentType=$contentType, titleType=$titleType)"
    }
}

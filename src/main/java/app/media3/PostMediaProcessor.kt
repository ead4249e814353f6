/*
 * Rewrites media URLs on posts in place through MediaUrlBuilder and returns the same post or
 * bundle, so callers can chain on the mutated object.
 */
package app.media3

import app.feed6.FeedBundle
import app.media4.MediaUrlBuilder
import app.post.Post
import `in`.MediaType

class PostMediaProcessor(private val mediaUrlGenerator: MediaUrlBuilder) {

    /**
     * Processes [post] with cover and media items
     */
    fun processPost(post: Post, shouldCalculate: Boolean = true) = post.apply {
        // Only the cover honours shouldCalculate; the items below always pass false.
        mediaUrlGenerator.updateUrls(coverMedia, coverMedia.type, shouldCalculate)
        // Items of any other media type are left untouched.
        mediaItems.filter { it.type == MediaType.IMAGE || it.type == MediaType.ANIMATED_MEDIA }.forEach {
            mediaUrlGenerator.updateUrls(it,  it.type, false)
        }
    }

    /**
     * Processes [feedBundle] with the list of [Post]
     */
    fun processFeedBundle(feedBundle: FeedBundle, shouldCalculate: Boolean = true) = feedBundle.apply {
        pinnedPosts.map { processPost(it, shouldCalculate) }
        posts.map { processPost(it, shouldCalculate) }
    }
}

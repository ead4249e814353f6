/*
 * Text post feed entry keyed by postId. By default its height wraps content and its line count is
 * unlimited.
 */
package main.community.app.posts.feed.viewstate

import android.view.ViewGroup
import androidx.annotation.Keep
import feeditems.FeedItem

@Keep
data class PostTextItemViewState(
    override val postId: Int,
    val content: String,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val collapsed: Boolean = false,
    val collapsedMaxLines: Int = Int.MAX_VALUE,
) : FeedItem

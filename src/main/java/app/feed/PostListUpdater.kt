/*
 * Keeps a feed's observable post list and its pinned list in step with post events. The default
 * methods pass each event kind to a private handler. Every handler except the add handler finds
 * the post by id through applyToPost, which searches the pinned list only when the id is absent
 * from the regular list. The handler then edits, removes or reloads the post and leaves notifying,
 * scrolling and reloading to the implementer. An event whose post is in neither list changes
 * nothing.
 */
package app.feed

import app.collection.ObservableTagList
import app.event.CountChangedEvent
import app.event.PostEvent
import app.event.PostEventType
import app.event.PostUpdatedEvent
import app.event.TypedPostEvent
import app.post.Post

interface PostListUpdater {
    fun scrollTo(position: Int)

    /**
     * Dispatches on the event's runtime class, and a PostEvent of any other subtype is ignored.
     * Only typed events receive showAll.
     */
    fun handlePostChangedEvent(
            event: PostEvent,
            posts: ObservableTagList<Post>,
            pinnedPosts: MutableList<Post>,
            showAll: Boolean = false
    ) {
        when (event) {
            is TypedPostEvent -> handleEventByType(event, posts, pinnedPosts, showAll)
            is CountChangedEvent -> handleCountChangedEvent(
                    event, posts, pinnedPosts
            )
            is PostUpdatedEvent -> handleUpdatedEvent(
                    event, posts, pinnedPosts
            )
        }
    }

    /**
     * Puts the given instance in place of the post that has the same id. It notifies only when
     * showAll is true. That is the default here, unlike handlePostChangedEvent, whose default is
     * false.
     */
    fun replacePost(
            post: Post,
            posts: ObservableTagList<Post>,
            pinnedPosts: MutableList<Post>,
            showAll: Boolean = true
    ) {
        applyToPost(post.id, posts, pinnedPosts) { list, index ->
            list[index] = post
            if (showAll) notifyPostsChanged()
        }
    }

    fun notifyPostsChanged()

    fun doPostReload(postId: Long, showAll: Boolean = true)

    fun reloadPostAt(position: Int, callback: () -> Unit)

    fun doPostsReload(showAll: Boolean = false)

    /**
     * Rewrites each post in the regular list that the predicate accepts, leaving pinned posts
     * alone, then notifies once after the loop if showAll is set. For example,
     * PostIdMatchPredicate combined with PostTagUpdater sets the search flag on every post of one
     * community.
     */
    fun transformMatchingPosts(
        predicate: (Post) -> Boolean,
        posts: ObservableTagList<Post>,
        onFindAction: (Post) -> Post,
        showAll: Boolean
    ) {
        for (index in 0 until posts.size) {
            if (predicate.invoke(posts[index])) {
                posts[index] = onFindAction(posts[index])
            }
        }
        if (showAll) {
            notifyPostsChanged()
        }
    }
}

private fun PostListUpdater.scrollToIndex(index: Int?) {
    index?.let { scrollTo(it) }
}

/**
 * Added posts are not looked up, and the whole feed reloads with showAll false.
 */
private fun PostListUpdater.handleAddEvent() = doPostsReload()

/**
 * Removes the post from whichever list holds it, then reloads the whole feed with showAll true.
 */
private fun PostListUpdater.handleDeleteEvent(
        postId: Long?,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>
) = applyToPost(postId, posts, pinnedPosts) { list, index ->
    list.removeAt(index)
    doPostsReload(showAll = true)
}

/**
 * A null post is ignored. Otherwise replacePost runs with its default showAll of true, so the feed
 * is notified.
 */
private fun PostListUpdater.handleEditEvent(
        post: Post?,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>
) = post?.let { replacePost(it, posts, pinnedPosts) } ?: Unit

/**
 * Finding the post only decides whether the work runs, and the list and index go unused. Marking a
 * post as a favorite reloads that post alone, while unmarking reloads the whole feed. A
 * notification follows in both cases.
 */
private fun PostListUpdater.handleFavoriteChangedEvent(
        postId: Long?,
        toFavorite: Boolean,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>
) = applyToPost(postId, posts, pinnedPosts) { _, _ ->
    postId?.let { if (toFavorite) doPostReload(it) else doPostsReload() }
    notifyPostsChanged()
}

/**
 * Copies the found post with the event's new rate, scrolls only if the event carries an index,
 * then notifies.
 */
private fun PostListUpdater.handleUpdatedEvent(
        event: PostUpdatedEvent,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>
) = applyToPost(event.postId, posts, pinnedPosts) { list, index ->
    list[index] = list[index].copy(rate = event.rate)
    scrollToIndex(event.index)
    notifyPostsChanged()
}

/**
 * Reloads just the found post and passes showAll through, without a separate notification.
 */
private fun PostListUpdater.handleSharesChangedEvent(
        postId: Long?,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>,
        showAll: Boolean
) = applyToPost(postId, posts, pinnedPosts) { _, _ ->
    postId?.let { doPostReload(it, showAll) }
}

// Reloads the item at the event's index first when one is given, otherwise reloads the post directly.
private fun PostListUpdater.handleCountChangedEvent(
        event: CountChangedEvent,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>
) = applyToPost(event.postId, posts, pinnedPosts)
{ _, _ ->
    event.index
            ?.let { reloadPostAt(it) { doPostReload(event.postId) } }
            ?: run { doPostReload(event.postId) }
}

// Runs the action on the post in the regular list, or in the pinned list if it is not found there.
private fun PostListUpdater.applyToPost(
        postId: Long?,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>,
        action: (MutableList<Post>, Int) -> Unit
) = indexOfPost(postId, posts)
    ?.let { index -> action.invoke(posts, index) }
    ?: indexOfPost(postId, pinnedPosts)
            ?.let { index -> action.invoke(pinnedPosts, index) }

/**
 * Returns the first matching position, or null instead of -1 so that applyToPost can chain the two
 * lists with the elvis operator.
 */
private fun indexOfPost(postId: Long?, list: List<Post>) = list.indexOfFirst { it.id == postId }
    .takeIf { it != -1 }

/**
 * Chooses a handler by event type. DELETE and DELETE_MODERATE are handled the same way, and any
 * other type does nothing.
 */
private fun PostListUpdater.handleEventByType(
        event: TypedPostEvent,
        posts: ObservableTagList<Post>,
        pinnedPosts: MutableList<Post>,
        showAll: Boolean
) = when (event.type) {
    PostEventType.ADD -> handleAddEvent()
    PostEventType.EDIT -> handleEditEvent(event.post, posts, pinnedPosts)
    PostEventType.DELETE -> handleDeleteEvent(event.postId, posts, pinnedPosts)
    PostEventType.DELETE_MODERATE -> handleDeleteEvent(event.postId, posts, pinnedPosts)
    PostEventType.SHARES_CHANGED -> handleSharesChangedEvent(
            event.postId, posts, pinnedPosts, showAll
    )
    PostEventType.FAVORITE_CHANGED -> handleFavoriteChangedEvent(
            event.postId, event.isFavorite, posts, pinnedPosts
    )
    else -> Unit
}

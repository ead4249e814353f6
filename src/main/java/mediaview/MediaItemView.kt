package mediaview

/**
 * A view that shows one media item of a post.
 */
interface MediaItemView

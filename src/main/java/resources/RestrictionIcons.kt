package resources

/**
 * Drawables of the posting-restrictions screen: the top bar's back icon and the card images.
 */
object RestrictionIcons {
    val headerIcon = R.drawable.ic_back
    val postsIcon = R.drawable.restriction_posts
    val boardIcon = R.drawable.restriction_board
}

/*
 * Collects the string resource ids of the restriction screens in one singleton object. They come
 * as five groups of three: screen title, card title, field label, input hint and value suffix,
 * each for fame, posts and coins.
 */
package resources

/**
 * Texts of the posting-restrictions screen, per restriction: minimum fame, posts per day,
 * minimum coins.
 */
object RestrictionStrings {
    val minFameScreenTitle = R.string.restriction_min_fame_screen
    val maxPostsScreenTitle = R.string.restriction_max_posts_screen
    val minCoinsScreenTitle = R.string.restriction_min_coins_screen
    val minFameTitle = R.string.restriction_min_fame_title
    val maxPostsTitle = R.string.restriction_max_posts_title
    val minCoinsTitle = R.string.restriction_min_coins_title
    val minFameLabel = R.string.restriction_min_fame_label
    val maxPostsLabel = R.string.restriction_max_posts_label
    val minCoinsLabel = R.string.restriction_min_coins_label
    val minFameHint = R.string.restriction_min_fame_hint
    val maxPostsHint = R.string.restriction_max_posts_hint
    val minCoinsHint = R.string.restriction_min_coins_hint
    /**
     * Each group lists the three restrictions in the same order (fame, posts, coins), so one
     * restriction's entries line up across the groups.
     */
    val minFameSuffix = R.string.restriction_min_fame_suffix
    val maxPostsSuffix = R.string.restriction_max_posts_suffix
    val minCoinsSuffix = R.string.restriction_min_coins_suffix
}

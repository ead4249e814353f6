/*
 * Holds the string names under which cached responses are filed; RequestConfig pairs each with a
 * request path, and userKey is shared by both the login and register entries.
 */
package app.cache3

object CacheKeys {
    val infoKey: String = "info"
    val countriesKey: String = "countries"
    val userKey: String = "user"
    val tasksKey: String = "tasks"
    val transactionsKey: String = "transactions"
    val invitesKey: String = "invites"
    val followedKey: String = "followed"
    val followersKey: String = "followers"
    val otherProfileKey: String = "other_profile"
    val feedKey: String = "feed"
    val categoriesKey: String = "categories"
    val postKey: String = "post"
    val notificationsMyKey: String = "notifications_my"
    val notificationsFollowingKey: String = "notifications_following"
}

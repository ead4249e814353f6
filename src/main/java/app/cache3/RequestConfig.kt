/*
 * Lists the cacheable requests and looks entries up by path or by key. Each entry pairs an HTTP
 * method and path with a cache key and an expiry of 1000, in whatever unit CacheConfig uses. Both
 * lookups scan the same set in declaration order.
 */
package app.cache3

import httpcache.CacheConfig

class RequestConfig{

    /**
     * setOf keeps insertion order, so scans meet entries as written. Both auth POSTs map to
     * userKey, so a key lookup for it reaches the register entry first.
     */
    val configs: Collection<CacheConfig> = setOf(
        CacheConfig(
            method = "GET",
            path = "info",
            cacheKey = CacheKeys.infoKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "tasks",
            cacheKey = CacheKeys.tasksKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "location/countries",
            cacheKey = CacheKeys.countriesKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "POST",
            path = "auth/register",
            cacheKey = CacheKeys.userKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "POST",
            path = "auth/login",
            cacheKey = CacheKeys.userKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "transactions",
            cacheKey = CacheKeys.transactionsKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "users/me/invites",
            cacheKey = CacheKeys.invitesKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "users/{user_id}/followed",
            cacheKey = CacheKeys.followedKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "users/{user_id}/followers",
            cacheKey = CacheKeys.followersKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "users/{user_id}",
            cacheKey = CacheKeys.otherProfileKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "feed",
            cacheKey = CacheKeys.feedKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "posts/{post_id}",
            cacheKey = CacheKeys.postKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "categories",
            cacheKey = CacheKeys.categoriesKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "notifications",
            cacheKey = CacheKeys.notificationsMyKey,
            expTime = 1000,
        ),
        CacheConfig(
            method = "GET",
            path = "notifications/subscriptions",
            cacheKey = CacheKeys.notificationsFollowingKey,
            expTime = 1000,
        ),
    )

    /**
     * Matches the argument against each path exactly, so templated paths must be passed in their
     * template form, for example "users/{user_id}" and not one with a concrete id filled in.
     */
    fun findConfig(cacheName: String): CacheConfig? {
        for (config in configs) {
            // Only path is compared, not method or cacheKey; with two entries sharing a path, the
            // one declared first would win.
            if (config.path == cacheName)
                return config
        }
        // Null means no entry has that path; callers must handle it.
        return null
    }

    /**
     * The first entry stored under [cacheKey], e.g. the user key that login and register share.
     */
    fun withConfig(cacheKey: String): CacheConfig = configs.first { it.cacheKey == cacheKey }

}

package httpcache

/**
 * One request whose response the simple cache keeps: [method] and [path] (relative to the base
 * URL; `{name}` stands for any one path segment) pick the request, [cacheKey] names the cache.
 */
data class CacheConfig(
    val method: String,
    val path: String,
    val cacheKey: String,
    val expTime: Int
)

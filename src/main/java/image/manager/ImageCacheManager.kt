/*
 * Holds a skip-cache flag and a mutable strategy that defaults to CACHE_AUTO.
 */
package image.manager

public data class ImageCacheManager(
    val skipCache: Boolean = false,
    public var cacheStrategy: CacheStrategy = CacheStrategy.CACHE_AUTO
) {
    /**
     * Null means no source has been recorded yet.
     */
    public var dataSource: DataSource? = null
}

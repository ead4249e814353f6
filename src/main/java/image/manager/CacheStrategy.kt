/*
 * Defines five named cache strategy constants with no behavior attached.
 */
package image.manager

public enum class CacheStrategy {
    CACHE_ORIGINAL, CACHE_TRANSFORMED, CACHE_ALL, CACHE_NOTHING, CACHE_AUTO
}

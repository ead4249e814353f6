/*
 * Exposes one fixed string that TopPlaceCache passes as its cache name.
 */
package app.cache.place

object PrevTopPlaceKeys {
    private const val KEY = "user_prev_top_place"

    val key: String
        get() = KEY
}

package app.etagcache

/**
 * ETags of the requests, by URL.
 */
class EtagStorage(private val etagCache: EtagCache) {

    fun getEtag(url: String): String? = etagCache.get(url)

    fun putEtag(url: String, etag: String) {
        etagCache.put(url, etag)
    }

    fun clear() {
        etagCache.clear()
    }
}

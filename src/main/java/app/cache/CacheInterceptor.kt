package app.cache

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Simple cache of the requests listed in RequestConfig: every successful response is stored, and a
 * request whose `queryMode` header asks for the cache ([QUERY_MODE_CACHE]) is answered from the stored
 * response when there is one; the other modes ask the server, whose answer replaces the stored one.
 */
class CacheInterceptor(
    private val simpleCacheFactory: SimpleCacheFactory,
    private val dispatcher: Dispatcher
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val config = dispatcher.findConfig(request)
        val key = request.url.toString()
        val queryMode = request.header(HEADER_QUERY_MODE)?.toIntOrNull() ?: QUERY_MODE_NORMAL
        if (queryMode == QUERY_MODE_CACHE) {
            val body = config?.let { simpleCacheFactory.create(it).get(key) }
            // Nothing stored, or a request that RequestConfig lacks: the cache read fails, and the
            // loader asks the server instead.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(if (body != null) HTTP_OK else HTTP_NOT_CACHED)
                .message(if (body != null) "OK" else "Not cached")
                .body((body ?: "").toResponseBody(JSON))
                .build()
        }
        if (config == null) return chain.proceed(request)
        val cache = simpleCacheFactory.create(config)
        val response = chain.proceed(request)
        if (response.isSuccessful) {
            cache.put(key, response.peekBody(Long.MAX_VALUE).string())
        }
        return response
    }

    companion object {
        const val HEADER_QUERY_MODE = "queryMode"
        const val QUERY_MODE_NORMAL = 0

        /** The mode CachedDataLoader reads the cache with before it asks the server (1, or 2 after a failed read). */
        const val QUERY_MODE_CACHE = 3

        private const val HTTP_NOT_CACHED = 504
        private const val HTTP_OK = 200
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}

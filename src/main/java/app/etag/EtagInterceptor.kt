/*
 * Adds conditional-request headers to OkHttp calls: the ETag stored under a request's full URL
 * string goes out as If-None-Match, and any ETag header the response carries replaces the stored
 * one.
 */
package app.etag

import app.etagcache.EtagStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the ETag stored for a URL as If-None-Match and stores the ETag of each response.
 */
class EtagInterceptor(private val etagStorage: EtagStorage) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url.toString()
        val etag = etagStorage.getEtag(url)
        // A null or empty stored tag leaves the request unchanged, so no empty If-None-Match
        // header is sent.
        val request = if (etag.isNullOrEmpty()) {
            originalRequest
        } else {
            originalRequest.newBuilder().header(HEADER_IF_NONE_MATCH, etag).build()
        }
        val response = chain.proceed(request)
        response.header(HEADER_ETAG)?.let { etagStorage.putEtag(url, it) }
        return response
    }

    companion object {
        private const val HEADER_IF_NONE_MATCH = "If-None-Match"
        private const val HEADER_ETAG = "ETag"
    }
}

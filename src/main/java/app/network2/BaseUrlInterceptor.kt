package app.network2

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерсептор, который динамически устанавливает актуальный базовый URL запросу.
 *
 * Base URL берётся из preference через [UrlProvider].
 * Этот интерсептор заменяет заглушку "http://localhost/" на актуальный URL.
 */
class BaseUrlInterceptor(
    private val urlProvider: UrlProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var url = originalRequest.url

        if (url.toString().contains(DEFAULT_URL)) {
            urlProvider.url?.let { base ->
                url = base.toHttpUrlOrNull()?.let { targetUrl ->
                    originalRequest.url.newBuilder()
                        .scheme(targetUrl.scheme)
                        .host(targetUrl.host)
                        .port(targetUrl.port)
                        .build()
                } ?: originalRequest.url
            }
        }

        val request = originalRequest.newBuilder()
            .url(url)
            .build()

        return chain.proceed(request)
    }

    companion object {
        private const val DEFAULT_URL = "http://localhost/"
    }
}

/*
 * Adds device, locale, client and session headers to outgoing OkHttp requests. The user agent is
 * computed once at construction from the app's version name, while the token is read from
 * TokenStorage on each request. A request that already carries Access-Token is forwarded
 * untouched, so it gets none of the other headers either.
 */
package app.network

import android.content.Context
import app.identity.InstallationIdStore
import okhttp3.Interceptor
import okhttp3.Response
import token.TokenStorage
import java.io.IOException
import java.util.Locale

/**
 * Интерцептор, подставляющий дополнительные заголовки
 */
class AuthHeaderInterceptor(
    private val tokenStorage: TokenStorage,
    private val deviceIdStorage: InstallationIdStore,
    context: Context,
    private val locale: String = Locale.getDefault().toString()
) : Interceptor {
    /**
     * Example: versionName 2.3.1-beta becomes android/2.3.1, and a name without '-' is used whole.
     */
    private val userAgent: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.substringBefore('-').run { "android/$this"}

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (originalRequest.headers["Access-Token"] == null) {
            chain.proceed(
                originalRequest.newBuilder().headers(
                    originalRequest.headers.newBuilder().apply {
                        // add appends, so any DeviceId, Locale or User-Agent header already on the
                        // request stays alongside the new value.
                        add("DeviceId", deviceIdStorage.getId())
                        add("Locale", locale)
                        add("User-Agent", userAgent)
                        // An empty token leaves the header out instead of sending it empty.
                        if (tokenStorage.getToken().isNotEmpty()) {
                            add("Access-Token", tokenStorage.getToken())
                        }
                    }.build()
                )
                    .build()
            )
        } else chain.proceed(originalRequest)
    }
}

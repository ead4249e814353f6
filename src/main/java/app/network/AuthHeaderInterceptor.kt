package app.network

import android.content.Context
import app.identity.InstallationIdStore
import oz.d0_2
import oz.w_2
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
) : w_2 {
    /**
     * Only the part of versionName before the first '-' is kept, so "2.4.1-beta" gives
     * "android/2.4.1".
     */
    private val userAgent: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.substringBefore('-').run { "android/$this"}

    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.c()
        // Requests that already carry Access-Token pass through untouched, so DeviceId, Locale and
        // User-Agent are added only when that header is absent.
        return if (originalRequest.e().b("Access-Token") == null) {
            chain.b(
                originalRequest.h().e(
                    originalRequest.e().g().apply {
                        a("DeviceId", deviceIdStorage.getId())
                        a("Locale", locale)
                        a("User-Agent", userAgent)
                        // An empty stored token adds no Access-Token header.
                        if (tokenStorage.getToken().isNotEmpty()) {
                            a("Access-Token", tokenStorage.getToken())
                        }
                    }.e()
                )
                    .b()
            )
        } else chain.b(originalRequest)
    }
}

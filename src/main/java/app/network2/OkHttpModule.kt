/*
 * Assembles the OkHttp client and an AuthHeaderInterceptor typed as a plain Interceptor, the same
 * type the client takes as serviceInterceptor. Application interceptors run in the order they are
 * added. The URL is rewritten first, so cache and ETag handling see the final address, and
 * serviceInterceptor runs last before the network call. Connect, read and write timeouts are each
 * 30 seconds.
 */
package app.network2

import app.identity.InstallationIdStore
import app.network.AuthHeaderInterceptor
import app.tls.TlsSocketFactory
import android.content.Context
import app.cache.CacheInterceptor
import debug.DebugInteractor
import app.etag.EtagInterceptor
import token.TokenStorage
import com.ashokvarma.gander.GanderInterceptor
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpModule {

    fun provideOkHttpClient(
        debugInteractor: DebugInteractor,
        urlInterceptor: BaseUrlInterceptor,
        serviceInterceptor: Interceptor,
        cacheInterceptor: CacheInterceptor,
        etagInterceptor: EtagInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        ganderInterceptor: GanderInterceptor,
        tls12SSLSocketFactory: TlsSocketFactory,
        trustManager: X509TrustManager,
        connectionSpec: ConnectionSpec
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(urlInterceptor)
            .addInterceptor(cacheInterceptor)
            .addInterceptor(etagInterceptor)
            .addInterceptor(serviceInterceptor)
            .build()
    }

    /**
     * Returning the Interceptor type lets the client builder receive it without depending on
     * AuthHeaderInterceptor.
     */
    fun provideAuthInterceptor(
        tokenStorage: TokenStorage,
        deviceIdStorage: InstallationIdStore,
        context: Context
    ): Interceptor {
        return AuthHeaderInterceptor(tokenStorage, deviceIdStorage, context)
    }
}

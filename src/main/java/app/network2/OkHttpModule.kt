package app.network2

import app.identity.InstallationIdStore
import app.network.AuthHeaderInterceptor
import app.tls.TlsSocketFactory
import android.content.Context
import app.cache.CacheInterceptor
import app.debug.DebugInteractor
import app.etag.EtagInterceptor
import app.token.TokenStorage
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
        ganderInterceptor: n4.b_2,
        tls12SSLSocketFactory: TlsSocketFactory,
        trustManager: X509TrustManager,
        connectionSpec: ConnectionSpec
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .d(30, TimeUnit.SECONDS)
            .K(30, TimeUnit.SECONDS)
            .L(30, TimeUnit.SECONDS)
            .a(urlInterceptor)
            .a(cacheInterceptor)
            .a(etagInterceptor)
            .a(serviceInterceptor)
            .build()
    }

    fun provideAuthInterceptor(
        tokenStorage: TokenStorage,
        deviceIdStorage: InstallationIdStore,
        context: Context
    ): Interceptor {
        return AuthHeaderInterceptor(tokenStorage, deviceIdStorage, context)
    }
}

/*
 * Creates the parts of the Retrofit stack: Gson, the call adapter factory, the TLS pieces, and the
 * logging and Gander interceptors. Retrofit gets a fixed base URL, and BaseUrlInterceptor rewrites
 * it on each request from stored settings. Each method returns a new object, so any sharing is
 * left to the caller.
 */
package app.network2

import android.content.Context
import app.calladapter.CallAdapterFactory
import debug.DebugInteractor
import logging.Logger
import app.tls.DefaultCallAdapterFactory
import com.ashokvarma.gander.Gander
import com.ashokvarma.gander.GanderInterceptor
import com.ashokvarma.gander.imdb.GanderIMDB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.surfstudio.android.converter.gson.ResponseTypeAdapterFactory
import ru.surfstudio.android.converter.gson.RequiredFieldVerifier

class NetworkModule {

    fun provideCallAdapterFactory(): CallAdapterFactory =
        DefaultCallAdapterFactory()

    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            ResponseTypeAdapterFactory(RequiredFieldVerifier())
        ).create()

    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        callAdapterFactory: CallAdapterFactory,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(callAdapterFactory)
            .build()
    }

    fun provideGanderInterceptor(context: Context): GanderInterceptor {
        // Sets the global Gander storage before the interceptor is created; the interceptor shows
        // no notification, has no body length cap (Long.MAX_VALUE) and keeps records for one hour.
        Gander.setGanderStorage(GanderIMDB.getInstance())
        return GanderInterceptor(context)
            .showNotification(false)
            .maxContentLength(Long.MAX_VALUE)
            .retainDataFor(GanderInterceptor.Period.ONE_HOUR)
    }

    /**
     * For example, a serverUrl of X gives X/m, and a serverUrl ending in a slash gives a double
     * slash.
     */
    fun provideBaseUrl(debugInteractor: DebugInteractor) = "${debugInteractor.serverUrl}/m"

    fun provideSslSocketFactory(): SSLSocketFactory {
        val sc = SSLContext.getInstance("TLS").also {
            // Passing null for the key managers, trust managers and random source makes the
            // context use the platform defaults.
            it.init(null, null, null)
        }
        return sc.socketFactory
    }

    fun provideTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        ).also { it.init(null as KeyStore?) }
        // A null KeyStore loads the system's default trusted certificates; first() throws if no
        // X509TrustManager comes back.
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun provideConnectionSpec(): ConnectionSpec {
        // Starts from MODERN_TLS, then the listed versions and cipher suites replace its own
        // lists.
        return ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .supportsTlsExtensions(true)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .cipherSuites(
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,

                CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
            )
            .build()
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BASIC logs only request and response lines, without headers or bodies, each sent to
        // Logger.d with an OkHttp prefix.
        return HttpLoggingInterceptor { logOkHttp(it) }
            .apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    private fun logOkHttp(message: String) {
        Logger.d("OkHttp $message")
    }
}

package app.network2

import android.content.Context
import app.calladapter.CallAdapterFactory
import app.debug.DebugInteractor
import app.logging.Logger
import app.tls.DefaultCallAdapterFactory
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
import ru.surfstudio.android.converter.gson.a_2

class NetworkModule {

    fun provideCallAdapterFactory(): CallAdapterFactory =
        DefaultCallAdapterFactory()

    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            ResponseTypeAdapterFactory(a_2())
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

    fun provideGanderInterceptor(context: Context): n4.b_2 {
        n4.a_2.a(o4.a_2.a())
        return n4.b_2(context)
            .d(false)
            .b(Long.MAX_VALUE)
            .c(n4.b_2.a_2.ONE_HOUR)
    }

    fun provideBaseUrl(debugInteractor: DebugInteractor) = "https://api.example/m"

    fun provideSslSocketFactory(): SSLSocketFactory {
        val sc = SSLContext.getInstance("TLS").also {
            it.init(null, null, null)
        }
        return sc.socketFactory
    }

    fun provideTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        ).also { it.init(null as KeyStore?) }
        return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun provideConnectionSpec(): ConnectionSpec {
        return ConnectionSpec.Builder(ConnectionSpec.i)
            .supportsTlsExtensions(true)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .cipherSuites(
                CipherSuite.Z0,
                CipherSuite.d1,
                CipherSuite.k0,
                CipherSuite.B0,
                CipherSuite.A0,
                CipherSuite.K0,
                CipherSuite.L0,
                CipherSuite.y0,
                CipherSuite.I0,

                CipherSuite.I,
                CipherSuite.H,
                CipherSuite.M
            )
            .build()
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { logOkHttp(it) }
            .apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    private fun logOkHttp(message: String) {
        Logger.d("OkHttp $message")
    }
}

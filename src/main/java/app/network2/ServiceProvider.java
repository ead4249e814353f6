/*
 * Assembles the OkHttpClient: all ten arguments after the module are forwarded unchanged and in
 * the same order to the module's provideOkHttpClient, and its result goes through
 * Preconditions.checkProvidesNotNull.
 */
package app.network2;

import com.ashokvarma.gander.GanderInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.ConnectionSpec;
import app.di.support.Preconditions;
import my.DependencyProvider;

import app.cache.CacheInterceptor;
import debug.DebugInteractor;
import app.etag.EtagInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.tls.TlsSocketFactory;

import javax.net.ssl.X509TrustManager;

public final class ServiceProvider implements DependencyProvider {
    
    /**
     * Order matters here: the logging and Gander interceptors also implement okhttp3.Interceptor,
     * so swapping either with authInterceptor would still compile.
     */
    public static OkHttpClient provide(OkHttpModule instance, DebugInteractor debugInteractor, BaseUrlInterceptor baseUrlInterceptor, Interceptor authInterceptor, CacheInterceptor cacheInterceptor, EtagInterceptor etagInterceptor, HttpLoggingInterceptor jsonParser, GanderInterceptor ganderInterceptor, TlsSocketFactory tlsSocketFactory, X509TrustManager x509TrustManager, ConnectionSpec connectionSpec) {
        return Preconditions.checkProvidesNotNull(instance.provideOkHttpClient(debugInteractor, baseUrlInterceptor, authInterceptor, cacheInterceptor, etagInterceptor, jsonParser, ganderInterceptor, tlsSocketFactory, x509TrustManager, connectionSpec));
    }
}

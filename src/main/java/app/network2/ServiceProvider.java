package app.network2;

import cache.CacheInterceptor;
import debug.DebugInteractor;
import etag.EtagInterceptor;
import oz.w_2;
import oz.z_2;
import app.tls.TlsSocketFactory;

import javax.net.ssl.X509TrustManager;

public final class ServiceProvider implements my.a_2 {
    
    /**
     * Builds the HTTP client from every interceptor, the TLS socket factory, trust manager and
     * connection spec. The arguments are passed in this exact order, so a change to the module
     * signature must be mirrored here.
     */
    public static z_2 provide(OkHttpModule instance, DebugInteractor debugInteractor, BaseUrlInterceptor baseUrlInterceptor, w_2 authInterceptor, CacheInterceptor cacheInterceptor, EtagInterceptor etagInterceptor, zz.a_2 jsonParser, n4.b_2 ganderInterceptor, TlsSocketFactory tlsSocketFactory, X509TrustManager x509TrustManager, oz.l_2 connectionSpec) {
        return lf.b_2.d(instance.provideOkHttpClient(debugInteractor, baseUrlInterceptor, authInterceptor, cacheInterceptor, etagInterceptor, jsonParser, ganderInterceptor, tlsSocketFactory, x509TrustManager, connectionSpec));
    }
}

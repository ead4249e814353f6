package app.network2;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerProvider implements my.a_2 {
    
    /**
     * Returns the module's X509 trust manager for the graph, passed through lf.b_2.d before use.
     */
    public static X509TrustManager provide(NetworkModule instance) {
        return lf.b_2.d(instance.provideTrustManager());
    }
}

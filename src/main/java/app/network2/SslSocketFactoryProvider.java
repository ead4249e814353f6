package app.network2;

import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryProvider implements my.a_2 {
    
    /**
     * Returns the module's SSL socket factory for the graph, passed through lf.b_2.d before use.
     */
    public static SSLSocketFactory provide(NetworkModule instance) {
        return lf.b_2.d(instance.provideSslSocketFactory());
    }
}

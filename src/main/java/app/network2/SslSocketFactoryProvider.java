package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryProvider implements DependencyProvider {
    
    /**
     * Returns the module's SSL socket factory for the graph, passed through Preconditions.checkProvidesNotNull before use.
     */
    public static SSLSocketFactory provide(NetworkModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideSslSocketFactory());
    }
}

package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerProvider implements DependencyProvider {
    
    /**
     * Returns the module's X509 trust manager for the graph, passed through Preconditions.checkProvidesNotNull before use.
     */
    public static X509TrustManager provide(NetworkModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideTrustManager());
    }
}

package app.network2;

import okhttp3.ConnectionSpec;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class HttpClientProvider implements DependencyProvider {
    
    /**
     * Returns the module's connection spec for the graph, passed through Preconditions.checkProvidesNotNull before use.
     */
    public static ConnectionSpec provide(NetworkModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideConnectionSpec());
    }
}

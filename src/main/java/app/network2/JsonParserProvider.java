package app.network2;

import okhttp3.logging.HttpLoggingInterceptor;
import app.di.support.Preconditions;
import my.DependencyProvider;

public final class JsonParserProvider implements DependencyProvider {
    
    /**
     * Returns the module's HTTP logging interceptor, typed here as HttpLoggingInterceptor, through Preconditions.checkProvidesNotNull.
     */
    public static HttpLoggingInterceptor provide(NetworkModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideHttpLoggingInterceptor());
    }
}

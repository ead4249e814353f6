package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import app.etag.EtagInterceptor;
import app.etagcache.EtagStorage;

public final class ConverterProvider implements DependencyProvider {
    
    /**
     * Builds the etag interceptor from the given storage by way of the module; the result goes
     * through Preconditions.checkProvidesNotNull.
     */
    public static EtagInterceptor provide(EtagModule instance, EtagStorage etagStorage) {
        return Preconditions.checkProvidesNotNull(instance.provideEtagInterceptor(etagStorage));
    }
}

package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import app.etagcache.EtagCache;
import app.etagcache.EtagStorage;

public final class ReverseConverterProvider implements DependencyProvider {
    
    /**
     * Wraps the given etag cache into storage by way of the module; the result goes through
     * Preconditions.checkProvidesNotNull.
     */
    public static EtagStorage provide(EtagModule instance, EtagCache etagCache) {
        return Preconditions.checkProvidesNotNull(instance.provideEtagStorage(etagCache));
    }
}

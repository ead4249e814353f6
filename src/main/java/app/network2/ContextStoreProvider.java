package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import android.content.Context;

import app.etagcache.EtagCache;

/**
 * Static factory that hands the module's etag cache for a context to the graph, passed through
 * Preconditions.checkProvidesNotNull.
 */
public final class ContextStoreProvider implements DependencyProvider {
    
    public static EtagCache provide(EtagModule instance, Context context) {
        return Preconditions.checkProvidesNotNull(instance.provideEtagCache(context));
    }
}

package app.network2;

import android.content.Context;

import etagstore.EtagCache;

/**
 * Static factory that hands the module's etag cache for a context to the graph, passed through
 * lf.b_2.d.
 */
public final class ContextStoreProvider implements my.a_2 {
    
    public static EtagCache provide(EtagModule instance, Context context) {
        return lf.b_2.d(instance.provideEtagCache(context));
    }
}

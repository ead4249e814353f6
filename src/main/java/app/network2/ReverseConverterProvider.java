package app.network2;

import etagstore.EtagCache;
import etagstore.EtagStorage;

public final class ReverseConverterProvider implements my.a_2 {
    
    /**
     * Wraps the given etag cache into storage by way of the module; the result goes through
     * lf.b_2.d.
     */
    public static EtagStorage provide(EtagModule instance, EtagCache etagCache) {
        return lf.b_2.d(instance.provideEtagStorage(etagCache));
    }
}

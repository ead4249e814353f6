package app.network2;

import etag.EtagInterceptor;
import etagstore.EtagStorage;

public final class ConverterProvider implements my.a_2 {
    
    /**
     * Builds the etag interceptor from the given storage by way of the module; the result goes
     * through lf.b_2.d.
     */
    public static EtagInterceptor provide(EtagModule instance, EtagStorage etagStorage) {
        return lf.b_2.d(instance.provideEtagInterceptor(etagStorage));
    }
}

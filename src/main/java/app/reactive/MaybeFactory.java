package app.reactive;

import androidx.annotation.NonNull;

import app.cache.CacheInterceptor;
import app.cache.Dispatcher;
import app.cache.SimpleCacheFactory;

public final class MaybeFactory implements my.a_2 {
    @NonNull
    public static CacheInterceptor toMaybe(@NonNull ObservableModule module,
                    @NonNull SimpleCacheFactory simpleCache, @NonNull Dispatcher dispatcher) {
        // The interceptor is built from the cache factory and dispatcher supplied by the caller,
        // then returned through lf.b_2.d.
        return lf.b_2.d(module.cacheInterceptor(simpleCache, dispatcher));
    }
}

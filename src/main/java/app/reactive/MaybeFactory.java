package app.reactive;

import app.di.support.Preconditions;
import my.DependencyProvider;

import androidx.annotation.NonNull;
import reactive.ReactiveModule;

import app.cache.CacheInterceptor;
import app.cache.Dispatcher;
import app.cache.SimpleCacheFactory;

public final class MaybeFactory implements DependencyProvider {
    @NonNull
    public static CacheInterceptor toMaybe(@NonNull ReactiveModule module,
                    @NonNull SimpleCacheFactory simpleCache, @NonNull Dispatcher dispatcher) {
        // The interceptor is built from the cache factory and dispatcher supplied by the caller,
        // then returned through Preconditions.checkProvidesNotNull.
        return Preconditions.checkProvidesNotNull(module.cacheInterceptor(simpleCache, dispatcher));
    }
}

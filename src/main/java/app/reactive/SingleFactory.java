package app.reactive;

import app.di.support.Preconditions;
import my.DependencyProvider;

import android.content.Context;

import androidx.annotation.NonNull;
import reactive.ReactiveModule;

import app.cache.Dispatcher;
import app.cache.SimpleCacheFactory;

public final class SingleFactory implements DependencyProvider {
    @NonNull
    public static SimpleCacheFactory toSingle(@NonNull ReactiveModule module, @NonNull Context context,
                    @NonNull Dispatcher dispatcher) {
        // The cache is built from the given context and dispatcher, then handed back through
        // Preconditions.checkProvidesNotNull instead of being returned directly.
        return Preconditions.checkProvidesNotNull(module.simpleCache(context, dispatcher));
    }
}

package app.reactive;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cache.Dispatcher;
import app.cache.SimpleCacheFactory;

public final class SingleFactory implements my.a_2 {
    @NonNull
    public static SimpleCacheFactory toSingle(@NonNull ObservableModule module, @NonNull Context context,
                    @NonNull Dispatcher dispatcher) {
        // The cache is built from the given context and dispatcher, then handed back through
        // lf.b_2.d instead of being returned directly.
        return lf.b_2.d(module.simpleCache(context, dispatcher));
    }
}

package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import com.google.gson.Gson;

public final class GsonProvider implements DependencyProvider {
    
    /**
     * Returns the module's shared Gson instance for the graph, passed through Preconditions.checkProvidesNotNull.
     */
    public static Gson provide(NetworkModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideGson());
    }
}

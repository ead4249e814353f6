package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import app.calladapter.CallAdapterFactory;

public final class RemoteConfigProvider implements DependencyProvider {
    
    /**
     * Returns the module's call adapter factory for the graph, passed through Preconditions.checkProvidesNotNull before use.
     */
    public static CallAdapterFactory provide(NetworkModule instance) {
        return Preconditions.checkProvidesNotNull(instance.provideCallAdapterFactory());
    }
}

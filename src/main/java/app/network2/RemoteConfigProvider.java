package app.network2;

import calladapter.CallAdapterFactory;

public final class RemoteConfigProvider implements my.a_2 {
    
    /**
     * Returns the module's call adapter factory for the graph, passed through lf.b_2.d before use.
     */
    public static CallAdapterFactory provide(NetworkModule instance) {
        return lf.b_2.d(instance.provideCallAdapterFactory());
    }
}

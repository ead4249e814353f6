package app.network2;

public final class HttpClientProvider implements my.a_2 {
    
    /**
     * Returns the module's connection spec for the graph, passed through lf.b_2.d before use.
     */
    public static oz.l_2 provide(NetworkModule instance) {
        return lf.b_2.d(instance.provideConnectionSpec());
    }
}

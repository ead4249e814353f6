package app.network2;

public final class JsonParserProvider implements my.a_2 {
    
    /**
     * Returns the module's HTTP logging interceptor, typed here as zz.a_2, through lf.b_2.d.
     */
    public static zz.a_2 provide(NetworkModule instance) {
        return lf.b_2.d(instance.provideHttpLoggingInterceptor());
    }
}

package app.network2;

import com.google.gson.Gson;

public final class GsonProvider implements my.a_2 {
    
    /**
     * Returns the module's shared Gson instance for the graph, passed through lf.b_2.d.
     */
    public static Gson provide(NetworkModule instance) {
        return lf.b_2.d(instance.provideGson());
    }
}

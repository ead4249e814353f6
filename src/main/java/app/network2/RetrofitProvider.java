package app.network2;

import calladapter.CallAdapterFactory;
import com.google.gson.Gson;
import oz.z_2;
import retrofit2.Retrofit;

public final class RetrofitProvider implements my.a_2 {
    
    /**
     * Builds Retrofit on the given HTTP client, call adapter factory and Gson; each argument must
     * come from the same graph.
     */
    public static Retrofit provide(NetworkModule instance, z_2 httpClient, CallAdapterFactory callAdapterFactory, Gson gson) {
        return lf.b_2.d(instance.provideRetrofit(httpClient, callAdapterFactory, gson));
    }
}

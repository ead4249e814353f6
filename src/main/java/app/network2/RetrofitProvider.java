/*
 * Builds the Retrofit instance by handing the HTTP client, call adapter factory and Gson to the
 * network module, then passes it through Preconditions.checkProvidesNotNull.
 */
package app.network2;

import app.di.support.Preconditions;
import my.DependencyProvider;

import app.calladapter.CallAdapterFactory;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements DependencyProvider {
    
    public static Retrofit provide(NetworkModule instance, OkHttpClient httpClient, CallAdapterFactory callAdapterFactory, Gson gson) {
        return Preconditions.checkProvidesNotNull(instance.provideRetrofit(httpClient, callAdapterFactory, gson));
    }
}

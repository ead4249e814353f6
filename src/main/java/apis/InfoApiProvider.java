package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_info.InfoApi;
import retrofit2.Retrofit;

public final class InfoApiProvider implements DependencyProvider {

    /**
     * Builds the InfoApi from the graph's Retrofit by way of the module.
     */
    public static InfoApi provide(InfoModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideInfoApi(retrofit));
    }
}

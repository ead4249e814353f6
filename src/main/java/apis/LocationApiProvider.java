package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_location.location.LocationApi;
import retrofit2.Retrofit;

public final class LocationApiProvider implements DependencyProvider {

    /**
     * Builds the LocationApi from the graph's Retrofit by way of the module.
     */
    public static LocationApi provide(LocationModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideLocationApi(retrofit));
    }
}

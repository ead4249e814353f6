package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.f_useractivity.data.UserActivityApi;
import retrofit2.Retrofit;

public final class UserActivityApiProvider implements DependencyProvider {

    /**
     * Builds the UserActivityApi from the graph's Retrofit by way of the module.
     */
    public static UserActivityApi provide(UserActivityModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideUserActivityApi(retrofit));
    }
}

package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_friend.FriendsApi;
import retrofit2.Retrofit;

public final class FriendsApiProvider implements DependencyProvider {

    /**
     * Builds the FriendsApi from the graph's Retrofit by way of the module.
     */
    public static FriendsApi provide(FriendsModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideFriendsApi(retrofit));
    }
}

package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_user.user_profile.UserProfileApi;
import retrofit2.Retrofit;

public final class UserProfileApiProvider implements DependencyProvider {

    /**
     * Builds the UserProfileApi from the graph's Retrofit by way of the module.
     */
    public static UserProfileApi provide(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideUserProfileApi(retrofit));
    }
}

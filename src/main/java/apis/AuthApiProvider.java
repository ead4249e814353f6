package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_auth.AuthApi;
import retrofit2.Retrofit;

public final class AuthApiProvider implements DependencyProvider {

    /**
     * Builds the AuthApi from the graph's Retrofit by way of the module.
     */
    public static AuthApi provide(AuthModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideAuthApi(retrofit));
    }
}

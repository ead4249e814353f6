package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_post.PostApi;
import retrofit2.Retrofit;

public final class PostApiProvider implements DependencyProvider {

    /**
     * Builds the PostApi from the graph's Retrofit by way of the module.
     */
    public static PostApi provide(PostModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.providePostApi(retrofit));
    }
}

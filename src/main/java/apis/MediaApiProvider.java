package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_media.MediaApi;
import retrofit2.Retrofit;

public final class MediaApiProvider implements DependencyProvider {

    /**
     * Builds the MediaApi from the graph's Retrofit by way of the module.
     */
    public static MediaApi provide(MediaModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideMediaApi(retrofit));
    }
}

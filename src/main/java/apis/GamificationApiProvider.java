package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_gamification.GamificationApi;
import retrofit2.Retrofit;

public final class GamificationApiProvider implements DependencyProvider {

    /**
     * Builds the GamificationApi from the graph's Retrofit by way of the module.
     */
    public static GamificationApi provide(GamificationModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideGamificationApi(retrofit));
    }
}

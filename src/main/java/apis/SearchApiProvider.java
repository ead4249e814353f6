package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.i_search.SearchApi;
import retrofit2.Retrofit;

public final class SearchApiProvider implements DependencyProvider {

    /**
     * Builds the SearchApi from the graph's Retrofit by way of the module.
     */
    public static SearchApi provide(SearchModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideSearchApi(retrofit));
    }
}

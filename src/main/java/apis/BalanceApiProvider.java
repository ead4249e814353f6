package apis;

import app.di.support.Preconditions;
import my.DependencyProvider;

import is.mdk.app.i_balance.BalanceApi;
import retrofit2.Retrofit;

public final class BalanceApiProvider implements DependencyProvider {

    /**
     * Builds the BalanceApi from the graph's Retrofit by way of the module.
     */
    public static BalanceApi provide(BalanceModule instance, Retrofit retrofit) {
        return Preconditions.checkProvidesNotNull(instance.provideBalanceApi(retrofit));
    }
}

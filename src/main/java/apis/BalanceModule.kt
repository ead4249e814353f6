package apis

import `is`.mdk.app.i_balance.BalanceApi
import retrofit2.Retrofit

/**
 * Builds the BalanceApi from the app's Retrofit.
 */
class BalanceModule {

    fun provideBalanceApi(retrofit: Retrofit): BalanceApi = retrofit.create(BalanceApi::class.java)
}

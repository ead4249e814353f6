package apis

import `is`.mdk.app.i_gamification.GamificationApi
import retrofit2.Retrofit

/**
 * Builds the GamificationApi from the app's Retrofit.
 */
class GamificationModule {

    fun provideGamificationApi(retrofit: Retrofit): GamificationApi = retrofit.create(GamificationApi::class.java)
}

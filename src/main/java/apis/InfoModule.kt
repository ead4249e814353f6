package apis

import `is`.mdk.app.i_info.InfoApi
import retrofit2.Retrofit

/**
 * Builds the InfoApi from the app's Retrofit.
 */
class InfoModule {

    fun provideInfoApi(retrofit: Retrofit): InfoApi = retrofit.create(InfoApi::class.java)
}

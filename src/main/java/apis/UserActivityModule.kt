package apis

import `is`.mdk.app.f_useractivity.data.UserActivityApi
import retrofit2.Retrofit

/**
 * Builds the UserActivityApi from the app's Retrofit.
 */
class UserActivityModule {

    fun provideUserActivityApi(retrofit: Retrofit): UserActivityApi = retrofit.create(UserActivityApi::class.java)
}

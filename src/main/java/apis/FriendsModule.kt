package apis

import `is`.mdk.app.i_friend.FriendsApi
import retrofit2.Retrofit

/**
 * Builds the FriendsApi from the app's Retrofit.
 */
class FriendsModule {

    fun provideFriendsApi(retrofit: Retrofit): FriendsApi = retrofit.create(FriendsApi::class.java)
}

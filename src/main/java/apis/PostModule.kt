package apis

import `is`.mdk.app.i_post.PostApi
import retrofit2.Retrofit

/**
 * Builds the PostApi from the app's Retrofit.
 */
class PostModule {

    fun providePostApi(retrofit: Retrofit): PostApi = retrofit.create(PostApi::class.java)
}

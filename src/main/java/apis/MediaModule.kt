package apis

import `is`.mdk.app.i_media.MediaApi
import retrofit2.Retrofit

/**
 * Builds the MediaApi from the app's Retrofit.
 */
class MediaModule {

    fun provideMediaApi(retrofit: Retrofit): MediaApi = retrofit.create(MediaApi::class.java)
}

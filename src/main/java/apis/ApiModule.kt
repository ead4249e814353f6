package apis

import android.content.Context
import app.cache.place.SelfProfileCache
import app.cache.place.TopPlaceCache
import app.formatting.ReactiveStream
import app.storage.StorageProvider
import `is`.mdk.app.i_user.user_profile.UserProfileApi
import retrofit2.Retrofit

/**
 * Builds the UserProfileApi from the app's Retrofit and the file caches of the user's profile and
 * previous top places.
 */
class ApiModule {

    fun provideUserProfileApi(retrofit: Retrofit): UserProfileApi = retrofit.create(UserProfileApi::class.java)

    fun provideSelfProfileCache(context: Context, namingProcessor: ReactiveStream): SelfProfileCache =
        SelfProfileCache(StorageProvider.provide(context), namingProcessor)

    fun provideTopPlaceCache(context: Context, namingProcessor: ReactiveStream): TopPlaceCache =
        TopPlaceCache(StorageProvider.provide(context), namingProcessor)
}

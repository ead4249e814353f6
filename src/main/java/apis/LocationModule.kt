package apis

import `is`.mdk.app.i_location.location.LocationApi
import retrofit2.Retrofit

/**
 * Builds the LocationApi from the app's Retrofit.
 */
class LocationModule {

    fun provideLocationApi(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)
}

package apis

import `is`.mdk.i_search.SearchApi
import retrofit2.Retrofit

/**
 * Builds the SearchApi from the app's Retrofit.
 */
class SearchModule {

    fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)
}

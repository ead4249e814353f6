/*
 * Fetches the country list for a queryMode and maps each emitted list of CountryObj through
 * CollectionTransformer.transformCollection.
 */
package `is`.mdk.app.i_location.location

import app.network.BaseRepository
import app.data.source.CollectionTransformer
import retrofit2.http.Header

class LocationRepository(private val locationApi: LocationApi) : BaseRepository() {

    fun getCountries(@Header("queryMode") queryMode: Int) =
            locationApi.getCountries(queryMode).map { CollectionTransformer.transformCollection(it) }
}

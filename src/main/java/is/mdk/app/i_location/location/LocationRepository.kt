package `is`.mdk.app.i_location.location

import app.network.BaseRepository
import h00.i_2
import transform.mapObservableList

class LocationRepository(private val locationApi: LocationApi) : BaseRepository() {

    /**
     * Each CountryObj in the list is mapped through its own transform.
     */
    fun getCountries(@i_2("queryMode") queryMode: Int) =
            locationApi.getCountries(queryMode).mapObservableList()
}

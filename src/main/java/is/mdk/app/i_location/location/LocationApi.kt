package `is`.mdk.app.i_location.location

import retrofit2.http.GET
import retrofit2.http.Header
import `is`.mdk.app.i_network.response.CountryObj
import io.reactivex.Observable

interface LocationApi {

    /**
     * The country list depends on the queryMode passed in, sent as a header.
     */
    @GET("location/countries")
    fun getCountries(@Header("queryMode") queryMode: Int): Observable<List<CountryObj>>

    @GET("location/currentCountry")
    fun detectCountry(): Observable<CountryObj>
}

package `is`.mdk.app.i_location.location

import h00.f_2
import h00.i_2
import `is`.mdk.app.i_network.response.CountryObj
import nf.l_2

interface LocationApi {

    /**
     * The country list depends on the queryMode passed in, sent as a query parameter.
     */
    @f_2("location/countries")
    fun getCountries(@i_2("queryMode") queryMode: Int): l_2<List<CountryObj>>

    @f_2("location/currentCountry")
    fun detectCountry(): l_2<CountryObj>
}

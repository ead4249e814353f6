package `is`.mdk.app.i_info

import retrofit2.http.GET
import retrofit2.http.Header
import `is`.mdk.app.i_info.response.InfoObj
import `is`.mdk.app.i_network.response.post.rocket.RocketPriceObj
import io.reactivex.Observable
import io.reactivex.Single

interface InfoApi {

    /**
     * The queryMode value is sent as the "queryMode" header of the "info" request.
     */
    @GET("info")
    fun getInfo(@Header("queryMode") queryMode: Int): Observable<InfoObj>

    @GET("info/rocketprice")
    fun getRocketPrice(): Single<RocketPriceObj>
}

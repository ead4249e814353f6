package `is`.mdk.app.i_info

import h00.f_2
import h00.i_2
import `is`.mdk.app.i_info.response.InfoObj
import `is`.mdk.app.i_network.response.post.rocket.RocketPriceObj
import nf.l_2
import nf.t_2

interface InfoApi {

    /**
     * The queryMode value is sent as the "queryMode" query parameter of the "info" request.
     */
    @f_2("info")
    fun getInfo(@i_2("queryMode") queryMode: Int): l_2<InfoObj>

    @f_2("info/rocketprice")
    fun getRocketPrice(): t_2<RocketPriceObj>
}

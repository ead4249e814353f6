/*
 * Wraps InfoApi calls, passing queryMode through unchanged and applying the shared transform()
 * extension to each returned stream.
 */
package `is`.mdk.app.i_info

import app.network.BaseRepository
import app.base.transform
import retrofit2.http.Header

class InfoRepository(private val infoApi: InfoApi) : BaseRepository() {

    fun getInfo(@Header("queryMode") queryMode: Int) =
            infoApi.getInfo(queryMode).transform()

    fun fetchRocketPrice() = infoApi.getRocketPrice().transform()
}

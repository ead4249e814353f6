package `is`.mdk.app.i_info

import app.network.BaseRepository
import h00.i_2
import transform.mapDelete
import transform.mapObservable

class InfoRepository(private val infoApi: InfoApi) : BaseRepository() {

    /**
     * Both lookups go through the repository mappers, so callers never handle the raw API
     * wrappers.
     */
    fun getInfo(@i_2("queryMode") queryMode: Int) =
            infoApi.getInfo(queryMode).mapObservable()

    fun fetchRocketPrice() = infoApi.getRocketPrice().mapDelete()
}

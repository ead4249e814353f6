package `is`.mdk.app.i_media

import h00.l_2
import h00.o_2
import h00.q_2
import `is`.mdk.app.i_media.response.MediaUrlObj
import nf.t_2
import oz.y_2

interface MediaApi {

    /**
     * The file is sent as a multipart part, and the response body may be null.
     */
    @o_2("image") @l_2
    fun uploadMedia(@q_2 file: y_2.c_2): t_2<MediaUrlObj?>
}

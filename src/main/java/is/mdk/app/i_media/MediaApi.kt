/*
 * Declares the multipart POST to "image" that uploads one file part and emits a nullable
 * MediaUrlObj.
 */
package `is`.mdk.app.i_media

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import `is`.mdk.app.i_media.response.MediaUrlObj
import io.reactivex.Single
import okhttp3.MultipartBody

interface MediaApi {

    @POST("image") @Multipart
    fun uploadMedia(@Part file: MultipartBody.Part): Single<MediaUrlObj?>
}

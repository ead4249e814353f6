/*
 * Uploads a local file as a multipart part named "multipartMedia" through the media API. The call
 * is passed through mapResponse to produce a Single of String.
 */
package upload

import app.network.BaseRepository
import core.mapResponse
import media.MediaFileFactory
import app.multipart.FilePartFactory
import `is`.mdk.app.i_media.MediaApi
import io.reactivex.Single
import javax.inject.Inject

class MediaRepository
@Inject constructor(private val mediaApi: MediaApi) : BaseRepository() {

    fun uploadFile(fileName: String): Single<String> {
        return mapResponse(mediaApi.uploadMedia(
            FilePartFactory.createFilePart(
                "multipartMedia",
                MediaFileFactory.createMediaFile(fileName)
            )
        ))
    }

}

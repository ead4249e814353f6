package upload

import app.network.BaseRepository
import core.mapResponse
import media.MediaFileFactory
import multipart.MultipartPartFactory
import `is`.mdk.app.i_media.MediaApi
import nf.t_2
import javax.inject.Inject

class MediaRepository
@Inject constructor(private val mediaApi: MediaApi) : BaseRepository() {

    fun uploadFile(fileName: String): t_2<String> {
        // The part name is the form field the upload endpoint reads; mapResponse turns the API
        // reply into the URL stream.
        return mapResponse(mediaApi.uploadMedia(
            MultipartPartFactory.createPart(
                "multipartMedia",
                MediaFileFactory.createMediaFile(fileName)
            )
        ))
    }

}

/*
 * Wraps a MediaFile as one multipart form-data part, typed by its MIME type and carrying the
 * file's own name.
 */
package app.multipart

import media.MediaFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object FilePartFactory {

    fun createFilePart(
        partName: String,
        multipartBodyBundle: MediaFile
    ): MultipartBody.Part {
        // OkHttp's toMediaType throws IllegalArgumentException when mimeType is not a well-formed
        // media type.
        val requestBody =
            RequestBody.create(
                multipartBodyBundle.mimeType.toMediaType(),
                multipartBodyBundle.file
            )

        return MultipartBody.Part.createFormData(
            partName,
            multipartBodyBundle.file.name,
            requestBody
        )
    }
}

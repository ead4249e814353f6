/*
 * Uploads images and videos and returns their resulting URLs. An image is first compressed, then
 * uploaded through the repository. If its size is known, the raw URL is rebuilt with dimensions.
 * The compressed file is deleted afterwards only when it lies in the compressor's photo cache. A
 * video is first imported into a file, then uploaded, and its URL is always built with its
 * dimensions and the flag set to true.
 */
package upload

import app.imageurl.ImageUrlBuilder
import app.media.ImageCompressor
import app.media.VideoImporter
import app.media.isGif
import app.data.source.CachedDataLoader
import `in`.ImageInfo
import `in`.MediaType
import `in`.UploadedImage
import `in`.VideoInfo
import io.reactivex.Single
import connection.ConnectionProvider
import java.io.File
import javax.inject.Inject

class MediaUploader @Inject
constructor(
    provider: ConnectionProvider,
    private val mediaRepository: MediaRepository,
    private val photoCompressor: ImageCompressor,
    private val videoProcessor: VideoImporter,
    private val urlGenerator: ImageUrlBuilder
) : CachedDataLoader(provider) {

    fun uploadImage(imagePath: String): Single<UploadedImage> {
        // The media type comes from the original path, while the URL's gif flag later comes from
        // the compressed file.
        val mediaType = when (File(imagePath).isGif()) {
            true -> MediaType.ANIMATED_MEDIA
            else -> MediaType.IMAGE
        }
        return uploadImageInternal(ImageInfo(imagePath)).map { s -> wrapUploadResult(mediaType, s) }
    }

    fun uploadImageInfo(imageInfo: ImageInfo): Single<String> {
        return uploadImageInternal(imageInfo)
    }

    private fun wrapUploadResult(mediaType: MediaType, url: String): UploadedImage {
        return UploadedImage(url, mediaType)
    }

    private fun uploadImageInternal(imageInfo: ImageInfo): Single<String> {
        return photoCompressor
            .compressAsync(File(imageInfo.imageFilePath))
            .flatMap { compressedFile ->
                val isGif = compressedFile.isGif()

                // Cleanup runs on both success and error, so a cached compressed copy does not
                // linger after a failed upload.
                mediaRepository.uploadFile(compressedFile.path)
                    .map { s -> buildImageUrl(imageInfo, isGif, s) }
                    .doOnSuccess { s -> deleteCompressedFile(compressedFile, s) }
                    .doOnError { deleteCompressedFile(compressedFile, null) }
            }
    }

    private fun buildImageUrl(imageInfo: ImageInfo,
                              isGif: Boolean,
                              rawUrl: String): String {
        // Without known dimensions the server URL is returned unchanged.
        return if (imageInfo.hasSize()) {
            urlGenerator.buildUrl(rawUrl, isGif, imageInfo.height, imageInfo.width)
        } else {
            rawUrl
        }
    }

    private fun deleteCompressedFile(compressedFile: File, s: String?) {
        // Files outside the photo cache, for example an original returned by the compressor, are
        // left untouched.
        if (photoCompressor.isInPhotoCache(compressedFile)) {
            compressedFile.delete()
        }
    }

    fun uploadVideo(videoInfo: VideoInfo): Single<String> {
        // fromCallable defers the import until subscription and turns any exception it throws into
        // an error of the Single.
        return Single
            .fromCallable { processVideo(videoInfo) }
            .flatMap { processedFile ->
                mediaRepository.uploadFile(processedFile.path)
                    .map { s -> buildVideoUrl(videoInfo, s) }
            }
    }

    private fun processVideo(videoInfo: VideoInfo): File {
        return videoProcessor.importVideo(videoInfo)
    }

    private fun buildVideoUrl(videoInfo: VideoInfo, rawUrl: String): String {
        return urlGenerator.buildUrl(
            rawUrl,
            true,
            videoInfo.height,
            videoInfo.width
        )
    }

}

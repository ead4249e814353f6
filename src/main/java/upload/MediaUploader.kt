package upload

import app.imageurl.ImageUrlBuilder
import app.media.ImageCompressor
import app.media.VideoImporter
import app.media.isGif
import core.BaseUploader
import `in`.ImageInfo
import `in`.MediaType
import `in`.UploadedImage
import `in`.VideoInfo
import nf.t_2
import providers.ConnectionProvider
import java.io.File
import javax.inject.Inject

class MediaUploader @Inject
constructor(
    provider: ConnectionProvider,
    private val mediaRepository: MediaRepository,
    private val photoCompressor: ImageCompressor,
    private val videoProcessor: VideoImporter,
    private val urlGenerator: ImageUrlBuilder
) : BaseUploader(provider) {

    fun uploadImage(imagePath: String): t_2<UploadedImage> {
        // The type is taken from the original file, before compression.
        val mediaType = when (isGif(File(imagePath))) {
            true -> MediaType.ANIMATED_MEDIA
            else -> MediaType.IMAGE
        }
        // Wraps the final URL with the media type found above.
        return uploadImageInternal(ImageInfo(imagePath)).m { s -> wrapUploadResult(mediaType, s) }
    }

    // Returns the URL string without a media type.
    fun uploadImageInfo(imageInfo: ImageInfo): t_2<String> {
        return uploadImageInternal(imageInfo)
    }

    private fun wrapUploadResult(mediaType: MediaType, url: String): UploadedImage {
        return UploadedImage(url, mediaType)
    }

    private fun uploadImageInternal(imageInfo: ImageInfo): t_2<String> {
        return photoCompressor
            .compressAsync(File(imageInfo.imageFilePath))
            .i { compressedFile ->
                val isGif = isGif(compressedFile)

                mediaRepository.uploadFile(compressedFile.path)
                    .m { s -> buildImageUrl(imageInfo, isGif, s) }
                    .f { s -> deleteCompressedFile(compressedFile, s) }
            }
    }

    private fun buildImageUrl(imageInfo: ImageInfo,
                              isGif: Boolean,
                              rawUrl: String): String {
        // Size parameters are added to the URL only when the image reports a size; otherwise the
        // raw URL is returned.
        return if (imageInfo.hasSize()) {
            urlGenerator.buildUrl(rawUrl, isGif, imageInfo.height, imageInfo.width)
        } else {
            rawUrl
        }
    }

    private fun deleteCompressedFile(compressedFile: File, s: String?) {
        // Only files inside the compressor's cache are deleted, so an original passed through
        // uncompressed is kept.
        if (photoCompressor.isInPhotoCache(compressedFile)) {
            compressedFile.delete()
        }
    }

    fun uploadVideo(videoInfo: VideoInfo): t_2<String> {
        return t_2
            .j { processVideo(videoInfo) }
            .i { processedFile ->
                mediaRepository.uploadFile(processedFile.path)
                    .m { s -> buildVideoUrl(videoInfo, s) }
            }
    }

    private fun processVideo(videoInfo: VideoInfo): File {
        return videoProcessor.importVideo(videoInfo)
    }

    private fun buildVideoUrl(videoInfo: VideoInfo, rawUrl: String): String {
        // The GIF flag is always true for videos.
        return urlGenerator.buildUrl(
            rawUrl,
            true,
            videoInfo.height,
            videoInfo.width
        )
    }

}

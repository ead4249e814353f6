package `is`.mdk.app.base.app.error

/**
 * Not HTTP-based: the copied video file is larger than the allowed maximum, in bytes.
 */
class VideoFileIsTooLargeException(size: Long, maxSize: Long) :
    Exception("Video file is too large: $size bytes, max $maxSize bytes")

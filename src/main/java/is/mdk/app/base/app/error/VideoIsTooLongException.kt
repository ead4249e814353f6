package `is`.mdk.app.base.app.error

/**
 * Not HTTP-based: the picked video runs longer than the allowed maximum.
 */
class VideoIsTooLongException(duration: Long, maxDuration: Long) :
    Exception("Video is too long: $duration, max $maxDuration")

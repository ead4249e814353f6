package `is`.mdk.app.base.app.error

/**
 * Not HTTP-based: the picked video is not in the supported format.
 */
class VideoFormatNotSupportedException(supportedFormat: String) :
    Exception("Video format is not supported, expected $supportedFormat")

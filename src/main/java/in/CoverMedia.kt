/*
 * Holds one cover media entry as a Media, delegating animation and aspect-ratio checks to
 * Media.MediaDefaults.
 */
package `in`

data class CoverMedia(
    val id: Long = 0,
    val type: MediaType = MediaType.UNKNOWN,
    private val text: String = "",
    private val label: String = "",
    override var sourceUrl: String = "",
    override var previewUrl: String = "",

    override val width: Int = 4,
    override val height: Int = 3,
    override val code: String = "",
    val mediaCount: Int = 0
) : Media {

    override fun hasAnimation(): Boolean {
        return Media.MediaDefaults.isAnimatedMedia(this)
    }

    override val aspectRatio: Float
        get() = Media.MediaDefaults.getAspectRatio(this)
}

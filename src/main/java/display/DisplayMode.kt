/*
 * Screen display modes with stable integer ids; fromId maps an id back, falling back to DEFAULT
 * when no mode matches.
 */
package display

enum class DisplayMode(val id: Int) {
    DEFAULT(0), FULLSCREEN(1), POST_PREVIEW(2);

    companion object {
        private val values = DisplayMode.values()

        fun fromId(id: Int): DisplayMode {
            return values.firstOrNull { it.id == id } ?: DisplayMode.DEFAULT
        }
    }
}

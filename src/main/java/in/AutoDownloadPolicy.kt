/*
 * Maps integer ids to download policies; unknown or null ids yield ALWAYS.
 */
package `in`

enum class AutoDownloadPolicy(val id: Int) {
    ALWAYS(0),
    WIFI_ONLY(1),
    NEVER(2);

    companion object {
        private val values = AutoDownloadPolicy.values()
        fun fromId(id: Int?): AutoDownloadPolicy {
            return values.find { it.id == id } ?: ALWAYS
        }

    }
}

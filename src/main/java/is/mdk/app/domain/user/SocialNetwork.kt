/*
 * Ties each network to a numeric id and a string key.
 */
package `is`.mdk.app.domain.user

enum class SocialNetwork(val id: Int, val string: String) {
    FB(0, "fb"),
    VK(1, "vk"),
    TWT(2, "twitter"),
    GOOGLE(3, "google"),
    APPLE(4, "apple"),
    UNKNOWN(-1, "null");

    companion object {
        /**
         * Scans values() in order; an unmatched id such as 7 gives UNKNOWN, never null.
         */
        fun fromId(id: Int) = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}

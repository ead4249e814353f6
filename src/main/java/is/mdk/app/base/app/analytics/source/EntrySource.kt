/*
 * Analytics labels for entry points. Each constant carries its own string, which can differ from
 * its name: SEARCH_START maps to "search_main".
 */
package `is`.mdk.app.base.app.analytics.source

enum class EntrySource(val string: String) {
    SEARCH_START("search_main"),
    SEARCH_TAGS("search_tags"),
    PUSH("push"),
    MY_NOTIFICATIONS("notifications_my"),
    USER_PROFILE("user_profile"),
    LINK("link"),
    EXPLORE("explore"),
    FEED("feed"),
    POST("post"),
    MY_BOARDS("my_boards"),
    OTHER_PROFILE_BOARDS("other_profile_boards"),
    BOARD("board"),
    SEARCH("search"),
    MUTED("muted")
}

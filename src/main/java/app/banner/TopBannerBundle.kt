package app.banner

import strings.defaultString

/**
 * Both fields default, so an empty bundle can be built with no arguments.
 */
data class TopBannerBundle(
    val title: String = defaultString(),
    val avatarUrls: List<String> = emptyList()
)

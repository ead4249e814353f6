/*
 * Banner data: a title that defaults to a shared default string, plus avatar URLs that default to
 * none.
 */
package app.banner

import strings.DefaultStrings

data class TopBannerBundle(
    val title: String = DefaultStrings.defaultString(),
    val avatarUrls: List<String> = emptyList()
)

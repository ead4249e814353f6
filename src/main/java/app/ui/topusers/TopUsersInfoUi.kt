/*
 * Banner model: avatar URLs and a mutable reset time in milliseconds.
 */
package app.ui.topusers

data class TopUsersInfoUi(
    val avatarUrls: List<String> = listOf(),
    var timeToResetMs: Long = 0
)

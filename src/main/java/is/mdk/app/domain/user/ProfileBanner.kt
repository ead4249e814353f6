/*
 * Carries banner data; colors is a list of strings, and every field defaults to false, zero or
 * empty.
 */
package `is`.mdk.app.domain.user

data class ProfileBanner(
    val isActive: Boolean = false,
    val ticketsCount: Int = 0,
    val percentile: Float = 0f,
    val link: String = "",
    val title: String = "",
    val description: String = "",
    val colors: List<String> = listOf(),
    val iconUrl: String = ""
)

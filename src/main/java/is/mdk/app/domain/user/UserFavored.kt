/*
 * Holds a name and avatar preview URL, both empty by default.
 */
package `is`.mdk.app.domain.user

import java.io.Serializable

data class UserFavored(
    val name: String = "",
    val avatarPreviewUrl: String = ""
) : Serializable

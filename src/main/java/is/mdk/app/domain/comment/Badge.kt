/*
 * Holds a badge's raw integer type and weight, and maps the type to one of five sealed role
 * objects through the role getter.
 */
package `is`.mdk.app.domain.comment

import androidx.annotation.Keep

@Keep
data class Badge(
    val type: Int,
    val weight: Int
) {
    /**
     * Computed on every read, so an out-of-range type (for example 5 or -1) throws
     * IllegalStateException only when role is accessed.
     */
    val role: BadgeRole
        get() = when (type) {
            0 -> BadgeRole.RoleZero
            1 -> BadgeRole.RoleOne
            2 -> BadgeRole.RoleTwo
            3 -> BadgeRole.RoleThree
            4 -> BadgeRole.RoleFour
            else -> throw IllegalStateException()
        }

    sealed class BadgeRole {
        object RoleZero : BadgeRole()
        object RoleOne : BadgeRole()
        object RoleTwo : BadgeRole()
        object RoleThree : BadgeRole()
        object RoleFour : BadgeRole()
    }
}

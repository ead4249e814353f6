/*
 * Serializable badge holding a numeric type code and a weight, and resolving that code to a role
 * on each read.
 */
package main.community.app.base

import model.BadgeRole
import model.RoleA
import model.RoleB
import model.RoleC
import model.RoleD
import model.RoleE

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Badge(val type: Int, val weight: Int) : Serializable {
    /**
     * Codes 0 to 4 map to RoleA through RoleE; any other code throws.
     */
    val role: BadgeRole
        get() = when (type) {
            0 -> RoleA
            1 -> RoleB
            2 -> RoleC
            3 -> RoleD
            4 -> RoleE
            else -> throw IllegalStateException()
        }
}

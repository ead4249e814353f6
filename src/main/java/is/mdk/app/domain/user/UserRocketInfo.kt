/*
 * Serializable holder for a rocket count and restore time, both defaulting to zero.
 */
package `is`.mdk.app.domain.user

import java.io.Serializable

data class UserRocketInfo(
    var count: Int = 0,
    var timeToRestore: Long = 0
) : Serializable

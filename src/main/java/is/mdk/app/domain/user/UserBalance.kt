/*
 * Holds two integer balances, both zero by default; serializable.
 */
package `is`.mdk.app.domain.user

import java.io.Serializable

data class UserBalance(
    val mdkBalance: Int = 0,
    val rocketBalance: Int = 0
) : Serializable
